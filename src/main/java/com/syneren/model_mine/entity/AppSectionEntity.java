/*
 * Section-list entry for evaluated applications: either a header carrying a title string, or an
 * item wrapping one AppListBean.
 */
package com.syneren.model_mine.entity;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.syneren.librarybase.net.entity.mine.EvaluateApplicationEntity;

public class AppSectionEntity extends SectionEntity<EvaluateApplicationEntity.ListBean.AppListBean> {
    public AppSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public AppSectionEntity(EvaluateApplicationEntity.ListBean.AppListBean list) {
        super(list);
    }
}
