/*
 * Wraps a list of ConfigItem as the content of one non-header section-list entry.
 */
package com.syneren.model_mine.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class AppGroupSectionEntity extends SectionEntity<List<ConfigItem>> {
    public AppGroupSectionEntity(List<ConfigItem> list) {
        super(list);
    }
}
