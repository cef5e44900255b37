/*
 * Handles the verification-code request for phone binding. On success it starts the resend
 * countdown; on an error it shows the error text. The loading dialog is closed in all three
 * callbacks.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;

class BindingPhoneCodeObserver extends DefaultObserver<SuccessEntity> {
    final BindingPhoneViewModel viewModel;

    BindingPhoneCodeObserver(BindingPhoneViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }


    @Override
    public void onSuccess(SuccessEntity entity) {
        // The countdown's disposable is stored in the view model's timerDisposable field.
        viewModel.timerDisposable = viewModel.startCountdown();
        viewModel.dismissDialog();
    }

    @Override
    public void onException(ExceptionReason e) {
        viewModel.dismissDialog();
        // The inherited errorTextFor turns the exception reason into the displayed text.
        viewModel.errorMsg.set(this.errorTextFor(e));
    }

    @Override
    public void onFail(SuccessEntity entity) {
        viewModel.dismissDialog();
        viewModel.errorMsg.set(entity.getMessage());
    }
}
