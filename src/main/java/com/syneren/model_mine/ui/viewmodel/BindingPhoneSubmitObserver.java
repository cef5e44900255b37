/*
 * Handles the phone-binding submit. On success it closes the dialog, finishes both the binding and
 * change-phone screens, and shows a tip one second later. On an error it shows the message and
 * closes the dialog.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.os.Handler;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.model_mine.R;
import com.syneren.model_mine.ui.activity.BindingPhoneActivity;
import com.syneren.model_mine.ui.activity.ChangePhoneActivity;

import me.andy.mvvmhabit.base.AppManager;

import org.litepal.LitePalApplication;

class BindingPhoneSubmitObserver extends DefaultObserver<SuccessEntity> {
    final BindingPhoneViewModel viewModel;

    BindingPhoneSubmitObserver(BindingPhoneViewModel viewModel){
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity entity) {
        viewModel.dismissDialog();
        // Both screens of the flow are finished by class through AppManager.
        AppManager.getInstance().finishActivity(BindingPhoneActivity.class);
        AppManager.getInstance().finishActivity(ChangePhoneActivity.class);

        // The tip uses the application context and waits 1000 ms. new Handler() binds to the
        // calling thread's Looper, so onSuccess must run on a Looper thread.
        new Handler().postDelayed(() -> new TipsPopup(LitePalApplication.getContext(), "设置成功，如需切换身份请退出重新登录", R.mipmap.tips_success_icon).showPopupWindow(), 1000);
    }

    @Override
    public void onException(ExceptionReason e) {
        viewModel.errorMsg.set(this.errorTextFor(e));
        viewModel.dismissDialog();
    }

    @Override
    public void onFail(SuccessEntity entity) {
        viewModel.errorMsg.set(entity.getMessage());
        viewModel.dismissDialog();
    }
}
