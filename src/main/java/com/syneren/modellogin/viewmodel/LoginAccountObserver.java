/*
 * Handles the answer to an account check on the login screen. On success it stores the returned
 * authentication and asks UserInfoManager to load the user's info, tied to the view model's
 * lifecycle. Code "20101" opens the set-password screen, and any other failure or exception shows
 * a message in errorText. onSuccess does not close the dialog itself, but both error paths do.
 */
package com.syneren.modellogin.viewmodel;

import android.os.Bundle;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.login.CheckAccountEntity;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_user_info.UserInfoManager;
import com.syneren.modellogin.activity.LoginSettingPasswordActivity;

import java.util.List;

class LoginAccountObserver extends DefaultObserver<CheckAccountEntity> {
    final LoginViewModel viewModel;

    LoginAccountObserver(LoginViewModel loginViewModel, List list) {
        super(list);
        viewModel = loginViewModel;
    }

    @Override
    public void onSuccess(CheckAccountEntity result) {
        UserInfoManager.getInstance().saveAuthentication(result);
        // The request is bound to the view model's lifecycle provider, and the view model is
        // passed as the second argument.
        UserInfoManager.getInstance().loadUserInfo(RxUtils.bindLifecycle(viewModel.getLifecycleProvider()), viewModel);
    }


    @Override
    public void onFail(CheckAccountEntity entity) {
        // Comparing from the literal means a null code goes to the else branch instead of
        // throwing.
        if ("20101".equals(entity.getCode())) {
            //code 20101 需要跳转设置密码界面
            Bundle bundle = new Bundle();
            // The code string is passed to the set-password screen under the key "code".
            bundle.putString("code", entity.getCode());
            viewModel.startActivity(LoginSettingPasswordActivity.class, bundle);
        } else {
            viewModel.errorText.set(entity.getMessage());
        }
        // This runs after either branch, so the dialog closes whether navigation or an error
        // message came first.
        viewModel.dismissDialog();
    }

    @Override
    public void onException(ExceptionReason reason) {
        viewModel.errorText.set(errorTextFor(reason));
        viewModel.dismissDialog();
    }

}
