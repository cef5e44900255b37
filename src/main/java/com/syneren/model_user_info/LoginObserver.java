/*
 * Handles the user-info reply on the path that re-enters the app. It decrypts the data and stores
 * it through UserInfoManager with restart true. On any failure it returns to the login screen and
 * finishes the current activity. It shares the manager's decodedBuffer and messageHolder with
 * UserInfoObserver.
 */
package com.syneren.model_user_info;

import android.os.Handler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.crypto.RsaKeys;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.user_info.UserInfoEntity;
import com.syneren.librarybase.popupwindow.TipsPopup;

import me.andy.mvvmhabit.base.AppManager;

import org.litepal.LitePalApplication;

class LoginObserver extends DefaultObserver<UserInfoEntity> {
    final UserInfoManager owner;

    LoginObserver(UserInfoManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(UserInfoEntity responseDataBean) {
        try {
            // The shared buffer is emptied first, then each encrypted piece is decrypted in list
            // order and appended; pieces that decrypt to A and B give the single JSON string A+B.
            owner.decodedBuffer.setLength(0);
            for (String each : responseDataBean.getContent().getSecretUserInfo()) {
                owner.decodedBuffer.append(RsaKeys.rawRsaCipher.decrypt(RsaKeys.privateKey, each));
            }

            // No view model is passed, so later steps skip dismissing a dialog. Exceptions thrown
            // while parsing or saving also land in the catch below.
            owner.saveUserInfo(owner.decodedBuffer.toString(), null, true);
        } catch (Exception e) {
            ARouter.getInstance().build("/login/MainActivity").navigation();
            AppManager.getInstance().finishCurrentActivity();
            me.andy.mvvmhabit.util.LogUtils.logText(e.toString());
            owner.messageHolder.setMessage("解析数据失败");
        }
    }

    @Override
    public void onFail(UserInfoEntity responseDataBean) {
        // The no-argument Handler uses the current thread's looper, so the tip with the server
        // message appears 500 ms after navigation and finishing are requested.
        new Handler().postDelayed(() -> new TipsPopup(LitePalApplication.getContext(),
                responseDataBean.getMessage(),
                R.mipmap.tips_icon).showPopupWindow(), 500);
        ARouter.getInstance().build("/login/MainActivity").navigation();
        AppManager.getInstance().finishCurrentActivity();
    }

    @Override
    public void onException(ExceptionReason reason) {
        new Handler().postDelayed(() -> new TipsPopup(LitePalApplication.getContext(),
                errorTextFor(reason),
                R.mipmap.tips_icon).showPopupWindow(), 500);
        ARouter.getInstance().build("/login/MainActivity").navigation();
        AppManager.getInstance().finishCurrentActivity();
    }
}
