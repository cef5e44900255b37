/*
 * Handles a successful service-list response. It first has ServerFragmentViewModel persist the
 * response under the filter value, then rebuilds the in-memory services list from the same
 * entries, updates the empty state and posts a refresh event on RxBus. The refresh layout and the
 * empty layout are handed to DefaultObserver.
 */
package com.syneren.model_explore.ui.viewmodel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.default_page.EmptyStateHelper;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.explore.ServerEntity;
import com.syneren.model_explore.data.entity.ServerItem;

import me.andy.mvvmhabit.bus.RxBus;

class ServerListObserver extends DefaultObserver<SuccessEntity<ServerEntity>> {

    final ServerFragmentViewModel viewModel;
    final String filterValue;

    ServerListObserver(ServerFragmentViewModel viewModel, SmartRefreshLayout refreshLayout, EmptyLayout emptyLayout, String filterValue) {
        super(refreshLayout, emptyLayout);
        this.viewModel = viewModel;
        this.filterValue = filterValue;
    }

    @Override
    public void onSuccess(SuccessEntity<ServerEntity> serverInfoSuccessEntity) {
        // The response is saved before the list is rebuilt, using the filterValue captured when
        // this observer was created.
        viewModel.saveServers(serverInfoSuccessEntity, filterValue);
        // The list is cleared so that it holds only the entries from this response.
        viewModel.services.clear();
        for (ServerEntity.ListBean listBean : serverInfoSuccessEntity.getContent().getList()) {
            // The collect and access amounts are turned into text by string concatenation, so an
            // amount of 12 is stored as "12".
            viewModel.services.add(new ServerItem(listBean.getApplicationCode(), listBean.getApplicationName(), listBean.getServiceType(), listBean.getIconPath(), listBean.getIsCollect(), "" + listBean.getCollectAmount(), "" + listBean.getAccessAmount(), listBean.getListType(), listBean.getVisitWay()));
        }
        EmptyStateHelper emptyStateHelper = new EmptyStateHelper<>();
        // This runs after the list is rebuilt, so the empty layout reflects the new item count.
        // For example, zero entries leads to the empty state.
        emptyStateHelper.updateEmptyState(viewModel.services, viewModel.emptyLayout.get());

        RxBus.getDefault().post("刷新数据");
    }
}
