/*
 * Handles the reply that checks the phone number and code on the forgotten-password screen.
 * Success opens LoginSettingNewPasswordActivity; otherwise the server message or the errorTextFor
 * text goes into errorMessage. None of its callbacks dismisses a dialog.
 */
package com.syneren.modellogin.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.modellogin.activity.LoginSettingNewPasswordActivity;

import me.andy.mvvmhabit.base.BaseViewModel;

/**
 * 验证验证码和手机号
 */
class ForgetPasswordObserver extends DefaultObserver<SuccessEntity> {
    final LoginForgetPasswordViewModel viewModel;

    ForgetPasswordObserver(LoginForgetPasswordViewModel viewModel, BaseViewModel baseViewModel) {
        // The second view model goes to the base observer, while the first is the one whose fields
        // and navigation are used.
        super(baseViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity model) {
        viewModel.startActivity(LoginSettingNewPasswordActivity.class);
    }

    @Override
    public void onFail(SuccessEntity failLoginResponse) {
        viewModel.errorMessage.set(failLoginResponse.getMessage());
    }

    @Override
    public void onException(ExceptionReason reason) {
        viewModel.errorMessage.set(errorTextFor(reason));
    }
}
