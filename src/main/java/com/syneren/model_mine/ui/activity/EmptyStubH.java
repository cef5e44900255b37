/*
 * Declares an empty package-private class with no members at all.
 */
package com.syneren.model_mine.ui.activity;

class EmptyStubH {}
