/*
 * Handles the send-code response on the phone-binding screen. Success starts a countdown through
 * LoginHelper and stores the string given at construction as the view model's authToken. Errors
 * are shown in errorTip, and every path dismisses the dialog.
 */
package com.syneren.modellogin.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.modellogin.viewmodel2.LoginHelper;

class ThirdBindPhoneBindObserver extends DefaultObserver<SuccessEntity> {
    final LoginThirdBindPhoneViewModel viewModel;
    final String value;

    /**
     * No super constructor is called explicitly, so DefaultObserver's no-argument constructor
     * runs.
     */
    ThirdBindPhoneBindObserver(LoginThirdBindPhoneViewModel loginThirdBindPhoneViewModel, String s) {
        viewModel = loginThirdBindPhoneViewModel;
        value = s;
    }

    @Override
    public void onSuccess(SuccessEntity successEntity) {
        // The handle from startCountdown replaces whatever was in disposable. The countdown drives
        // sendCodeText and submitColor.
        viewModel.disposable = LoginHelper.startCountdown(viewModel.sendCodeText, viewModel.submitColor);
        // authToken is set only after the code has been sent, never on failure.
        viewModel.authToken = value;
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
