/*
 * Handles the reply to a request for a phone-binding verification code on a
 * LoginBindingPhoneViewModel. Success starts the resend countdown on the view model's button text
 * and colour. A failed reply puts the server's message into errorMessage, and an exception puts
 * the errorTextFor text there. Every path closes the loading dialog.
 */
package com.syneren.modellogin.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.modellogin.viewmodel2.LoginHelper;

/**
 * 绑定手机验证码
 */
class BindPhoneObserver extends DefaultObserver<SuccessEntity> {
    final LoginBindingPhoneViewModel viewModel;

    BindPhoneObserver(LoginBindingPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity model) {
        // The returned Disposable is stored on the view model, replacing the reference it held
        // before.
        viewModel.disposable = LoginHelper.startCountdown(viewModel.sendCodeText, viewModel.sendCodeTextColor);
        viewModel.dismissDialog();
    }

    @Override
    public void onFail(SuccessEntity failLoginResponse) {
        viewModel.errorMessage.set(failLoginResponse.getMessage());
        viewModel.dismissDialog();
    }

    @Override
    public void onException(ExceptionReason reason) {
        viewModel.errorMessage.set(errorTextFor(reason));
        viewModel.dismissDialog();
    }
}
