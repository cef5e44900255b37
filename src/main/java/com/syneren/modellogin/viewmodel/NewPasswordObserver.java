/*
 * Handles the reply to setting a new password after a forgotten password. On success it closes its
 * own screen and the LoginForgetPasswordActivity behind it, then shows a toast asking the user to
 * sign in again. Failed replies and exceptions write into errorTip instead. The loading dialog is
 * dismissed on every path.
 */
package com.syneren.modellogin.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.util.ToastUtil;
import com.syneren.modellogin.activity.LoginForgetPasswordActivity;

import java.util.List;

import me.andy.mvvmhabit.base.BaseApplication;
import me.andy.mvvmhabit.base.AppManager;

/**
 * 更新密码
 */
class NewPasswordObserver extends DefaultObserver<SuccessEntity> {
    final LoginSettingNewPasswordViewModel viewModel;

    NewPasswordObserver(LoginSettingNewPasswordViewModel viewModel, List disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity model) {
        viewModel.finish();
        // Closes the forgotten-password screen too, so it is no longer on the stack once the new
        // password is set.
        AppManager.getInstance().finishActivity(LoginForgetPasswordActivity.class);
        // The toast uses the application context, which outlives the screen finished just above.
        ToastUtil.showToast(BaseApplication.getInstance().getApplicationContext(),
                "找回密码成功，请重新登录");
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
