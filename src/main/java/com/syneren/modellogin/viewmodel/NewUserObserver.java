/*
 * Handles the registration reply for LoginNewUserViewModel. Success moves on to
 * LoginBindingPhoneActivity. A failed reply shows the server's message in errorMessage, and an
 * exception shows the errorTextFor text there. The loading dialog is dismissed whichever callback
 * runs.
 */
package com.syneren.modellogin.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.modellogin.activity.LoginBindingPhoneActivity;

import java.util.List;

/**
 * 注册
 */
class NewUserObserver extends DefaultObserver<SuccessEntity> {
    final LoginNewUserViewModel viewModel;

    NewUserObserver(LoginNewUserViewModel viewModel, List disposables) {
        // The list is handed to the base observer, and this class does not use it again.
        super(disposables);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity model) {
        viewModel.startActivity(LoginBindingPhoneActivity.class);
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
