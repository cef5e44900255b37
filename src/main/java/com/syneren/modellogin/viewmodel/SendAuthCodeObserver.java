/*
 * Handles the reply to a forgotten-password code request on LoginForgetPasswordViewModel. Success
 * starts the resend countdown and keeps the returned ticket both in the view model's token and in
 * the stored "ticket" preference. Failed replies and exceptions go to errorMessage.
 */
package com.syneren.modellogin.viewmodel;

import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.login.SendAuthCodeForgetPasswordEntity;
import com.syneren.modellogin.viewmodel2.LoginHelper;

import me.andy.mvvmhabit.base.BaseViewModel;

/**
 * 发送找回密码验证码
 */
class SendAuthCodeObserver extends DefaultObserver<SendAuthCodeForgetPasswordEntity> {
    final LoginForgetPasswordViewModel viewModel;

    SendAuthCodeObserver(LoginForgetPasswordViewModel viewModel, BaseViewModel baseViewModel) {
        super(baseViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SendAuthCodeForgetPasswordEntity model) {
        viewModel.disposable = LoginHelper.startCountdown(viewModel.sendCodeText, viewModel.sendCodeTextColor);
        // token and the "ticket" preference receive the same value. LoginThirdBindViewModel reads
        // that preference when it requests a login ticket.
        viewModel.token = model.getContent().getTicket();
        SPUtils.getInstance().put("ticket", viewModel.token);
    }

    @Override
    public void onFail(SendAuthCodeForgetPasswordEntity failLoginResponse) {
        viewModel.errorMessage.set(failLoginResponse.getMessage());
    }

    @Override
    public void onException(ExceptionReason reason) {
        viewModel.errorMessage.set(errorTextFor(reason));
    }
}
