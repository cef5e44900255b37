/*
 * Empty interface that declares no methods or constants.
 */
package com.syneren.librarybase.view.indexmarker;

public interface IndexMarker {
}
