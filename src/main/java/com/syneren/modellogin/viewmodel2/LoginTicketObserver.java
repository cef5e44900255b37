/*
 * Handles the ticket response from LoginHelper.login on the main thread. A failure response or an
 * exception writes a message into the bound errorField and dismisses the loading dialog. A success
 * stores the ticket in preferences under "ticket" and posts the whole entity on the default RxBus
 * for other subscribers.
 */
package com.syneren.modellogin.viewmodel2;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.login.GetLoginTicketEntity;

import java.util.List;

import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.bus.RxBus;

final class LoginTicketObserver extends DefaultObserver<GetLoginTicketEntity> {
    final ObservableField errorField;
    final BaseViewModel viewModel;

    LoginTicketObserver(List list, ObservableField errorField, BaseViewModel viewModel) {
        // The disposables list is handed to DefaultObserver unchanged.
        super(list);
        this.errorField = errorField;
        this.viewModel = viewModel;
    }

    @Override
    public void onFail(GetLoginTicketEntity getLoginTicketEntity) {
        errorField.set(getLoginTicketEntity.getMessage());
        viewModel.dismissDialog();
    }

    @Override
    public void onSuccess(GetLoginTicketEntity loginTicketEntity) {
        // Stored before the post, so subscribers reacting to the posted entity can already read
        // the ticket.
        SPUtils.getInstance().put("ticket", loginTicketEntity.getContent().getTicket());
        RxBus.getDefault().post(loginTicketEntity);
    }

    @Override
    public void onException(ExceptionReason reason) {
        // errorTextFor comes from DefaultObserver and turns the reason into display text.
        errorField.set(errorTextFor(reason));
        viewModel.dismissDialog();
    }
}
