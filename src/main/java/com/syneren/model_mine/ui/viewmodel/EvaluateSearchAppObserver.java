/*
 * Shows app search results as one flat list. The response's categories are dropped and only their
 * apps are kept, then the adapter and empty page are updated.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.default_page.EmptyStateHelper;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.mine.EvaluateApplicationEntity;

import me.andy.mvvmhabit.base.BaseViewModel;

class EvaluateSearchAppObserver extends DefaultObserver<SuccessEntity<EvaluateApplicationEntity>> {
    final EvaluateSearchViewModel viewModel;

    EvaluateSearchAppObserver(EvaluateSearchViewModel viewModel, BaseViewModel baseViewModel, EmptyLayout emptyLayout){
        super(baseViewModel, emptyLayout);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<EvaluateApplicationEntity> entity) {
        viewModel.results.clear();
        for (EvaluateApplicationEntity.ListBean item :
                entity.getContent().getList()) {
            // Groups of 2 and 3 apps give 5 results in order, with no headers. The list was
            // cleared above, so old results do not remain.
            viewModel.results.addAll(item.getAppList());
        }
        viewModel.adapter.notifyDataSetChanged();

        new EmptyStateHelper<EvaluateApplicationEntity.ListBean.AppListBean>()
                .updateEmptyState(viewModel.results, viewModel.emptyLayout.get());
    }
}
