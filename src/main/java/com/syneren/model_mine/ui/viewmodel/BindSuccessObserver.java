/*
 * Handles a successful account-binding response. It shows a success tip naming QQ or WeChat, then
 * asks BindingAccountViewModel to reload the bound-account list.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.librarybase.util.ShareManager;
import com.syneren.model_mine.R;

import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePalApplication;

class BindSuccessObserver extends DefaultObserver<SuccessEntity> {
    final BindingAccountViewModel viewModel;
    /**
     * The login bean of the platform that was just bound; only its media value is read here, to
     * choose the tip text.
     */
    final ShareManager.ShareLoginBean platform;

    BindSuccessObserver(BindingAccountViewModel viewModel, BaseViewModel baseViewModel, ShareManager.ShareLoginBean platform){
        super(baseViewModel);
        this.viewModel = viewModel;
        this.platform = platform;
    }

    @Override
    public void onSuccess(SuccessEntity entity) {
        // Only SHARE_MEDIA.QQ gets the QQ text; every other media value shows the WeChat text.
        if (SHARE_MEDIA.QQ.equals(platform.getMedia())) {
            new TipsPopup(LitePalApplication.getContext(), "QQ绑定成功", R.mipmap.tips_success_icon).showPopupWindow();
        } else {
            new TipsPopup(LitePalApplication.getContext(), "微信绑定成功", R.mipmap.tips_success_icon).showPopupWindow();
        }
        //刷新列表
        viewModel.loadBoundAccounts();
    }
}
