/*
 * Starts a QQ or WeChat login through UMeng's UMShareAPI and defines the ShareLoginBean that
 * reports the outcome. login first sets the SDK to authorize before it fetches user info. It then
 * asks the chosen platform for user info through one shared ShareAuthListener, which posts a
 * ShareLoginBean on RxBus when the platform answers. Callers get the result by subscribing to that
 * bus event, not from login itself.
 */
package com.syneren.librarybase.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.syneren.librarybase.enums.ShareChannel;

public class ShareManager {
    /**
     * Built once with this manager, so the listener can create ShareLoginBean instances, which
     * need an enclosing ShareManager.
     */
    private UMAuthListener authListener = new ShareAuthListener(this);
    private UMShareAPI shareApi;

    private static class InstanceHolder {
        private static final ShareManager instance = new ShareManager();

        private InstanceHolder() {
        }
    }

    public static ShareManager getInstance() {
        return InstanceHolder.instance;
    }

    private ShareManager() {
    }

    /**
     * A non-static inner class, so each bean belongs to a ShareManager instance. ShareAuthListener
     * sets code to 200 on success, 201 on error and 202 on cancel.
     */
    public class ShareLoginBean {
        private String accessToken;
        private String code;
        private String gender;
        private String iconUrl;
        private SHARE_MEDIA media;
        private String name;
        private String openid;
        private String unionId;

        public ShareLoginBean(SHARE_MEDIA media, String code, String openid, String name, String iconUrl, String gender, String accessToken, String unionId) {
            this.media = media;
            this.code = code;
            this.openid = openid;
            this.name = name;
            this.iconUrl = iconUrl;
            this.gender = gender;
            this.accessToken = accessToken;
            this.unionId = unionId;
        }

        public String getAccessToken() {
            return this.accessToken;
        }

        public String getCode() {
            return this.code;
        }

        public String getIconUrl() {
            return this.iconUrl;
        }

        public String getName() {
            return this.name;
        }

        public String getOpenid() {
            return this.openid;
        }

        public SHARE_MEDIA getMedia() {
            return this.media;
        }

        public String getUnionId() {
            return this.unionId;
        }

        public String toString() {
            return "OtherLoginBean{type=" + this.media + ", code='" + this.code + '\'' + ", openid='" + this.openid + '\'' + ", name='" + this.name + '\'' + ", iconurl='" + this.iconUrl + '\'' + ", gender='" + this.gender + '\'' + ", accessToken='" + this.accessToken + '\'' + '}';
        }
    }

    public void login(Context context, ShareChannel shareChannel) {
        UMShareConfig uMShareConfig = new UMShareConfig();
        uMShareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(context).setShareConfig(uMShareConfig);
        // Channels other than QQ and WECHAT fall to default and start no login, so no bean is
        // posted.
        switch (shareChannel) {
            case QQ:
                loginQq(context);
                break;
            case WECHAT:
                loginWeChat(context);
                break;
            default:
                break;
        }
    }

    private void loginWeChat(Context context) {
        UMShareAPI uMShareAPI = UMShareAPI.get(context);
        this.shareApi = uMShareAPI;
        // The context is cast to Activity, so a context that is not an activity throws
        // ClassCastException.
        uMShareAPI.getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, this.authListener);
    }

    private void loginQq(Context context) {
        UMShareAPI uMShareAPI = UMShareAPI.get(context);
        this.shareApi = uMShareAPI;
        uMShareAPI.getPlatformInfo((Activity) context, SHARE_MEDIA.QQ, this.authListener);
    }
}
