/*
 * Receives the navigation tab list. On success it hands the reply to UserInfoManager.saveMainTabs,
 * which carries on the login chain with the same view model and restart flag. On failure or
 * exception it closes any loading dialog, schedules a tip popup 500 ms later, returns to the login
 * screen and finishes the current activity.
 */
package com.syneren.model_user_info;

import android.os.Handler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.MainTabEntity;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.librarybase.util.EmptyChecker;

import me.andy.mvvmhabit.base.AppManager;
import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePalApplication;

class MainTabObserver extends DefaultObserver<SuccessEntity<MainTabEntity>> {
    final UserInfoManager owner;
    final boolean restart;
    final BaseViewModel viewModel;

    MainTabObserver(UserInfoManager owner, BaseViewModel viewModel, boolean restart) {
        this.owner = owner;
        this.viewModel = viewModel;
        this.restart = restart;
    }

    @Override
    public void onSuccess(SuccessEntity<MainTabEntity> responseDataBean) {
        owner.saveMainTabs(responseDataBean, viewModel, restart);
    }

    @Override
    public void onFail(SuccessEntity<MainTabEntity> responseDataBean) {
        // The view model is null on the LoginObserver path, so the dialog is dismissed only when
        // one was supplied.
        if (!EmptyChecker.getInstance().isEmpty(viewModel)) {
            viewModel.dismissDialog();
        }
        new Handler().postDelayed(() -> new TipsPopup(LitePalApplication.getContext(),
                responseDataBean.getMessage(),
                R.mipmap.tips_icon).showPopupWindow(), 500);
        ARouter.getInstance().build("/login/MainActivity").navigation();
        AppManager.getInstance().finishCurrentActivity();
    }

    @Override
    public void onException(ExceptionReason reason) {
        if (!EmptyChecker.getInstance().isEmpty(viewModel)) {
            viewModel.dismissDialog();
        }
        // With no server reply here, the tip text comes from the inherited errorTextFor for this
        // reason.
        new Handler().postDelayed(() -> new TipsPopup(LitePalApplication.getContext(),
                errorTextFor(reason),
                R.mipmap.tips_icon).showPopupWindow(), 500);
        ARouter.getInstance().build("/login/MainActivity").navigation();
        AppManager.getInstance().finishCurrentActivity();
    }
}
