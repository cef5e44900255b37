/*
 * Fills CollectViewModel's collectList from a grouped application list and shows the no-favourites
 * page when nothing was added.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.home.ApplicationListEntity;
import com.syneren.model_mine.R;
import com.syneren.model_mine.ui.adapter.CollectAdapter;

import java.util.Objects;

import me.andy.mvvmhabit.base.BaseViewModel;

class CollectListObserver extends DefaultObserver<SuccessEntity<ApplicationListEntity>> {
    final CollectViewModel viewModel;
    final CollectAdapter adapter;

    CollectListObserver(CollectViewModel viewModel, BaseViewModel baseViewModel, EmptyLayout emptyLayout,
                        CollectAdapter adapter) {
        super(baseViewModel, emptyLayout);
        this.viewModel = viewModel;
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(SuccessEntity<ApplicationListEntity> entity) {
        for (ApplicationListEntity.ListBeanX item :
                entity.getContent().getList()) {
            // Each group's inner list is flattened into collectList, and the adapter is refreshed
            // once per group. requireNonNull throws if the field holds null.
            Objects.requireNonNull(viewModel.collectList.get()).addAll(item.getList());
            adapter.notifyDataSetChanged();
        }

        // This check runs after the loop. An empty response therefore skips the adapter refresh
        // but still shows the empty page; for example, two empty groups leave size 0.
        if (viewModel.collectList.get().size() == 0) {
            viewModel.emptyLayout.get().showError(R.mipmap.no_collect_icon, "暂无收藏");
        }
    }
}
