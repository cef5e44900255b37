package com.syneren.model_explore.data.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A label group's title in the filter popup (view type 0); its one sub item holds the labels.
 */
public class GroupingHeader extends AbstractExpandableItem<GroupingItem> implements MultiItemEntity {
    public final String title;

    public GroupingHeader(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
