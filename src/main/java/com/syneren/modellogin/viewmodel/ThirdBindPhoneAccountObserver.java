/*
 * Logs in once the phone has been bound. On success it stores the authentication and loads user
 * info bound to LoginThirdBindPhoneViewModel's lifecycle. A failure shows the server message in
 * errorTip, and an exception shows the errorTextFor text. Only the error paths dismiss the dialog.
 */
package com.syneren.modellogin.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.login.CheckAccountEntity;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_user_info.UserInfoManager;

import me.andy.mvvmhabit.base.BaseViewModel;

class ThirdBindPhoneAccountObserver extends DefaultObserver<CheckAccountEntity> {
    final LoginThirdBindPhoneViewModel viewModel;

    ThirdBindPhoneAccountObserver(LoginThirdBindPhoneViewModel loginThirdBindPhoneViewModel, BaseViewModel baseViewModel) {
        // Only the base view model goes to DefaultObserver, and no list is passed here.
        super(baseViewModel);
        viewModel = loginThirdBindPhoneViewModel;
    }

    @Override
    public void onSuccess(CheckAccountEntity result) {
        UserInfoManager.getInstance().saveAuthentication(result);
        // The dialog stays open after this call because onSuccess never dismisses it.
        UserInfoManager.getInstance().loadUserInfo(RxUtils.bindLifecycle(viewModel.getLifecycleProvider()), viewModel);
    }

    @Override
    public void onFail(CheckAccountEntity entity) {
        viewModel.errorTip.set(entity.getMessage());
        viewModel.dismissDialog();
    }

    @Override
    public void onException(ExceptionReason reason) {
        viewModel.errorTip.set(errorTextFor(reason));
        viewModel.dismissDialog();
    }

}
