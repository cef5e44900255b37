/*
 * Handles one page of a news-list response for InformationViewPagerFragment by writing straight
 * into the fragment's beans list, adapter and binding. Page 1 replaces the list, while any other
 * page appends to it, and then the empty view and the adapter are refreshed.
 */
package com.syneren.model_home.ui.fragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyStateHelper;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.home.ContenetNewsListEntity;

class NewsListObserver extends DefaultObserver<SuccessEntity<ContenetNewsListEntity>> {
    /**
     * This is the page this request asked for, and only 1 resets the list.
     */
    final int pageIndex;
    final InformationViewPagerFragment fragment;

    NewsListObserver(InformationViewPagerFragment fragment, SmartRefreshLayout refreshLayout,
                     int pageIndex) {
        super(refreshLayout);
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(SuccessEntity<ContenetNewsListEntity> contenetNewsListEntity) {
        // The first page clears the old beans and removes the shimmer placeholder before the new
        // items are added.
        if (pageIndex == 1) {
            fragment.beans.clear();
            fragment.binding.recyclerView.hideShimmerAdapter();
        }
        fragment.beans.addAll(contenetNewsListEntity.getContent().getList());
        EmptyStateHelper<ContenetNewsListEntity.ListBean> emptyStateHelper = new EmptyStateHelper<>();
        emptyStateHelper.updateEmptyState(fragment.beans, fragment.binding.emptyLayout);
        fragment.adapter.notifyDataSetChanged();
    }
}
