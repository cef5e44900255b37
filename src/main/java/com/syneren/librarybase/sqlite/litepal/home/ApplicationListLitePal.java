/*
 * Holds one application entry as a LitePal model. Extending LitePalSupport lets LitePal map the
 * class to a table and each private field to a column, and gives instances the library's save,
 * update and delete methods. Every field is a String with a plain getter and setter, so values are
 * stored exactly as set, with no parsing or checks.
 */
package com.syneren.librarybase.sqlite.litepal.home;

import org.litepal.crud.LitePalSupport;

/**
 * Has the same eight fields as CollectApplicationListLitePal, but as a separate model LitePal
 * keeps its rows in a table of their own. Copying an entry between the two means setting each
 * field by hand.
 */
public class ApplicationListLitePal extends LitePalSupport {
    private String applicationCode;
    private String applicationName;
    private String iconPath;
    private String itemizeName;
    private String recommendType;
    private String serviceType;
    /**
     * Stored as text; any date format is left to the code that sets and reads it.
     */
    private String time;
    private String visitWay;

    public String getApplicationCode() {
        return this.applicationCode;
    }

    public String getApplicationName() {
        return this.applicationName;
    }

    public String getIconPath() {
        return this.iconPath;
    }

    public String getItemizeName() {
        return this.itemizeName;
    }

    public String getRecommendType() {
        return this.recommendType;
    }

    public String getServiceType() {
        return this.serviceType;
    }

    public String getTime() {
        return this.time;
    }

    public String getVisitWay() {
        return this.visitWay;
    }

    public void setApplicationCode(String str) {
        this.applicationCode = str;
    }

    public void setApplicationName(String str) {
        this.applicationName = str;
    }

    public void setIconPath(String str) {
        this.iconPath = str;
    }

    public void setItemizeName(String str) {
        this.itemizeName = str;
    }

    public void setRecommendType(String str) {
        this.recommendType = str;
    }

    public void setServiceType(String str) {
        this.serviceType = str;
    }

    public void setTime(String str) {
        this.time = str;
    }

    public void setVisitWay(String str) {
        this.visitWay = str;
    }
}
