/*
 * LitePal row of thirteen text fields describing how to open one application: a service type plus
 * settings for each way of opening it, such as h5Url, androidPacketName and wxAppId.
 */
package com.syneren.librarybase.sqlite.litepal.home;

import org.litepal.crud.LitePalSupport;

/**
 * How an application is opened, one row per application code.
 */
public class ApplicationMobileVisitIdentLitePal extends LitePalSupport {
    /**
     * No unique constraint, so keeping one row per code depends on the saver deleting or updating
     * before it saves again; a second save of the same code adds a second row.
     */
    private String applicationCode;
    /**
     * Every field is text stored as given and starts as null, so a reader must check any of them
     * for null before use.
     */
    private String serviceType;
    private String h5Url;
    private String androidPacketName;
    private String androidDownUrl;
    private String myClassName;
    private String wxAppId;
    /**
     * This userName belongs to this row alone and is separate from UserInfo.userName.
     */
    private String userName;
    private String path;
    private String environment;
    /**
     * h5UrlOpenWay is text kept next to h5Url, and its values are not checked here.
     */
    private String h5UrlOpenWay;
    private String androidThelf;
    /**
     * startPage, like the rest, has no default other than null.
     */
    private String startPage;

    public String getApplicationCode() {
        return applicationCode;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getAndroidPacketName() {
        return androidPacketName;
    }

    public void setAndroidPacketName(String androidPacketName) {
        this.androidPacketName = androidPacketName;
    }

    public String getAndroidDownUrl() {
        return androidDownUrl;
    }

    public void setAndroidDownUrl(String androidDownUrl) {
        this.androidDownUrl = androidDownUrl;
    }

    public String getMyClassName() {
        return myClassName;
    }

    public void setMyClassName(String myClassName) {
        this.myClassName = myClassName;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getH5UrlOpenWay() {
        return h5UrlOpenWay;
    }

    public void setH5UrlOpenWay(String h5UrlOpenWay) {
        this.h5UrlOpenWay = h5UrlOpenWay;
    }

    public String getAndroidThelf() {
        return androidThelf;
    }

    public void setAndroidThelf(String androidThelf) {
        this.androidThelf = androidThelf;
    }

    public String getStartPage() {
        return startPage;
    }

    public void setStartPage(String startPage) {
        this.startPage = startPage;
    }
}
