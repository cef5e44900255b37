/*
 * Ends the third-party bind login. On success it saves the authentication from the account check
 * and loads user info bound to LoginThirdBindViewModel's lifecycle. A failure shows the server
 * message in errorText and an exception shows the errorTextFor text there. Both error paths
 * dismiss the dialog.
 */
package com.syneren.modellogin.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.login.CheckAccountEntity;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_user_info.UserInfoManager;

import java.util.List;

import me.andy.mvvmhabit.base.BaseViewModel;

class ThirdBindAccountObserver extends DefaultObserver<CheckAccountEntity> {
    final LoginThirdBindViewModel viewModel;

    ThirdBindAccountObserver(LoginThirdBindViewModel loginThirdBindViewModel, List list, BaseViewModel baseViewModel) {
        // The list and the base view model are both handed to DefaultObserver.
        super(list, baseViewModel);
        viewModel = loginThirdBindViewModel;
    }

    @Override
    public void onSuccess(CheckAccountEntity result) {
        UserInfoManager.getInstance().saveAuthentication(result);
        // Unlike the error paths, success does not call dismissDialog here.
        UserInfoManager.getInstance().loadUserInfo(RxUtils.bindLifecycle(viewModel.getLifecycleProvider()), viewModel);
    }

    @Override
    public void onFail(CheckAccountEntity entity) {
        viewModel.errorText.set(entity.getMessage());
        viewModel.dismissDialog();
    }

    @Override
    public void onException(ExceptionReason reason) {
        viewModel.errorText.set(errorTextFor(reason));
        viewModel.dismissDialog();
    }

}
