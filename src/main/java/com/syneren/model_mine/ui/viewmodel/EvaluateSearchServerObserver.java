/*
 * Shows service search results in the same results list as app search. Each server entry is
 * converted into an app-list bean, then the adapter and empty page are refreshed.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.default_page.EmptyStateHelper;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.mine.EvaluateApplicationEntity;
import com.syneren.librarybase.net.entity.mine.EvaluateServerEntity;

import me.andy.mvvmhabit.base.BaseViewModel;

class EvaluateSearchServerObserver extends DefaultObserver<SuccessEntity<EvaluateServerEntity>> {
    final EvaluateSearchViewModel viewModel;

    EvaluateSearchServerObserver(EvaluateSearchViewModel viewModel, BaseViewModel baseViewModel, EmptyLayout emptyLayout){
        super(baseViewModel, emptyLayout);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<EvaluateServerEntity> entity) {
        // Cleared so each search replaces the previous results.
        viewModel.results.clear();
        for (EvaluateServerEntity.ListBean item :
                entity.getContent().getList()) {
            // Arguments follow the bean constructor's order: code, name, service type, icon path,
            // comment flag, score. Swapping two of the same type would still compile but fill the
            // wrong fields.
            viewModel.results.add(new EvaluateApplicationEntity.ListBean.AppListBean(item.getApplicationCode(),
                    item.getApplicationName(),
                    item.getServiceType(),
                    item.getIconPath(),
                    item.getIsCommented(),
                    item.getScore()));
        }
        viewModel.adapter.notifyDataSetChanged();

        // An empty response leaves results empty, and that list is what the helper uses to decide
        // the empty page.
        new EmptyStateHelper<EvaluateApplicationEntity.ListBean.AppListBean>()
                .updateEmptyState(viewModel.results, viewModel.emptyLayout.get());
    }
}
