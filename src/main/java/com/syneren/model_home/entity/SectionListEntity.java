/*
 * A section list row that is either a header with a title or an item carrying a list of LitePal
 * records; the constructor used picks which one, passing straight to SectionEntity.
 */
package com.syneren.model_home.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public class SectionListEntity extends SectionEntity<List<LitePalSupport>> {
    public SectionListEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionListEntity(List<LitePalSupport> sectionEntityLiteList) {
        super(sectionEntityLiteList);
    }
}
