package com.syneren.model_micro_application.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syneren.model_micro_application.adapter.ExpandableItemAdapter;

import java.util.List;

/**
 * The expanded part of a bus route: its stops in order and its departure times.
 */
public class Level1Item implements MultiItemEntity {
    public List<String> siteList;
    public List<String> timeList;

    public Level1Item(List<String> siteList, List<String> timeList) {
        this.siteList = siteList;
        this.timeList = timeList;
    }

    @Override
    public int getItemType() {
        return ExpandableItemAdapter.TYPE_LEVEL_1;
    }
}
