/*
 * Holds one configuration row: title, subtitle, arbitrary data and extra objects, and a related
 * ConfigEntity.ListBean. The constructor sets every field, and no setters exist.
 */
package com.syneren.model_mine.entity;

import com.syneren.librarybase.net.entity.ConfigEntity;

public class ConfigItem {
    private String title;
    private Object data;
    private String subtitle;
    /**
     * flag and enabled are stored but have no getter, so nothing outside this class can read them.
     */
    private boolean flag;
    private boolean enabled;
    private Object extra;

    private ConfigEntity.ListBean config;

    public ConfigItem(String title, Object data, String subtitle, boolean flag, boolean enabled, Object extra, ConfigEntity.ListBean config) {
        this.title = title;
        this.data = data;
        this.subtitle = subtitle;
        this.flag = flag;
        this.enabled = enabled;
        this.extra = extra;
        this.config = config;
    }

    public Object getExtra() {
        return extra;
    }

    public Object getData() {
        return data;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public ConfigEntity.ListBean getConfig() {
        return config;
    }

    public String getTitle() {
        return title;
    }

}
