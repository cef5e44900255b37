package com.syneren.model_explore.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A section title of the grouped search results (view type 0).
 */
public class SearchHeader implements MultiItemEntity {
    public final String title;

    public SearchHeader(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
