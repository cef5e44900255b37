/*
 * Holds one appUrl String, with a plain getter and setter and no validation.
 */
package com.syneren.librarybase.net.entity.message;

public class ClickMessageToReadEntity {

    private String appUrl;

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
