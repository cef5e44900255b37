package com.syneren.modellogin.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.login.GetLoginTicketEntity;

import me.andy.mvvmhabit.base.BaseViewModel;

/**
 * 第三方登录绑定 新用户（验证码）
 */
class ThirdBindNewUserObserver extends DefaultObserver<GetLoginTicketEntity> {
    final LoginThirdBindNewUserViewModel viewModel;

    /**
     * viewModel3 goes to super. viewModel is the screen that gets updated.
     */
    ThirdBindNewUserObserver(LoginThirdBindNewUserViewModel viewModel, BaseViewModel viewModel3) {
        super(viewModel3);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(GetLoginTicketEntity model) {
        // The ticket goes straight into the next step. Content that is null would throw here.
        // Stored under "ticket" as LoginTicketObserver does: the bind-phone and password screens
        // that follow read it from there.
        com.blankj.utilcode.util.SPUtils.getInstance().put("ticket", model.getContent().getTicket());
        viewModel.checkUserInfo(model.getContent().getTicket());
    }

    @Override
    public void onFail(GetLoginTicketEntity failLoginResponse) {
        // The server message is shown as it is.
        viewModel.errorTip.set(failLoginResponse.getMessage());
    }

    @Override
    public void onException(ExceptionReason reason) {
        viewModel.errorTip.set(errorTextFor(reason));
    }
}
