/*
 * Declares an empty package-private class with no members.
 */
package com.syneren.modellogin.viewmodel2;

class LoginStub {}
