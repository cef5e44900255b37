/*
 * Receives JPush broadcasts and branches on the intent action. Most actions are only logged, and a
 * received notification also posts an event on RxBus. Before branching, onReceive calls
 * describeBundle, which logs the extras and also stores any "ticket" value from the EXTRA JSON
 * into a field. When a notification is opened, the receiver either shows a tips popup, if the
 * current user has no openId, or fetches the push content for that ticket. PushSuccessObserver
 * then handles the response.
 */
package com.syneren.libraryjpush;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;

import java.util.Iterator;
import java.util.List;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePalApplication;

/**
 * 处理极光推送
 */
public class MyJpushBroadcastReceiver extends BroadcastReceiver {

    /**
     * Holds the last "ticket" found by describeBundle; it stays empty if no EXTRA JSON carried
     * one, and fetchPushContent sends it as is.
     */
    private String ticket = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // This call must come before the action checks, because it fills ticket for the
            // NOTIFICATION_OPENED branch; a null bundle throws here and is caught below.
            LogUtils.d(("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + describeBundle(bundle)));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.d(("[MyReceiver] 接收Registration Id : " + regId));
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.d(("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE")));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.d("[MyReceiver] 接收到推送下来的通知");
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtils.d(("[MyReceiver] 接收到推送下来的通知的ID: " + notificationId));
                // Subscribers listening on RxBus for this string are told that a new notification
                // arrived.
                RxBus.getDefault().post("接收到新推送消息");
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.d("[MyReceiver] 用户点击打开了通知");
                ////判断当前登录的账号openId是否为空，为空就消息已由其他设备接收
                if (EmptyChecker.getInstance().isEmpty(CurrentUserStore.getInstance().getCurrentUser().getOpenId())) {
                    new TipsPopup(LitePalApplication.getContext(),
                            "消息已由其他设备接收！", R.mipmap.tips_icon).showPopupWindow();
                    return;
                }
                fetchPushContent(context);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.d(("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA")));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            } else {
                LogUtils.d(("[MyReceiver] Unhandled intent - " + intent.getAction()));
            }
        } catch (Exception e) {
            // Any failure, including a null bundle or null current user, is only printed, so the
            // receiver does not crash.
            e.printStackTrace();
        }
    }

    // 打印所有的 intent extra 数据
    private String describeBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // These two keys are read with typed getters because they hold an int and a boolean
            // rather than strings.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // Empty extra data adds nothing to the description and leaves ticket unchanged.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.w("This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String jsonKey = it.next();
                        // For EXTRA {"ticket":"abc"}, ticket becomes "abc" and the line
                        // "key:cn.jpush.android.EXTRA, value: [ticket - abc]" is appended.
                        if ("ticket".equals(jsonKey))
                            ticket = json.optString(jsonKey);
                        sb.append("\nkey:").append(key).append(", value: [")
                                .append(jsonKey).append(" - ").append(json.optString(jsonKey))
                                .append("]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON only logs an error, and ticket keeps whatever it held before.
                    LogUtils.e("Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void fetchPushContent(Context context) {
        // The current activity list is only logged and plays no part in the request.
        List<Activity> list = ActivityUtils.getActivityList();
        for (Activity activity : list) {
            LogUtils.d(("------>" + activity));
        }
        // The ticket is used both as a request argument and in the signed path; ticket "abc" signs
        // "/ticket/abc".
        IdeaApi.getApiService().getPushContent(ticket,
                RequestParams.getInstance().signParams(RequestParams.getInstance().getCommonParams(),
                        String.format("/ticket/%s", ticket))).compose(RxUtils.ioToMainTransformer())
                .subscribe(new PushSuccessObserver(this, context));
    }

}
