/*
 * Handles the change-password response: a success tip, then closing the screen 2000 ms later.
 * Failures put their text into errorMessage.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.os.Handler;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.model_mine.R;

import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePalApplication;

class ChangePasswordObserver extends DefaultObserver<SuccessEntity> {
    final ChangePasswordViewModel viewModel;

    ChangePasswordObserver(ChangePasswordViewModel viewModel, BaseViewModel baseViewModel){
        super(baseViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity entity) {
        new TipsPopup(LitePalApplication.getContext(), "密码修改成功", R.mipmap.tips_success_icon).showPopupWindow();
        // The 2-second delay keeps the tip visible before finish(); the Handler posts to the
        // calling thread's Looper.
        new Handler().postDelayed(() -> viewModel.finish(), 2000);
    }

    @Override
    public void onException(ExceptionReason e) {
        // Errors only set errorMessage; no dialog is dismissed here.
        viewModel.errorMessage.set(this.errorTextFor(e));
    }

    @Override
    public void onFail(SuccessEntity entity) {
        viewModel.errorMessage.set(entity.getMessage());
    }
}
