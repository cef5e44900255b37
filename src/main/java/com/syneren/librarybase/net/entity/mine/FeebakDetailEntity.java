/*
 * Plain data holder for one record: six String fields and a list of picture URLs, filled through
 * setters and read back through getters with no checks or conversion in between.
 */
package com.syneren.librarybase.net.entity.mine;

import java.util.List;

public class FeebakDetailEntity {

    /**
     * Every String field starts as null and stays null until its setter runs, so a reader must
     * handle null for any value the source left out.
     */
    private String contact;
    private String dealResult;
    private String dealStatus;
    private String dealTime;
    private String description;
    /**
     * The getter returns this same List instance, so a caller that adds to it changes the entity.
     * It is null when never set, and empty only if set to an empty list.
     */
    private List<String> pictureUrls;
    private String title;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getDealResult() {
        return dealResult;
    }

    public void setDealResult(String dealResult) {
        this.dealResult = dealResult;
    }

    public String getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getPictureUrls() {
        return pictureUrls;
    }

    public void setPictureUrls(List<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
