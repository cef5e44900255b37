/*
 * Holds one application name as a mutable String with a plain getter and setter.
 */
package com.syneren.librarybase.net.entity.home;

public class AppInfoEntity {

    private String appName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
