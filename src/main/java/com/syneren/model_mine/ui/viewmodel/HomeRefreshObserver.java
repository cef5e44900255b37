/*
 * After the home card settings are saved, it posts a home-refresh event on RxBus and reloads the
 * card list through the view model.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;

import me.andy.mvvmhabit.bus.RxBus;

/**
 * 更新首页
 */

class HomeRefreshObserver extends DefaultObserver<SuccessEntity> {

    final HomeManagementViewModel viewModel;

    HomeRefreshObserver(HomeManagementViewModel viewModelValue) {
        super();
        this.viewModel = viewModelValue;
    }

    @Override
    public void onSuccess(SuccessEntity successEntity) {
        // Subscribers react only to this exact string.
        RxBus.getDefault().post("刷新首页控件列表");
        viewModel.loadCards();
    }
}
