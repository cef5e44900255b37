/*
 * Fills the identity-type options. The whole list goes into idOptions, and the first entry, if
 * there is one, supplies the default hint and number type. Errors are shown in errorTip, and no
 * callback dismisses a dialog.
 */
package com.syneren.modellogin.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.login.IDListEntity;

import java.util.List;

class ThirdBindNewUserIdListObserver extends DefaultObserver<IDListEntity> {
    final LoginThirdBindNewUserViewModel viewModel;

    ThirdBindNewUserIdListObserver(LoginThirdBindNewUserViewModel loginThirdBindNewUserViewModel, List list) {
        super(list);
        viewModel = loginThirdBindNewUserViewModel;
    }

    @Override
    public void onSuccess(IDListEntity result) {
        viewModel.idOptions.set(result.getContent());
        // The size check stops get(0) from throwing on an empty list. In that case identityHint
        // and identityNumberType keep their earlier values.
        if (result.getContent().size() > 0) {
            // The first option's message becomes the hint and its code becomes the selected type.
            // For example, the list [{code A, message "a"}] sets the hint to "a" and the type to
            // A.
            viewModel.identityHint.set(result.getContent().get(0).getMessage());
            viewModel.identityNumberType.set(result.getContent().get(0).getCode());
        }
    }

    @Override
    public void onFail(IDListEntity entity) {
        viewModel.errorTip.set(entity.getMessage());
    }

    @Override
    public void onException(ExceptionReason reason) {
        viewModel.errorTip.set(errorTextFor(reason));
    }

}
