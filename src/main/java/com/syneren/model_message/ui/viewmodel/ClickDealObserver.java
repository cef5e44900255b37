/*
 * On a successful to-deal click, opens the app URL from the response in a web activity through
 * WebNavigator. The base view model passed to DefaultObserver is the one that showed the loading
 * dialog in openMessage.
 */
package com.syneren.model_message.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.message.ClickMessageToReadEntity;
import com.syneren.librarybase.util.WebNavigator;

import me.andy.mvvmhabit.base.BaseViewModel;

class ClickDealObserver extends DefaultObserver<SuccessEntity<ClickMessageToReadEntity>> {
    final AllMessageViewModel viewModel;

    ClickDealObserver(AllMessageViewModel viewModel, BaseViewModel baseViewModel) {
        super(baseViewModel);
        this.viewModel = viewModel;
    }


    @Override
    public void onSuccess(SuccessEntity<ClickMessageToReadEntity> clickMessageToReadEntitySuccessEntity) {
        // The response is read as ClickMessageToReadEntity even though this is the to-deal
        // endpoint; only its appUrl is used.
        WebNavigator.getInstance().openWebActivity(clickMessageToReadEntitySuccessEntity.getContent().getAppUrl());
    }
}
