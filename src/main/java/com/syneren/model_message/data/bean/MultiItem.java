package com.syneren.model_message.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of MultiDelegateAdapter: its view type (1 hosts the nested category list).
 */
public class MultiItem implements MultiItemEntity {
    private final int itemType;

    public MultiItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
