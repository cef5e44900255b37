/*
 * Handles a successful unbind. It shows a QQ or WeChat tip based on the stored account type, then
 * reloads the bound-account list through BindingAccountViewModel.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.model_mine.R;

import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePalApplication;

class UnbindSuccessObserver extends DefaultObserver<SuccessEntity> {
    final BindingAccountViewModel viewModel;
    final String accountType;

    UnbindSuccessObserver(BindingAccountViewModel viewModel, BaseViewModel baseViewModel, String accountType) {
        super(baseViewModel);
        this.viewModel = viewModel;
        this.accountType = accountType;
    }

    @Override
    public void onSuccess(SuccessEntity entity) {
        // Only the exact text QQ picks the QQ tip; any other value, including null, shows the
        // WeChat tip. BindingAccountItemViewModel writes QQ or WE_CHAT into the parent's title.
        if ("QQ".equals(accountType)) {
            new TipsPopup(LitePalApplication.getContext(), "QQ解绑成功", R.mipmap.tips_success_icon).showPopupWindow();
        } else {
            new TipsPopup(LitePalApplication.getContext(), "微信解绑成功", R.mipmap.tips_success_icon).showPopupWindow();
        }
        //刷新列表
        viewModel.loadBoundAccounts();
    }
}
