/*
 * Receives the app-info lookup started by SweepLoginViewModel.fetchAppInfo and writes the result
 * into that view model's bound fields. Exceptions and failure replies put the page into its rescan
 * state. Success names the requesting app in the tip and starts the confirmation countdown.
 */
package com.syneren.model_home.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.home.AppInfoEntity;
import com.syneren.model_home.R;

class AppInfoObserver extends DefaultObserver<SuccessEntity<AppInfoEntity>> {
    final SweepLoginViewModel viewModel;

    AppInfoObserver(SweepLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onException(ExceptionReason reason) {
        viewModel.tipText.set(errorTextFor(reason));
        // Changing the label away from 确认登录 makes confirmCommand finish the page and ask for a new
        // scan instead of confirming.
        viewModel.loginButtonText.set("重新扫码");
        viewModel.iconRes.set(R.mipmap.sweep_login_error_icon);
    }

    @Override
    public void onFail(SuccessEntity e) {
        viewModel.tipText.set(e.getMessage());
        viewModel.loginButtonText.set("重新扫码");
        viewModel.iconRes.set(R.mipmap.sweep_login_error_icon);
    }

    @Override
    public void onSuccess(SuccessEntity<AppInfoEntity> content) {
        viewModel.tipText.set(content.getContent().getAppName() + "扫码登录确认");
        viewModel.startCountdown();
    }
}
