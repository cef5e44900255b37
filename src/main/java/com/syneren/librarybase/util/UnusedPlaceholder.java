/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.syneren.librarybase.util;

class UnusedPlaceholder {

}
