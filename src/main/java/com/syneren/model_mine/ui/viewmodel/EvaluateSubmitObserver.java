/*
 * Handles a successful evaluation submit by showing a success tip and finishing the screen 2000 ms
 * later.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.os.Handler;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.model_mine.R;

import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePalApplication;

class EvaluateSubmitObserver extends DefaultObserver<SuccessEntity> {
    final EvaluateViewModel viewModel;

    EvaluateSubmitObserver(EvaluateViewModel viewModel, BaseViewModel baseViewModel){
        super(baseViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity entity) {
        new TipsPopup(LitePalApplication.getContext(), "评价成功", R.mipmap.tips_success_icon).showPopupWindow();

        // new Handler() uses the calling thread's Looper, so this must run on such a thread.
        new Handler().postDelayed(() -> viewModel.finish(), 2000);
    }
}
