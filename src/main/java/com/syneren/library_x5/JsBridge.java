/*
 * Methods marked @JavascriptInterface are called by page JavaScript in a WebView. Most calls do
 * one of two things: store a setting in SPUtils preferences for a later native step to read, or
 * post a BridgeMessage on the RxBus for a subscriber to act on. The message types used here are 1
 * for the hashed device id, 2 and 3 for strings passed through from the page, and 4 for brand plus
 * model. Scanning and location need the UI, so they are posted to the main thread through
 * mainHandler. The context is cast to FragmentActivity on the permission paths, so it must be one
 * there.
 */
package com.syneren.library_x5;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.syneren.library_baidumap.LocationHelper;
import com.syneren.library_x5.event.BridgeMessage;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.PhoneInfo;
import com.syneren.librarybase.util.ShareHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.util.LogUtils;

/**
 * 前端与app交互接口
 */
public class JsBridge {
    /**
     * 上下文
     */
    Context context;

    /**
     * Bound to the main looper, so runnables posted from the JavaScript call thread run on the UI
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsBridge(Context context) {
        this.context = context;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    @android.webkit.JavascriptInterface
    public void shareText(String desc) {
    }

    /**
     * Share errors are logged and swallowed, so no exception propagates back into the JavaScript
     * call.
     */
    @android.webkit.JavascriptInterface
    public void shareHref(String href) {
        try {
            ShareHelper.getInstance().share(context,href);
        }catch (Exception e){
            LogUtils.log(e.toString());
        }
    }

    @android.webkit.JavascriptInterface
    public void openImage(String url) {
    }

    @android.webkit.JavascriptInterface
    public void canGoBack(String id) {
        try {
            // Type 2 carries the page's string unchanged; the subscriber decides what it means.
            RxBus.getDefault().post(new BridgeMessage(2, id));
        }catch (Exception e){
            canGoBack("true");
        }

    }


    @android.webkit.JavascriptInterface
    public void fromOA(String content) {
        try {
            // Type 3 forwards the page's content string as is.
            RxBus.getDefault().post(new BridgeMessage(3, content));
        }catch (Exception e){
            canGoBack("oa");
        }
    }

    /**
     * 裁剪大小
     *
     * @param aspectX    宽
     * @param aspectY    高
     * @param aspectSize 多大
     */
    @android.webkit.JavascriptInterface
    public void getWeightAndHeight(int aspectX, int aspectY, int aspectSize) {
        // Stored under the keys aspectX, aspectY and aspectSize for a later crop step to read;
        // nothing is returned to the page.
        SPUtils.getInstance().put("aspectX", aspectX);
        SPUtils.getInstance().put("aspectY", aspectY);
        SPUtils.getInstance().put("aspectSize", aspectSize);
    }

    /**
     * 是否裁剪
     */
    @android.webkit.JavascriptInterface
    public void photoNoClip(boolean isNoClip) {
        // Stored as a preference flag, not acted on here.
        SPUtils.getInstance().put("isNoClip", isNoClip);
    }

    /**
     * 图片最大最少选择
     */
    @android.webkit.JavascriptInterface
    public void selectImageNum(int min, int max) {
        // Saved as two separate integer preferences; the values are stored as given, with no check
        // that min is at most max.
        SPUtils.getInstance().put("selectImageNumMax", max);
        SPUtils.getInstance().put("selectImageNumMin", min);
    }

    /**
     * 文件选择
     */
    @android.webkit.JavascriptInterface
    public void choiceFile() {
        SPUtils.getInstance().put("choiceFile", true);
    }

    @android.webkit.JavascriptInterface
    public void getIdfv() {
        try {
            // Type 1 carries the MD5 hex id built by getDeviceId.
            RxBus.getDefault().post(new BridgeMessage(1, getDeviceId(context)));
        }catch (Exception e){
            this.getIdfv();
        }
    }


    @android.webkit.JavascriptInterface
    public void locationService() {
        try {
            // 和 JS 的交互在子线程中,而操作 UI 的代码块必须在 UI 线程中
            mainHandler.post(new LocationRunnable());
        }catch (Exception e){
            LogUtils.log(e.toString());
            this.locationService();
        }

    }

    @android.webkit.JavascriptInterface
    public void scanBtn() {
        this.scan();
    }

    @android.webkit.JavascriptInterface
    public void scan() {
        LogUtils.log("scan");
        // 和 JS 的交互在子线程中,而操作 UI 的代码块必须在 UI 线程中
        try {
            mainHandler.post(new ScanRunnable());
        }catch (Exception e){
            LogUtils.log(e.toString());
            this.scan();
        }

    }


    @android.webkit.JavascriptInterface
    public void saveImage(String imageUrl) {
        // Kept in a field rather than passed along, because SaveImageObserver receives only this
        // bridge. Each call overwrites the previous URL.
        this.imageUrl = imageUrl;
        // The permission request is tied to the activity, so the context must be a
        // FragmentActivity here.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SaveImageObserver(this));
    }

    @android.webkit.JavascriptInterface
    public void getDeviceName() {
        // Type 4 carries brand and model joined with no separator, e.g. brand "abc" and model "X1"
        // give "abcX1".
        RxBus.getDefault().post(new BridgeMessage(4, getBrand() + getModel()));
    }

    /**
     * Runs on the main thread. It requests storage-read and camera permissions together and hands
     * the result to PermissionObserver, which receives this runnable.
     */
    class ScanRunnable implements Runnable {
        /**
         * Gives PermissionObserver, which only receives the runnable, a way to reach the outer
         * bridge.
         */
        final JsBridge bridge = JsBridge.this;

        @Override
        public void run() {
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA).subscribe(new PermissionObserver(this));
        }

    }

    class LocationRunnable implements Runnable {

        @Override
        public void run() {
            LocationHelper.getInstance().requestLocationPermission((FragmentActivity) context);
        }

    }

    String imageUrl;

    /**
     * Concatenates ANDROID_ID with Build.SERIAL. It falls back to the phone number from PhoneInfo
     * when EmptyChecker reports the result empty, then returns the MD5 hex of that string. If MD5
     * is unavailable, the unhashed string is returned instead.
     */
    private String getDeviceId(Context context) {

        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID) + Build.SERIAL;

        if (!EmptyChecker.getInstance().isNotEmpty(deviceId)) {
            deviceId = new PhoneInfo(context).getPhoneNumber();
        }
        try {
            return md5Hex(deviceId);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * 生成唯一码
     */
    private String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, which on Android is UTF-8.
        byte[] b = md5.digest(src.getBytes());
        StringBuilder sb = new StringBuilder();
        for (byte aB : b) {
            // Masking with 0xFF reads the byte as unsigned, and short results get a leading zero.
            // For example, byte 0x0A gives "a", padded to "0a", and byte -1 gives "ff". The 16
            // digest bytes therefore always yield 32 lowercase hex characters.
            String s = Integer.toHexString(0xFF & aB);
            if (s.length() < 2) {
                sb.append(0);
            }
            sb.append(s);
        }
        return sb.toString();
    }
}
