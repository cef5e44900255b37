/*
 * Completes an avatar change once the server accepts the new head icon. It shows a toast, writes
 * the uploaded URL into the locally stored record of the current user, and posts a refresh event
 * on RxBus. One instance is created per upload result by AvatarUploadObserver.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.content.ContentValues;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.ImageUploadEntity;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.sqlite.litepal.UserInfo;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.librarybase.util.ToastUtil;

import me.andy.mvvmhabit.base.BaseApplication;
import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.bus.RxBus;

import org.litepal.LitePal;

/**
 * 更改头像
 */

class HeadChangeObserver extends DefaultObserver<SuccessEntity> {

    final AvatarUploadObserver uploadObserver;
    /**
     * The upload result whose URL was sent to the server and is saved locally on success.
     */
    final ImageUploadEntity.ResultBean result;

    HeadChangeObserver(AvatarUploadObserver observer, BaseViewModel viewModel, ImageUploadEntity.ResultBean resultBean) {
        super(viewModel);
        this.uploadObserver = observer;
        this.result = resultBean;
    }

    @Override
    public void onSuccess(SuccessEntity successEntity) {
        // 更新用户信息
        ToastUtil.showToast(BaseApplication.getInstance().getBaseContext(), "头像上传成功");
        ContentValues values = new ContentValues();
        values.put("headIcon", result.getUrl());
        // Only UserInfo rows whose openId matches the current user get the new headIcon.
        LitePal.updateAll(UserInfo.class, values, "openId = ?", CurrentUserStore.getInstance().getCurrentUser().getOpenId());
        // Other code reacts to the new avatar only if it listens for exactly this string on RxBus.
        RxBus.getDefault().post("刷新头像");
    }
}
