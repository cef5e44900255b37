package com.syneren.modellogin.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.modellogin.viewmodel2.LoginHelper;

import java.util.List;

/**
 * 验证码登录
 */
class PhoneLoginObserver extends DefaultObserver<SuccessEntity> {
    final LoginPhoneViewModel viewModel;
    final String ticket;

    /**
     * ticket is the log-in ticket the code was requested with.
     */
    PhoneLoginObserver(LoginPhoneViewModel viewModel, List disposables, String ticket) {
        super(disposables);
        this.viewModel = viewModel;
        this.ticket = ticket;
    }

    @Override
    public void onSuccess(SuccessEntity model) {
        // This uses sendCodeButtonColor, not sendCodeTextColor.
        viewModel.disposable = LoginHelper.startCountdown(viewModel.sendCodeText, viewModel.sendCodeButtonColor);
        // authId is set only after the server accepts, so later steps use the ticket that
        // the code was sent for.
        viewModel.authId = ticket;
        viewModel.dismissDialog();
    }

    @Override
    public void onFail(SuccessEntity failLoginResponse) {
        viewModel.errorTip.set(failLoginResponse.getMessage());
        viewModel.dismissDialog();
    }

    @Override
    public void onException(ExceptionReason reason) {
        viewModel.errorTip.set(errorTextFor(reason));
        viewModel.dismissDialog();
    }
}
