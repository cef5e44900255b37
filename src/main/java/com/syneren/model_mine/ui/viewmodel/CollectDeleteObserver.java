/*
 * Handles a successful collection change. It notifies the home page over RxBus, shows a success
 * tip, and one second later closes the tip and the screen.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.os.Handler;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.model_mine.R;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePalApplication;

class CollectDeleteObserver extends DefaultObserver<SuccessEntity> {
    final CollectViewModel viewModel;

    CollectDeleteObserver(CollectViewModel viewModel, BaseViewModel baseViewModel){
        super(baseViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SuccessEntity entity) {
        //通知首页刷新服务应用列表
        RxBus.getDefault().post("刷新首页服务应用列表数据");

        // The popup is held in a local so the delayed task can dismiss it before finish(). The
        // Handler posts to the calling thread's Looper.
        TipsPopup popup = new TipsPopup(LitePalApplication.getContext(), "操作成功", R.mipmap.tips_success_icon);
        popup.showPopupWindow();
        new Handler().postDelayed(() -> {
            popup.dismiss();
            viewModel.finish();
        }, 1000);
    }
}
