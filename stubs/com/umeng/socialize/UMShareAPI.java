// Stand-in for the UMeng share SDK's UMShareAPI (share / sign-in service, not served): signing in
// with a platform answers, on the main thread, with that platform's user as set by
// setPlatformUser (openid, unionid, name, iconurl, gender, accessToken), or reports failure when
// the platform has no user.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> users = new ConcurrentHashMap<>();
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** The user that signing in with media answers with; null makes that sign-in fail. */
    public static void setPlatformUser(SHARE_MEDIA media, Map<String, String> user) {
        if (user == null) {
            users.remove(media);
        } else {
            users.put(media, new HashMap<>(user));
        }
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(media);
            Map<String, String> user = users.get(media);
            if (user != null) {
                listener.onComplete(media, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(user));
            } else {
                listener.onError(media, UMAuthListener.ACTION_GET_PROFILE,
                        new IllegalStateException("sign-in with " + media + " failed"));
            }
        });
    }

    /** The platform apps' results come back through here; the stand-in has none pending. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
