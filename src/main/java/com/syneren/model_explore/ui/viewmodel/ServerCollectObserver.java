/*
 * Handles the response to a request that adds a service to the user's collection. On success it
 * sets isCollect to YES on the matching cached ExploreServerListLitePal rows, shows a success tip
 * and posts two refresh events on RxBus. The error and failure paths run the DefaultObserver
 * handling first and then dismiss the shared loading dialog, so the dialog is closed whichever of
 * the three callbacks runs.
 */
package com.syneren.model_explore.ui.viewmodel;

import android.content.ContentValues;

import com.syneren.library_res.R;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.librarybase.sqlite.litepal.explore.ExploreServerListLitePal;

import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.util.LoadingDialogManager;

import org.litepal.LitePal;
import org.litepal.LitePalApplication;

class ServerCollectObserver extends DefaultObserver<SuccessEntity> {
    final ServerFragmentViewModel viewModel;
    final String applicationCode;

    /**
     * viewModel1 goes to the superclass. viewModel and applicationCode are kept on the instance,
     * and applicationCode picks which cached rows onSuccess updates.
     */
    ServerCollectObserver(ServerFragmentViewModel viewModel, BaseViewModel viewModel1, String applicationCode) {
        super(viewModel1);
        this.viewModel = viewModel;
        this.applicationCode = applicationCode;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onFail(SuccessEntity response) {
        super.onFail(response);
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onSuccess(SuccessEntity response) {
        // The dialog is dismissed before the database write, so it is already closed if the update
        // below throws.
        LoadingDialogManager.getInstance().dismiss();
        ContentValues values = new ContentValues();
        values.put("isCollect", "YES");
        // Every row whose applicationCode matches is updated. If no row matches, nothing changes,
        // but the tip and both events still follow.
        LitePal.updateAll(ExploreServerListLitePal.class, values, "applicationCode = ?", applicationCode);
        new TipsPopup(LitePalApplication.getContext(), "收藏成功", R.mipmap.tips_success_icon).showPopupWindow();
        RxBus.getDefault().post("刷新数据");
        RxBus.getDefault().post("刷新首页服务应用列表数据");
    }
}
