/*
 * Handles the server reply for a clicked message. On success it takes the app URL from the reply
 * content and passes it to the handler: to navigateToMain when this app's process is running, or
 * to restartApp with the stored context when it is not.
 */
package com.syneren.librarybase.util;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.message.ClickMessageToReadEntity;

import me.andy.mvvmhabit.base.AppManager;

class ClickMessageObserver extends DefaultObserver<SuccessEntity<ClickMessageToReadEntity>> {
    final Context context;
    final MessageClickHandler handler;

    ClickMessageObserver(MessageClickHandler messageClickHandler, Context context2) {
        this.handler = messageClickHandler;
        this.context = context2;
    }

    
    public void onSuccess(SuccessEntity<ClickMessageToReadEntity> successEntity) {
        // Checks the running state using this app's own package name, which it reads from
        // AppUtils.
        if (AppManager.getInstance().isAppRunning(this.context, AppUtils.getAppPackageName())) {
            this.handler.navigateToMain(successEntity.getContent().getAppUrl());
        } else {
            this.handler.restartApp(this.context, successEntity.getContent().getAppUrl());
        }
    }
}
