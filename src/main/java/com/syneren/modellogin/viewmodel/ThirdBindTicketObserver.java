/*
 * Takes the login ticket on the third-party bind screen. Only the ticket inside the response
 * content is used, and the next request is started by the view model rather than here.
 */
package com.syneren.modellogin.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.login.GetLoginTicketEntity;

import java.util.List;

import me.andy.mvvmhabit.base.BaseViewModel;

/**
 * Exchanges the ticket for an account check through checkAccount. Errors go to errorText, and no
 * callback here dismisses a dialog.
 */
class ThirdBindTicketObserver extends DefaultObserver<GetLoginTicketEntity> {
    final LoginThirdBindViewModel viewModel;

    /**
     * The list and the base view model are handed unchanged to DefaultObserver.
     */
    ThirdBindTicketObserver(LoginThirdBindViewModel loginThirdBindViewModel, List list, BaseViewModel baseViewModel) {
        super(list, baseViewModel);
        viewModel = loginThirdBindViewModel;
    }

    @Override
    public void onSuccess(GetLoginTicketEntity getLoginTicketEntity) {
        // The ticket is read from getContent() with no check, and the next step runs right away.
        viewModel.checkAccount(getLoginTicketEntity.getContent().getTicket());
    }

    @Override
    public void onFail(GetLoginTicketEntity getLoginTicketEntity) {
        // A failure shows the server's own message, while an exception falls back to
        // errorTextFor's text.
        viewModel.errorText.set(getLoginTicketEntity.getMessage());
    }

    @Override
    public void onException(ExceptionReason reason) {
        viewModel.errorText.set(errorTextFor(reason));
    }
}
