/*
 * Appends a page of feedback entries to the feedback list view model, then updates the empty-state
 * layout from the combined list and refreshes the adapter. The refresh layout, base view model and
 * empty layout are passed to the base observer.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.default_page.EmptyStateHelper;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.mine.FeedbackEntity;

import me.andy.mvvmhabit.base.BaseViewModel;

// 反馈列表观察者
class FeedBackListObserver extends DefaultObserver<SuccessEntity<FeedbackEntity>> {

    // 外部类引用
    final FeedBackViewModel viewModel;

    FeedBackListObserver(FeedBackViewModel model, SmartRefreshLayout smartRefreshLayout, BaseViewModel viewModel, EmptyLayout emptyLayout) {
        super(smartRefreshLayout, viewModel, emptyLayout);
        this.viewModel = model;
    }

    // 成功回调
    @Override
    public void onSuccess(SuccessEntity<FeedbackEntity> successEntity) {
        // Entries are appended rather than replacing the list, so earlier pages stay and the
        // empty-state check sees them all.
        viewModel.items.addAll(successEntity.getContent().getList());
        new EmptyStateHelper().updateEmptyState(viewModel.items, viewModel.emptyLayout.get());
        viewModel.adapter.get().notifyDataSetChanged();
    }

}
