/*
 * LitePal row for one service of the explore list. It has the same display and counter fields as
 * ExploreApplicationListLitePal, but an initial takes the place of the classify code, so each
 * service is stored once rather than once per classify.
 */
package com.syneren.librarybase.sqlite.litepal.explore;

import org.litepal.crud.LitePalSupport;

/**
 * The explore tab's services, one row per application code; initial is the name's first pinyin letter (or #).
 */
public class ExploreServerListLitePal extends LitePalSupport {
    private String applicationCode;
    private String applicationName;
    private String serviceType;
    private String iconPath;
    /**
     * isCollect holds text, so checking it is a string comparison.
     */
    private String isCollect;
    private int collectAmount;
    /**
     * The same int rule applies: 0 when unset, and an update does not write a 0 unless
     * setToDefault is called for the field.
     */
    private int accessAmount;
    /**
     * '#' (0x23) sorts before any capital letter ('A' is 0x41), so an ascending sort by initial
     * puts the # group first.
     */
    private String initial;
    private String listType;
    /**
     * listType and visitWay are text stored as given, and null until set.
     */
    private String visitWay;

    public String getApplicationCode() {
        return applicationCode;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public int getCollectAmount() {
        return collectAmount;
    }

    public void setCollectAmount(int collectAmount) {
        this.collectAmount = collectAmount;
    }

    public int getAccessAmount() {
        return accessAmount;
    }

    public void setAccessAmount(int accessAmount) {
        this.accessAmount = accessAmount;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public String getVisitWay() {
        return visitWay;
    }

    public void setVisitWay(String visitWay) {
        this.visitWay = visitWay;
    }
}
