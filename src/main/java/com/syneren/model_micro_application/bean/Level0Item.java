package com.syneren.model_micro_application.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syneren.model_micro_application.adapter.ExpandableItemAdapter;

/**
 * A bus route row: start and end stop, its time, and whether it passes stops between; its one
 * sub-row is the route's stops and timetable.
 */
public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {
    public String startSite;
    public String endSite;
    public String time;
    public boolean multipleSites;

    public Level0Item(String startSite, String endSite, String time, boolean multipleSites) {
        this.startSite = startSite;
        this.endSite = endSite;
        this.time = time;
        this.multipleSites = multipleSites;
    }

    @Override
    public int getItemType() {
        return ExpandableItemAdapter.TYPE_LEVEL_0;
    }
}
