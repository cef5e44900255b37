/*
 * Broadcasts each count entry of a count response as its own RxBus event, in list order, so
 * subscribers get one event per entry.
 */
package com.syneren.model_message.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.home.CountEntity;

import me.andy.mvvmhabit.bus.RxBus;

class CountObserver extends DefaultObserver<SuccessEntity<CountEntity>> {
    AllMessageViewModel viewModel;

    CountObserver(AllMessageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<CountEntity> countEntitySuccessEntity) {
        // Nothing is kept on the view model, and an empty count list posts no events.
        for (CountEntity.CountListBean countListBean : countEntitySuccessEntity.getContent().getCountList()) {
            RxBus.getDefault().post(countListBean);
        }
    }
}
