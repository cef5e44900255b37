/*
 * Handles the check of a new user's entered info. Success opens the phone-binding screen. A
 * failure puts the server message in errorTip and an exception puts the errorTextFor text there.
 * All three paths dismiss the dialog.
 */
package com.syneren.modellogin.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.modellogin.activity.LoginBindingPhoneActivity;

import java.util.List;

/**
 * The raw SuccessEntity is used only for getMessage on failure, and success ignores the body.
 */
class ThirdBindNewUserCheckInfoObserver extends DefaultObserver<SuccessEntity> {
    final LoginThirdBindNewUserViewModel viewModel;

    ThirdBindNewUserCheckInfoObserver(LoginThirdBindNewUserViewModel loginThirdBindNewUserViewModel, List list) {
        super(list);
        viewModel = loginThirdBindNewUserViewModel;
    }

    @Override
    public void onSuccess(SuccessEntity successEntity) {
        // Navigation starts before the dialog is closed.
        viewModel.startActivity(LoginBindingPhoneActivity.class);
        viewModel.dismissDialog();
    }

    @Override
    public void onFail(SuccessEntity successEntity) {
        viewModel.errorTip.set(successEntity.getMessage());
        viewModel.dismissDialog();
    }

    @Override
    public void onException(ExceptionReason reason) {
        viewModel.errorTip.set(errorTextFor(reason));
        viewModel.dismissDialog();
    }

}
