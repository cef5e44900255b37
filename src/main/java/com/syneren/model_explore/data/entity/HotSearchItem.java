package com.syneren.model_explore.data.entity;

/**
 * A hot-search or history chip: code (application code or search-log code) and the shown name. A
 * selected chip (long-pressed) shows its delete icon.
 */
public class HotSearchItem {
    private final String code;
    private final String name;
    private boolean selected;

    public HotSearchItem(String code, String name, boolean selected) {
        this.code = code;
        this.name = name;
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShowDelete() {
        return selected;
    }
}
