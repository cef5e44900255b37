/*
 * Handles a successful feedback submission: it shows a success tip, then closes the feedback
 * screen through its view model after a delay.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.os.Handler;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.model_mine.R;

import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePalApplication;

class FeedbackSubmitObserver extends DefaultObserver<SuccessEntity> {

    final SubmitFeedBackViewModel viewModel;

    FeedbackSubmitObserver(SubmitFeedBackViewModel viewModel, BaseViewModel baseViewModel) {
        super(baseViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity result) {
        new TipsPopup(LitePalApplication.getContext(), "反馈提交成功", R.mipmap.tips_success_icon).showPopupWindow();
        // The 2500 ms delay keeps the tip visible before finish; new Handler() binds to the
        // calling thread's Looper, so this must run on a thread that has one, such as the main
        // thread.
        new Handler().postDelayed(() -> viewModel.finish(), 2500);
    }
}
