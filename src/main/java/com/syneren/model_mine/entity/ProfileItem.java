package com.syneren.model_mine.entity;

/**
 * One row of the profile: a field name and its value.
 */
public class ProfileItem {
    private final String title;
    private final String subtitle;

    public ProfileItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
