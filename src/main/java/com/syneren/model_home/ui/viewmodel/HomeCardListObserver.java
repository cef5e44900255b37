/*
 * Refills WorkViewModel.cardLayouts from a successful home card-list response, then posts a fixed
 * string on the default RxBus so any subscriber to it is told only after the list has been
 * replaced; the refresh layout goes to the base observer.
 */
package com.syneren.model_home.ui.viewmodel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.home.HomeCardListEntity;

import me.andy.mvvmhabit.bus.RxBus;

class HomeCardListObserver extends DefaultObserver<HomeCardListEntity>{

    final WorkViewModel viewModel;

    HomeCardListObserver(WorkViewModel viewModel, SmartRefreshLayout mSmartRefreshLayout) {
        super(mSmartRefreshLayout);
        this.viewModel=viewModel;
    }

    @Override
    public void onSuccess(HomeCardListEntity entity) {

        viewModel.cardLayouts.clear();
        viewModel.cardLayouts.addAll(entity.getContent().getList());
        RxBus.getDefault().post("首页控件列表");

    }
}
