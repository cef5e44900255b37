/*
 * Drives paging for the feedback list from the pull-to-refresh layout, using the page counter
 * stored on the activity so both gestures and the activity share one page number.
 */
package com.syneren.model_mine.ui.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class FeedBackRefreshListener implements OnRefreshLoadMoreListener {

    final FeedBackActivity activity;

    FeedBackRefreshListener(FeedBackActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Incrementing before loading means a load-more while on page 2 requests page 3.
        activity.page++;
        activity. viewModel.loadPage(activity. page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Refresh goes back to the first page, so the next load-more requests page 2.
        activity. page = 1;
        activity. viewModel.loadPage(activity. page);
    }
}
