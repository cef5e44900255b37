package com.syneren.model_explore.data.entity;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.syneren.librarybase.net.entity.explore.ApplicationEntity;

/**
 * A row of the applications tab: a classify header ("X - 合计N个") or one application (t).
 */
public class ApplicationListItem extends SectionEntity<ApplicationEntity.ListBean.MobileAppDtoListBean> {
    public ApplicationListItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ApplicationListItem(ApplicationEntity.ListBean.MobileAppDtoListBean application) {
        super(application);
    }
}
