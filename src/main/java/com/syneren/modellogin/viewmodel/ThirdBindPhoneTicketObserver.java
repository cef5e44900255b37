package com.syneren.modellogin.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.login.GetLoginTicketEntity;

import me.andy.mvvmhabit.base.BaseViewModel;

/**
 * First step of sending a code: the ticket from this response is passed on to sendAuthCode.
 * Failures only set the error tip and leave any dialog open.
 */
class ThirdBindPhoneTicketObserver extends DefaultObserver<GetLoginTicketEntity> {
    final LoginThirdBindPhoneViewModel viewModel;

    ThirdBindPhoneTicketObserver(LoginThirdBindPhoneViewModel loginThirdBindPhoneViewModel, BaseViewModel baseViewModel) {
        super(baseViewModel);
        viewModel = loginThirdBindPhoneViewModel;
    }

    @Override
    public void onSuccess(GetLoginTicketEntity getLoginTicketEntity) {
        viewModel.sendAuthCode(getLoginTicketEntity.getContent().getTicket());
    }

    @Override
    public void onFail(GetLoginTicketEntity getLoginTicketEntity) {
        viewModel.errorTip.set(getLoginTicketEntity.getMessage());
    }

    @Override
    public void onException(ExceptionReason reason) {
        viewModel.errorTip.set(errorTextFor(reason));
    }

}
