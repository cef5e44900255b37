/*
 * Holds a single redirect address with one getter and setter.
 */
package com.syneren.librarybase.net.entity;

public class GetIntentUrlEntity {

    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
