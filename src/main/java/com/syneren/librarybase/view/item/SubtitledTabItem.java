/*
 * Adds a subtitle and a required description to the tab item. Items are closeable by default, and
 * setSubtitle returns this as a SubtitledTabItem for chaining.
 */
package com.syneren.librarybase.view.item;

public abstract class SubtitledTabItem extends BaseTabItem {
    private String subtitle;

    public SubtitledTabItem() {
    }

    public abstract String getDescription();

    public boolean isCloseable() {
        return true;
    }

    public SubtitledTabItem setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
