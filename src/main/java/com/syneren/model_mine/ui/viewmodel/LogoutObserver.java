/*
 * Handles the logout response for SystemSettingViewModel. On success it clears the view model's
 * notifications, the push alias, the message-dot flag and the app icon badge. It then clears the
 * stored current user, opens the login route and finishes every activity that AppManager tracks.
 * Only onSuccess is overridden here.
 */
package com.syneren.model_mine.ui.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.libraryjpush.JpushManager;

import me.leolin.shortcutbadger.ShortcutBadger;

import me.andy.mvvmhabit.base.BaseApplication;
import me.andy.mvvmhabit.base.AppManager;

import org.litepal.LitePalApplication;

class LogoutObserver extends DefaultObserver<SuccessEntity> {

    /**
     * The settings view model whose clearNotifications is called on a successful logout.
     */
    final SystemSettingViewModel viewModel;

    LogoutObserver(SystemSettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // 登出成功
    @Override public void onSuccess(SuccessEntity o) {

        // 清除信息通知
        viewModel.clearNotifications(LitePalApplication.getContext());

        // 清除极光别名
        new JpushManager(LitePalApplication.getContext()).deleteAlias();

        // 清除小红点
        SPUtils.getInstance().put("showMessageCircle", false);

        // The badge is removed using the base context of the BaseApplication instance.
        ShortcutBadger.removeCount(BaseApplication.getInstance().getBaseContext());

        // 清除用户信息
        CurrentUserStore.getInstance().clear();

        // 返回登录页面
        ARouter.getInstance()
                .build("/login/MainActivity")
                .navigation();

        // This runs after the login navigation is started and after the user store has been
        // cleared.
        AppManager.getInstance().finishAllActivities();
    }
}
