/*
 * Handles the ticket request that starts a phone change. It stores the returned ticket and opens
 * the binding-phone screen, or shows the error in errorMessage.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.login.GetLoginTicketEntity;

import me.andy.mvvmhabit.base.BaseViewModel;

class ChangePhoneTicketObserver extends DefaultObserver<GetLoginTicketEntity> {
    final ChangePhoneViewModel viewModel;

    ChangePhoneTicketObserver(ChangePhoneViewModel viewModel, BaseViewModel baseViewModel) {
        super(baseViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(GetLoginTicketEntity entity) {
        // The ticket is saved under the key "ticket" in the default SPUtils store before
        // navigation, so it is already written when BindingPhoneActivity opens.
        SPUtils.getInstance().put("ticket", entity.getContent().getTicket());
        ARouter.getInstance().build("/model_mine/BindingPhoneActivity").navigation();
    }

    @Override
    public void onException(ExceptionReason e) {
        viewModel.errorMessage.set(this.errorTextFor(e));
    }

    @Override
    public void onFail(GetLoginTicketEntity entity) {
        viewModel.errorMessage.set(entity.getMessage());
    }
}
