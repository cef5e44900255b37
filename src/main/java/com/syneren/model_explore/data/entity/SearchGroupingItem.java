package com.syneren.model_explore.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One section's services in the grouped search results (view type 1).
 */
public class SearchGroupingItem implements MultiItemEntity {
    public final List<ServerItem> items;

    public SearchGroupingItem(List<ServerItem> items) {
        this.items = items;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
