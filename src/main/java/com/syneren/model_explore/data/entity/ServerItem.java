package com.syneren.model_explore.data.entity;

import com.syneren.librarybase.view.item.SubtitledTabItem;

/**
 * One service row of the explore tab. The index
 * bar reads its name (getDescription) for the pinyin and sets its label, the initial it is grouped
 * under. Counts are kept as the text the rows show.
 */
public class ServerItem extends SubtitledTabItem {
    private final String code;
    private final String name;
    private final String serviceType;
    private final String iconPath;
    private String isCollect;
    private final String collectAmount;
    private final String accessAmount;
    private final String listType;
    private final String visitWay;

    public ServerItem(String code, String name, String serviceType, String iconPath, String isCollect,
                      String collectAmount, String accessAmount, String listType, String visitWay) {
        this.code = code;
        this.name = name;
        this.serviceType = serviceType;
        this.iconPath = iconPath;
        this.isCollect = isCollect;
        this.collectAmount = collectAmount;
        this.accessAmount = accessAmount;
        this.listType = listType;
        this.visitWay = visitWay;
    }

    @Override
    public String getDescription() {
        return name;
    }

    /** The index tag: the initial this row is grouped under. */
    public String getBaseIndexTag() {
        return getLabel();
    }

    public String getIndexTag() {
        return getLabel();
    }

    public String getCode() {
        return code;
    }

    public String getApplicationCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getCollectAmount() {
        return collectAmount;
    }

    public String getAccessAmount() {
        return accessAmount;
    }

    public String getListType() {
        return listType;
    }

    public String getVisitWay() {
        return visitWay;
    }
}
