package com.syneren.model_message.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;

/**
 * After a category was marked read, loads the message home again so its badge goes.
 */
class OperationSuccessObserver extends DefaultObserver<SuccessEntity> {
    final MessageFragmentViewModel viewModel;

    OperationSuccessObserver(MessageFragmentViewModel viewModel) {
        super(viewModel);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity successEntity) {
        viewModel.loadHome(false);
    }
}
