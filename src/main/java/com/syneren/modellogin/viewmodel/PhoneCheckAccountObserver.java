/*
 * Completes a verification-code login on LoginPhoneViewModel. On success the returned account
 * entity is saved, and user information is loaded through UserInfoManager, bound to the view
 * model's lifecycle. A failed reply or an exception puts text into errorTip and closes the dialog.
 */
package com.syneren.modellogin.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.login.CheckAccountEntity;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_user_info.UserInfoManager;

import java.util.List;

/**
 * 验证码登录
 */
class PhoneCheckAccountObserver extends DefaultObserver<CheckAccountEntity> {
    final LoginPhoneViewModel viewModel;

    PhoneCheckAccountObserver(LoginPhoneViewModel viewModel, List disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }

    /**
     * The dialog is left open on success, and only the failure paths here dismiss it. The view
     * model itself is handed to loadUserInfo.
     */
    @Override
    public void onSuccess(CheckAccountEntity model) {
        //保存身份信息，loadUserInfo接口使用
        UserInfoManager.getInstance().saveAuthentication(model);
        //获取权限列表，并保存操作人信息
        UserInfoManager.getInstance().loadUserInfo(RxUtils.bindLifecycle(viewModel.getLifecycleProvider()), viewModel);
    }

    @Override
    public void onFail(CheckAccountEntity failLoginResponse) {
        viewModel.errorTip.set(failLoginResponse.getMessage());
        viewModel.dismissDialog();
    }

    @Override
    public void onException(ExceptionReason reason) {
        viewModel.errorTip.set(errorTextFor(reason));
        viewModel.dismissDialog();
    }
}
