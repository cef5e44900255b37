/*
 * Handles the reply to a phone-binding step on LoginBindingPhoneViewModel that leads on to setting
 * a password. On success it opens LoginSettingPasswordActivity. A failed reply shows the server's
 * message in errorMessage, and an exception shows the errorTextFor text there. All three callbacks
 * dismiss the loading dialog.
 */
package com.syneren.modellogin.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.modellogin.activity.LoginSettingPasswordActivity;

class BindPhoneSetPasswordObserver extends DefaultObserver<SuccessEntity> {
    final LoginBindingPhoneViewModel viewModel;

    BindPhoneSetPasswordObserver(LoginBindingPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity model) {
        viewModel.startActivity(LoginSettingPasswordActivity.class);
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
