/*
 * Handles the reply to SweepLoginViewModel.confirmLogin. Every outcome dismisses the progress
 * dialog that confirmLogin shows on subscribe. Errors put the page into its rescan state, and
 * success shows a confirmation popup and closes the page shortly after.
 */
package com.syneren.model_home.ui.viewmodel;

import android.os.Handler;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.model_home.R;

import org.litepal.LitePalApplication;

class SweepLoginObserver extends DefaultObserver<SuccessEntity> {
    final SweepLoginViewModel viewModel;

    SweepLoginObserver(SweepLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onException(ExceptionReason reason) {
        viewModel.tipText.set(errorTextFor(reason));
        viewModel.loginButtonText.set("重新扫码");
        viewModel.iconRes.set(R.mipmap.sweep_login_error_icon);
        viewModel.dismissDialog();
    }

    @Override
    public void onFail(SuccessEntity e) {
        viewModel.tipText.set(e.getMessage());
        viewModel.loginButtonText.set("重新扫码");
        viewModel.iconRes.set(R.mipmap.sweep_login_error_icon);
        viewModel.dismissDialog();
    }

    @Override
    public void onSuccess(SuccessEntity content) {
        // The popup is built with the application context from LitePalApplication.
        TipsPopup popup = new TipsPopup(LitePalApplication.getContext(), "授权登录成功", R.mipmap.tips_success_icon);
        popup.showPopupWindow();
        // The 2000 ms delay keeps the popup visible before finish runs. Handler() binds to the
        // looper of the thread that calls onSuccess.
        new Handler().postDelayed(() -> viewModel.finish(), 2000L);
        viewModel.dismissDialog();
    }
}
