/*
 * Rebuilds the grouped evaluation list from the server. Every category becomes a header row
 * followed by its apps, then the adapter is refreshed and the empty page updated.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.default_page.EmptyStateHelper;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.mine.EvaluateApplicationEntity;
import com.syneren.model_mine.entity.AppSectionEntity;

import me.andy.mvvmhabit.base.BaseViewModel;

class EvaluateListRefreshObserver extends DefaultObserver<SuccessEntity<EvaluateApplicationEntity>> {
    final EvaluateListViewModel viewModel;

    EvaluateListRefreshObserver(EvaluateListViewModel viewModel, SmartRefreshLayout refreshLayout, BaseViewModel baseViewModel, EmptyLayout emptyLayout){
        super(refreshLayout, baseViewModel, emptyLayout);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<EvaluateApplicationEntity> entity) {
        // Cleared first, so a refresh replaces the rows instead of appending to them.
        viewModel.groupItems.clear();
        for (EvaluateApplicationEntity.ListBean item :
                entity.getContent().getList()) {
            // The header text is the category name plus the app count. A category with 3 apps
            // gives "name - 合计3个" followed by 3 app rows, 4 rows in all.
            viewModel.groupItems.add(new AppSectionEntity(true,
                    item.getClassifyName() + " - 合计" + item.getAppList().size() + "个"));

            for (EvaluateApplicationEntity.ListBean.AppListBean app :
                    item.getAppList()) {
                viewModel.groupItems.add(new AppSectionEntity(app));
            }
        }

        viewModel.adapter.notifyDataSetChanged();

        // Runs after the list is rebuilt, so the empty state reflects the new rows.
        new EmptyStateHelper<AppSectionEntity>()
                .updateEmptyState(viewModel.groupItems, viewModel.emptyLayout.get());
    }
}
