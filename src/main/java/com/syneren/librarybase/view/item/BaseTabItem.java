/*
 * Holds a tab's label for tab items that also act as IndexMarker. getDisplayLabel returns the raw
 * label unless overridden, items are enabled by default, and setLabel returns this for chaining.
 */
package com.syneren.librarybase.view.item;

import com.syneren.librarybase.view.indexmarker.IndexMarker;

public abstract class BaseTabItem implements IndexMarker {
    private String label;

    public BaseTabItem() {
    }

    public String getLabel() {
        return this.label;
    }

    public String getDisplayLabel() {
        return this.label;
    }

    public BaseTabItem setLabel(String label) {
        this.label = label;
        return this;
    }

    public boolean isEnabled() {
        return true;
    }
}
