package com.syneren.model_explore.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A label group's labels in the filter popup (view type 1). items and filterItems are one list:
 * the adapter toggles through one name, the popup reads and resets through the other.
 */
public class GroupingItem implements MultiItemEntity {
    public final List<FilterItem> items;
    public final List<FilterItem> filterItems;

    public GroupingItem(List<FilterItem> items) {
        this.items = items;
        this.filterItems = items;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
