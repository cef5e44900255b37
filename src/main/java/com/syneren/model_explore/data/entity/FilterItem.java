/*
 * Holds one filter label's display name, its code and whether it is currently selected.
 */
package com.syneren.model_explore.data.entity;

/**
 * A label in the explore filter popup, with its selection.
 */
public class FilterItem {
    private final String name;
    private final String labelCode;
    /**
     * This is the only mutable field. Name and labelCode stay as they were given at construction.
     */
    private boolean selected;

    public FilterItem(String name, String labelCode, boolean selected) {
        this.name = name;
        this.labelCode = labelCode;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
