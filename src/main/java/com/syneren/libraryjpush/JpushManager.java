/*
 * Manages the JPush alias for the logged-in staff member. clearAlias reads the first stored
 * UserInfo and asks the server to delete its alias, using Basic auth built from the app key and
 * secret in the manifest meta-data. It then re-sets the same alias through DeleteAliasObserver, or
 * directly if building the request throws. setAlias saves the staff code under the "setAlias"
 * preference key and posts it to AliasHandler, which makes the actual JPush call. initPush sets
 * debug logging and must run before other JPush calls.
 */
package com.syneren.libraryjpush;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.sqlite.litepal.UserInfo;
import com.syneren.librarybase.util.Base64Encoder;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.RxUtils;

import org.litepal.LitePal;

public class JpushManager implements AliasClearable {
    /**
     * Package-visible so AliasHandler can pass it to JPushInterface.setAlias.
     */
    Context context;
    @SuppressLint("HandlerLeak")
    private final Handler aliasHandler = new AliasHandler(this);

    public JpushManager(Context context) {
        this.context = context;
    }

    public void deleteAlias() {
        // 10087 is the JPush sequence number for this delete, distinct from the 10086 used when
        // setting.
        JPushInterface.deleteAlias(context, 10087);
    }

    public void setAlias(String staffCode) {
        // An empty staff code is neither saved nor sent.
        if (EmptyChecker.getInstance().isEmpty(staffCode)) {
            return;
        }
        SPUtils.getInstance().put("setAlias",staffCode);
        // Message code 1001 with the staff code as obj is exactly what AliasHandler.handleMessage
        // expects.
        aliasHandler.sendMessage(aliasHandler.obtainMessage(1001, staffCode));
    }

    public void initPush(Context context, boolean debugMode) {
            JPushInterface.setDebugMode(debugMode);    // 设置开启日志
        JPushInterface.init(context);            // 初始化 JPush
    }

    @Override
    public void clearAlias() {
        UserInfo userInfo = LitePal.findFirst(UserInfo.class);
        // A missing UserInfo row becomes null, which the empty check below turns into an early
        // return.
        final String staffCode = userInfo == null ? null : userInfo.getStaffCode();
        if (EmptyChecker.getInstance().isEmpty(staffCode)) {
            return;
        }

        try {
            // Base64 of "appkey:secret"; for example, key "k" and secret "s" encode the bytes of
            // "k:s".
            String credential = Base64Encoder.encode((getMetaData(context, "JPUSH_APPKEY") +
                    ":" + getMetaData(context, "JPUSH_APP_SECRET")).getBytes());
            String authorization = "Basic " + credential;
            IdeaApi.getApiService().deleteAlias(staffCode, authorization, "application/json")
                    .compose(RxUtils.ioToMainTransformer()).subscribe(new DeleteAliasObserver(this, staffCode));
        } catch (Exception e) {
            // If either meta-data entry is missing, getMetaData throws and the alias is set
            // directly without the server call.
            setAlias(staffCode);
        }
    }

    private String getMetaData(Context context, String name) {
        Object value = null;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                value = applicationInfo.metaData.get(name);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Both failures are rethrown as RuntimeException, which clearAlias catches.
            throw new RuntimeException("Could not read the name in the manifest file.", e);
        }
        if (value == null) {
            throw new RuntimeException("The name '" + name + "' is not defined in the manifest file's meta data.");
        }
        return value.toString();
    }
}
