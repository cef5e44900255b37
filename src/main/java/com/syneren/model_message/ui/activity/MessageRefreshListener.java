/*
 * Handles paging for AllMessageActivity by writing its pageNum and reusing its current
 * messageCategory, status and code for each loadMessages call. Pull-to-refresh starts again at
 * page 1, while load-more moves forward one page at a time, for example from 1 to 2 to 3.
 */
package com.syneren.model_message.ui.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.syneren.model_message.ui.viewmodel.AllMessageViewModel;

class MessageRefreshListener implements OnRefreshLoadMoreListener {
    final AllMessageActivity activity;

    MessageRefreshListener(AllMessageActivity allMessageActivity) {
        this.activity = allMessageActivity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the call, so the request asks for the next page rather than reloading
        // the current one.
        this.activity.pageNum++;
        ((AllMessageViewModel) this.activity.viewModel).loadMessages(this.activity.messageCategory, this.activity.pageNum, this.activity.status, this.activity.code);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.activity.pageNum = 1;
        ((AllMessageViewModel) this.activity.viewModel).loadMessages(this.activity.messageCategory, this.activity.pageNum, this.activity.status, this.activity.code);
    }
}
