package com.syneren.model_explore.data.entity;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.syneren.librarybase.net.entity.explore.SearchEntity;

/**
 * A row of the search results: an application-type header or one found application (t).
 */
public class SearchItem extends SectionEntity<SearchEntity.ListBeanX.ListBean> {
    public SearchItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SearchItem(SearchEntity.ListBeanX.ListBean application) {
        super(application);
    }
}
