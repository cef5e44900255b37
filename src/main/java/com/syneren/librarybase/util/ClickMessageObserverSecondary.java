package com.syneren.librarybase.util;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.message.ClickMessageToReadEntity;

import me.andy.mvvmhabit.base.AppManager;

/**
 * Same routing as ClickMessageObserverPrimary: navigate in-app when the process is running,
 * otherwise restart with the message's appUrl.
 */
class ClickMessageObserverSecondary extends DefaultObserver<SuccessEntity<ClickMessageToReadEntity>> {
    final Context context;
    final MessageClickHandler handler;

    ClickMessageObserverSecondary(MessageClickHandler messageClickHandler, Context context2) {
        this.handler = messageClickHandler;
        this.context = context2;
    }

    
    public void onSuccess(SuccessEntity<ClickMessageToReadEntity> successEntity) {
        // Both branches pass the same appUrl, so only the launch path differs.
        if (AppManager.getInstance().isAppRunning(this.context, AppUtils.getAppPackageName())) {
            this.handler.navigateToMain(successEntity.getContent().getAppUrl());
        } else {
            this.handler.restartApp(this.context, successEntity.getContent().getAppUrl());
        }
    }
}
