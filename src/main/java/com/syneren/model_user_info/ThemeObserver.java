/*
 * Applies the server theme and then ends the login chain. On success, failure or exception alike,
 * it calls finishLogin with the restart flag and view model it was built with, so a theme error
 * never stops entry to the main screen.
 */
package com.syneren.model_user_info;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.ThemeEntity;
import com.syneren.librarybase.util.ThemeColors;

import me.andy.mvvmhabit.base.BaseViewModel;

class ThemeObserver extends DefaultObserver<SuccessEntity<ThemeEntity>> {
    final UserInfoManager owner;
    final boolean restart;
    final BaseViewModel viewModel;

    ThemeObserver(UserInfoManager owner, boolean restart, BaseViewModel viewModel) {
        this.owner = owner;
        this.restart = restart;
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity<ThemeEntity> responseDataBean) {
        // Colors change only when the reply enables the skin; otherwise ThemeColors keeps its
        // current values. The tool, navigate and back colors map to title, text and background.
        if (responseDataBean.getContent().isSkin() == true) {
            ThemeColors.getInstance().setTitleColor(responseDataBean.getContent().getToolColor());
            ThemeColors.getInstance().setTextColor(responseDataBean.getContent().getNavigateColor());
            ThemeColors.getInstance().setBackgroundColor(responseDataBean.getContent().getBackColor());
        }
        owner.finishLogin(restart, viewModel);
    }

    @Override
    public void onFail(SuccessEntity<ThemeEntity> responseDataBean) {
        owner.finishLogin(restart, viewModel);
    }

    @Override
    public void onException(ExceptionReason reason) {
        owner.finishLogin(restart, viewModel);
    }
}
