/*
 * Empty class with no members, visible only within this package.
 */
package com.syneren.librarybase.modules;

class Placeholder {
}
