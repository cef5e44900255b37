/*
 * Handles the account check that follows password setting on LoginSettingPasswordViewModel.
 * Success saves the returned account data and starts the user-information load through
 * UserInfoManager under the view model's lifecycle. A failed reply or an exception writes into
 * errorTip and closes the dialog.
 */
package com.syneren.modellogin.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.login.CheckAccountEntity;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_user_info.UserInfoManager;

import java.util.List;

/**
 * 验证账号（找回密码）
 */
class SettingPasswordAccountObserver extends DefaultObserver<CheckAccountEntity> {
    final LoginSettingPasswordViewModel viewModel;

    SettingPasswordAccountObserver(LoginSettingPasswordViewModel viewModel, List disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }

    /**
     * saveAuthentication must stay before loadUserInfo; swapping them would start the load before
     * the authentication is saved. No dismissDialog runs on this path.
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
