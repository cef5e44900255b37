/*
 * Decides where a third-party login goes based on the user state that the account check returns.
 * "NOT_ACTIVATED" saves the ticket in preferences under "ticket" and opens the bind screen. Any
 * other state stores the authentication and loads user info. onFail and onException are not
 * overridden here, so DefaultObserver handles them.
 */
package com.syneren.modellogin.viewmodel;

import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.login.CheckAccountEntity;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_user_info.UserInfoManager;
import com.syneren.modellogin.activity.LoginThirdBindActivity;

import me.andy.mvvmhabit.base.BaseViewModel;

class LoginUserStateObserver extends DefaultObserver<CheckAccountEntity> {
    final LoginViewModel viewModel;
    /**
     * This ticket is captured at construction and is persisted only when the account still needs
     * binding.
     */
    final String ticket;

    LoginUserStateObserver(LoginViewModel loginViewModel, BaseViewModel baseViewModel, String s) {
        super(baseViewModel);
        viewModel = loginViewModel;
        ticket = s;
    }

    @Override
    public void onSuccess(CheckAccountEntity result1) {
        // Comparing from the literal makes a null state take the else branch and log in.
        if ("NOT_ACTIVATED".equals(result1.getContent().getUserState())) {
            // The ticket is written before the bind screen starts.
            SPUtils.getInstance().put("ticket", ticket);
            viewModel.startActivity(LoginThirdBindActivity.class);
        } else {
            UserInfoManager.getInstance().saveAuthentication(result1);
            UserInfoManager.getInstance().loadUserInfo(RxUtils.bindLifecycle(viewModel.getLifecycleProvider()), viewModel);
        }
    }
}
