/*
 * Loads the list of identity document types into a LoginNewUserViewModel. The whole list is
 * published to contentBeans, and its first entry supplies the default hint and type code. Failed
 * replies and exceptions write into errorMessage.
 */
package com.syneren.modellogin.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.login.IDListEntity;

import java.util.List;

/**
 * 获取身份证类型
 */
class IdListObserver extends DefaultObserver<IDListEntity> {
    final LoginNewUserViewModel viewModel;

    IdListObserver(LoginNewUserViewModel viewModel, List disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(IDListEntity model) {
        viewModel.contentBeans.set(model.getContent());
        // Index 0 is read only when the list has at least one entry. With an empty list, the hint
        // and type keep whatever values they already had.
        if (model.getContent().size() > 0) {
            viewModel.identityNumberHint.set(model.getContent().get(0).getMessage());
            viewModel.identityNumberType.set(model.getContent().get(0).getCode());
        }
    }

    @Override
    public void onFail(IDListEntity failLoginResponse) {
        viewModel.errorMessage.set(failLoginResponse.getMessage());
    }

    @Override
    public void onException(ExceptionReason reason) {
        viewModel.errorMessage.set(errorTextFor(reason));
    }
}
