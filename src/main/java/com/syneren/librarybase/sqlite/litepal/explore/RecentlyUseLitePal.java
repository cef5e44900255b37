/*
 * LitePal row recording one opened service for one user. It copies the service's display and
 * opening fields and stamps the moment of use.
 */
package com.syneren.librarybase.sqlite.litepal.explore;

import org.litepal.crud.LitePalSupport;

/**
 * A service the user opened, per user (openId); time is epoch milliseconds as text.
 */
public class RecentlyUseLitePal extends LitePalSupport {
    /**
     * Holds the same value as UserInfo.openId. CurrentUserStore.clear deletes only UserInfo and
     * Authentication rows, so these rows stay in the table after it runs.
     */
    private String openId;
    /**
     * No unique constraint, so reopening a service adds another row unless the caller updates the
     * existing one.
     */
    private String applicationCode;
    private String applicationName;
    private String serviceType;
    private String iconPath;
    private String listType;
    private String visitWay;
    /**
     * As text, ordering works only while every value has the same digit count: "999" sorts after
     * "1000" as a string, and Long.parseLong gives the numeric order.
     */
    private String time;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
