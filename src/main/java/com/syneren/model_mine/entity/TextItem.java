/*
 * Tab item whose description is a fixed string given at construction and returned by its
 * getDescription override.
 */
package com.syneren.model_mine.entity;

import com.syneren.librarybase.view.item.SubtitledTabItem;

public class TextItem extends SubtitledTabItem {
    private String description;

    public TextItem(String description) {
        this.description = description;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
