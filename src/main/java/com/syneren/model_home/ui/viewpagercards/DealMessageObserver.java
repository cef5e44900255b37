/*
 * Handles the response of the click-to-deal request made by CardPagerAdapter: on success it opens
 * the app URL from the response in a web activity, and on completion it dismisses the loading
 * dialog shown when the card was clicked.
 */
package com.syneren.model_home.ui.viewpagercards;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.message.ClickMessageToReadEntity;
import com.syneren.librarybase.util.WebNavigator;
import me.andy.mvvmhabit.util.LoadingDialogManager;

class DealMessageObserver extends DefaultObserver<SuccessEntity<ClickMessageToReadEntity>>{

    final CardPagerAdapter adapter;
    DealMessageObserver(CardPagerAdapter adapter) {
        super();
        this.adapter=adapter;
    }

    @Override
    public void onSuccess(SuccessEntity<ClickMessageToReadEntity> entity) {
        WebNavigator.getInstance().openWebActivity(entity.getContent().getAppUrl());
    }

    @Override
    public void onComplete() {
        LoadingDialogManager.getInstance().dismiss();
    }
}
