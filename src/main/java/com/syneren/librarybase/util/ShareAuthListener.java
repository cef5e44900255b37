/*
 * Receives the result of a UMeng third-party login and turns it into a ShareLoginBean posted on
 * the default RxBus. Success copies the user fields from the platform's map and sets code 200. An
 * error posts code 201 and a cancel posts 202, each with empty strings in every user field.
 */
package com.syneren.librarybase.util;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.util.LogUtils;

class ShareAuthListener implements UMAuthListener {
    final ShareManager shareManager;

    ShareAuthListener(ShareManager shareManager) {
        this.shareManager = shareManager;
    }

    public void onStart(SHARE_MEDIA share_media) {
    }

    public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
        LogUtils.logMessage("openid: " + map.get("openid"));
        LogUtils.logMessage("昵称: " + map.get("name"));
        LogUtils.logMessage("头像: " + map.get("iconurl"));
        LogUtils.logMessage("性别: " + map.get("gender"));
        LogUtils.logMessage("uid: " + map.get("unionid"));
        // ShareLoginBean is an inner class of ShareManager, so it is built through the manager
        // instance with the .new syntax. Keys absent from the map leave the matching fields null.
        RxBus.getDefault().post(this.shareManager.new ShareLoginBean(share_media, "200", map.get("openid"), map.get("name"), map.get("iconurl"), map.get("gender"), map.get("accessToken"), map.get("unionid")));
        LogUtils.logObject(share_media);
        // only the keys are logged, the map holds the access token
        LogUtils.logObject(map.keySet());
    }

    public void onError(SHARE_MEDIA share_media, int action, Throwable error) {
        RxBus.getDefault().post(this.shareManager.new ShareLoginBean(share_media, "201", "", "", "", "", "", ""));
        LogUtils.logObject(error.toString());
    }

    public void onCancel(SHARE_MEDIA share_media, int action) {
        LogUtils.logObject(action);
        RxBus.getDefault().post(this.shareManager.new ShareLoginBean(share_media, "202", "", "", "", "", "", ""));
    }
}
