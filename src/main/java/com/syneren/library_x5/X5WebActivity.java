/*
 * Hosts an X5 WebView page and connects it to native features. The page URL comes from the "url"
 * intent extra or, failing that, from a push-notification payload, and a JsBridge registered as
 * "jsAndroid" lets the page call in. Native results travel back as RxBus events, which are handled
 * only while the activity is resumed. These results are usually turned by buildJsCall into a
 * javascript: URL that calls receiveMsgFromNative. File chooser requests from the page are held as
 * pending callbacks and answered from onActivityResult with picked files, picked images re-saved
 * to cache, or null on cancel.
 */
package com.syneren.library_x5;

import com.lzy.okgo.request.base.Request;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.syneren.library_baidumap.LocationEvent;
import com.syneren.library_x5.databinding.ActivityX5Binding;
import com.syneren.library_x5.event.BridgeMessage;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.FileHelper;
import com.syneren.librarybase.util.MessageClickHandler;
import com.syneren.librarybase.util.PermissionManager;
import com.syneren.librarybase.util.PictureSelectorHelper;
import com.syneren.librarybase.util.ShareHelper;
import com.syneren.librarybase.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.base.BaseActivity;
import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.image.ImageLoaderEngine;
import me.andy.mvvmhabit.util.LoadingDialogManager;
import me.andy.mvvmhabit.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/library_x5/X5WebActivity")
public class X5WebActivity extends BaseActivity<ActivityX5Binding, BaseViewModel> {
    private X5WebView webView;
    /**
     * Bus subscription created in onResume and removed in onPause, so bus events reach this page
     * only while it is in the foreground.
     */
    private Disposable subscription;
    String defaultText = "";
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Decoded images gathered by handleImagePickerResult before they are written to cache; emptied
     * at the end of each call.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Set by a bridge message of type 3. While it is non-empty, back navigation is passed to the
     * page as a "goBack" message instead of moving back in the WebView history.
     */
    private String lastPayload;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_x5;
    }

    @Override
    public int initVariableId() {
        return VariableIds.variableId;
    }

    /**
     * Routes results by request code. The 101 result is forwarded to the page. Image picker
     * results (PictureConfig.CHOOSE_REQUEST or 909) are converted and handed to the pending
     * chooser callback, and 10000 is the code openFileChooserIntent uses. A cancelled result
     * answers any pending callbacks with null so the page's file input is released.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {//二维码选择结果
                if (data == null) {
                    return;
                }
                String scanResult = data.getStringExtra("codedContent");
                if (!EmptyChecker.getInstance().isEmpty(scanResult)) {
                    // The scanned text is escaped and passed to receiveMsgFromNative; an empty
                    // result sends nothing.
                    loadUrl(buildJsCall(scanResult));
                }
            } else {
                if (requestCode == PictureConfig.CHOOSE_REQUEST ||
                        requestCode == 909) {//照片选择结果
                    handleImagePickerResult(data);
                } else if (requestCode == 10000) {//文件选择结果
                    // With no pending callback there is nobody to receive the file, so the result
                    // is dropped.
                    if (filePathCallback == null && filePathCallbacks == null) {
                        return;
                    }
                    Uri result = (data == null) ? null : data.getData();
                    // The array callback takes precedence and may receive several URIs. The single
                    // callback gets only the intent's data URI, which is null when the intent
                    // carries none.
                    if (filePathCallbacks != null) {
                        handleMultiFileResult(requestCode, resultCode, data);
                    } else if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(result);
                        filePathCallback = null;
                    }
                }
            }
        } else if (resultCode == RESULT_CANCELED) {//未选择结果，重置回调
            resetFileCallbacks();
        }
    }

    /**
     * Pending file chooser callbacks from the page, one taking a single URI and one taking an
     * array. Each is set to null right after it is answered, so a request is answered once.
     */
    ValueCallback<Uri> filePathCallback;
    ValueCallback<Uri[]> filePathCallbacks;
    WebChromeClient.FileChooserParams fileChooserParams;

    /**
     * Uses a one-shot "choiceFile" preference flag. When it is true the system picker opens
     * directly; otherwise storage permission is requested under the label "打开相册", the same text
     * the bus handler in onResume matches to open the image picker. The flag is reset to false on
     * every call, so the next call asks for permission again unless the flag is set in between.
     */
    final void openFileChooser() {//打开文件选择框
        LogUtils.log(Boolean.valueOf(SPUtils.getInstance().getBoolean("choiceFile")));
        if (SPUtils.getInstance().getBoolean("choiceFile")) {
            openFileChooserIntent();
        } else {
            PermissionManager.getInstance().requestPermissions(this, "打开相册", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        SPUtils.getInstance().put("choiceFile", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the stored "url" preference each time the page is created.
        SPUtils.getInstance().put("url", "");
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The left title button goes back in page history when possible, or lets the page handle
        // it, and otherwise closes the activity. The right button always closes.
        binding.titleLeftLayout.setOnClickListener(v -> {
            goBackOrFinish();
        });
        binding.titleRightIcon.setOnClickListener(v -> finish());

        String url = "";
        try {
            // A missing or empty "url" extra falls back to the push-notification payload. Any
            // exception here is only logged, and loading continues with whatever url holds.
            url = getIntent().getStringExtra("url");
            if (EmptyChecker.getInstance().isEmpty(url)) {
                handleNotificationIntent();
            }
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
        LogUtils.log(("H5地址：" + url));
        // Creating the view with a null attribute set goes through the two-argument constructor,
        // which applies the JavaScript, storage and cache settings. The one-argument constructor
        // would skip them.
        webView = new X5WebView(this, null);
        binding.webFrame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Replaces the client the view installed in its own constructor.
        webView.setWebViewClient(new CloseWebViewClient(this));
        webView.setWebChromeClient(new X5WebChromeClient(X5WebActivity.this));
        webView.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimetype, contentLength) -> {
            LogUtils.log(Long.valueOf(contentLength));
            // Download handling is posted to the UI thread because it shows a permission dialog
            // and a loading dialog.
            X5WebActivity.this.runOnUiThread(new DownloadRunnable(downloadUrl, contentDisposition, mimetype));
        });
        // Page scripts reach native code through window.jsAndroid.
        webView.addJavascriptInterface(new JsBridge(this), "jsAndroid");
        webView.loadUrl(url);
        // The cookie manager is created and synced after the first load has been started.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Holds one download's URL, Content-Disposition and MIME type. On run it requests storage
     * permission and, once granted, fetches the file with a GET into the cache directory under a
     * derived file name. A refusal, or any exception thrown while setting up, shows a toast.
     */
    class DownloadRunnable implements Runnable {
        private String url;
        private String contentDisposition;
        private String mimeType;

        public DownloadRunnable(String url, String contentDisposition, String mimeType) {
            this.url = url;
            this.contentDisposition = contentDisposition;
            this.mimeType = mimeType;
        }

        @Override
        public void run() {
            try {
                RxPermissions rxPermissions = new RxPermissions(X5WebActivity.this);
                RxSubscriptions.add(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        LoadingDialogManager.getInstance().show(X5WebActivity.this, "请稍后...");
                        LogUtils.log(url);
                        LogUtils.log(contentDisposition);
                        LogUtils.log(mimeType);
                        String suggestedFilename;
                        // For octet-stream responses the name is everything after "filename=",
                        // URL-decoded as UTF-8 with double quotes removed. For example,
                        // attachment; filename="a%20b.pdf" gives "a%20b.pdf" with quotes, then a
                        // b.pdf. Other types use URLUtil.guessFileName.
                        if ("application/octet-stream".equals(mimeType) && contentDisposition.contains("filename=")) {
                            String fileName = contentDisposition.substring(contentDisposition.indexOf("filename=") + 9);
                            String decodeFileName = URLDecoder.decode(fileName, "UTF-8");
                            suggestedFilename = decodeFileName.replace("\"", "");
                        } else {
                            suggestedFilename = URLUtil.guessFileName(url, contentDisposition, mimeType);
                        }
                        LogUtils.log(suggestedFilename);
                        Request request = com.lzy.okgo.OkGo.get(url);
                        // Inside the lambda, this still refers to the DownloadRunnable, so the
                        // request is tagged with the runnable that started it.
                        request.tag(this);
                        ((com.lzy.okgo.request.GetRequest) request).execute(new DownloadCallback(this, FileHelper.getInstance().getCacheDirPath(), suggestedFilename));
                    } else {
                        ToastUtil.showToast(X5WebActivity.this, "权限获取失败");
                    }
                }));
            } catch (Exception e) {
                LogUtils.log(e);
                ToastUtil.showToast(X5WebActivity.this, "下载文件出错");
            }
        }
    }

    /**
     * Tears down the WebView by hiding it, removing its children, destroying it and clearing the
     * field, so later code sees null. It is sent from onDestroy, so it runs in a later main-loop
     * pass rather than inline.
     */
    @SuppressLint("HandlerLeak")
    class WebViewDestroyHandler extends Handler {
        SoftReference<Activity> activityRef;

        WebViewDestroyHandler(Activity activity) {
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The null check makes a second teardown message harmless.
            if (webView != null) {
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setVisibility(View.GONE);
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        }
    }

    // 通过Handler释放WebView
    @Override
    protected void onDestroy() {
        // The handler is built on the main thread during onDestroy, so the WebView is released
        // after super.onDestroy returns. The handler never reads the message code.
        WebViewDestroyHandler handler = new WebViewDestroyHandler(this);
        handler.sendEmptyMessage(0xfff);
        super.onDestroy();
    }

    // android 物理按键返回键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with page history is handled like the title back button. Otherwise the default key
        // handling applies, which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                goBackOrFinish();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RxSubscriptions.remove(subscription);
    }

    /**
     * Answers any waiting chooser with null and forgets it, so the page's pending file input is
     * released.
     */
    private void resetFileCallbacks() {//重置文件选择回调对象
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (filePathCallbacks != null) {
            filePathCallbacks.onReceiveValue(null);
            filePathCallbacks = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Receives every object posted on RxBus while resumed. Strings starting with "http" are
        // loaded as pages, and two fixed texts open the gallery or the camera. BridgeMessage,
        // LocationEvent and ShareHelper.ShareContent payloads become a script call. Only a result
        // starting with "javascript" is loaded, so an empty result does nothing.
        subscription = RxBus.getDefault().toObservable(Object.class).subscribe(payload -> {
            if (EmptyChecker.getInstance().isEmpty(payload)) return;
            String jsCall = "";
            if (payload instanceof String) {
                String text = (String) payload;
                if (text.startsWith("http")) {
                    webView.loadUrl(text);
                } else {
                    switch (text) {
                        case "打开相册":
                            openImagePicker(X5WebActivity.this);
                            break;
                        case "打开相机":
                            PictureSelectorHelper.getInstance().openCamera(X5WebActivity.this);
                            break;
                    }
                }
            } else if (payload instanceof BridgeMessage) {
                BridgeMessage message = (BridgeMessage) payload;
                int action = message.getType();
                switch (action) {
                    case 1:
                        jsCall = buildJsCall(message.getData());
                        break;
                    // For type 2, the data "true" also goes back one page. The data itself becomes
                    // the script, so it runs only if it is a javascript: URL.
                    case 2:
                        String data = message.getData();
                        if (data.equals("true")) {
                            webView.goBack();
                        }
                        jsCall = data;
                        break;
                    // Type 3 only records the data for goBackOrFinish and sends nothing to the
                    // page.
                    case 3:
                        lastPayload = message.getData();
                        break;
                    case 4:
                        jsCall = buildJsCall(message.getData());
                        break;
                }
            } else if (payload instanceof LocationEvent) {
                LocationEvent event = (LocationEvent) payload;
                // A successful fix is sent as a JSON object whose coordinates are strings, for
                // example {"latitude":"31.2","longitude":"121.4",...} plus the address fields. A
                // failure shows a toast and sends nothing.
                if (event.isSuccess()) {
                    JSONObject info = new JSONObject();
                    info.put("latitude", event.getLatitude() + "");
                    info.put("longitude", event.getLongitude() + "");
                    info.put("country", event.getCountry());
                    info.put("province", event.getProvince());
                    info.put("city", event.getCity());
                    info.put("district", event.getDistrict());
                    info.put("street", event.getStreet());
                    info.put("streetnum", event.getStreetNum());
                    jsCall = buildJsCall(info.toString());
                } else {
                    ToastUtil.showError(X5WebActivity.this, "定位失败", false);
                }

            } else if (payload instanceof ShareHelper.ShareContent) {
                ShareHelper.ShareContent event = (ShareHelper.ShareContent) payload;
                jsCall = buildJsCall(event.getContent());
            }
            if (jsCall.startsWith("javascript")) {
                loadUrl(jsCall);
            }
        });
        RxSubscriptions.add(subscription);

    }

    /**
     * With history, back goes to the previous WebView page unless lastPayload is set; in that case
     * the page receives "goBack" and handles it itself. Without history, the activity finishes.
     */
    private void goBackOrFinish() {
        if (webView != null && webView.canGoBack()) {
            if (EmptyChecker.getInstance().isEmpty(lastPayload)) {
                webView.goBack();
            } else {
                loadUrl(buildJsCall("goBack"));
            }
        } else {
            finish();
        }
    }

    /**
     * 页面调转
     *
     * @param url
     */
    private void loadUrl(String url) {
        // Empty URLs are ignored, so callers may pass a result that turned out empty.
        LogUtils.log(url);
        if (EmptyChecker.getInstance().isEmpty(url)) return;
        webView.loadUrl(url);
    }

    /**
     * Reads the notification JSON from the intent's data URI or, if that is empty, from the
     * "JMessageExtra" extra. Its "n_extras" object must hold string "messageCode" and
     * "messageCategory" values. These go to MessageClickHandler after "接收到新推送消息" is posted on
     * RxBus. Malformed JSON is logged and nothing else happens.
     */
    private void handleNotificationIntent() {//处理推送消息
        String extra = null;
        if (getIntent().getData() != null) {
            extra = getIntent().getData().toString();
        }
        if (EmptyChecker.getInstance().isEmpty(extra) && getIntent().getExtras() != null) {
            extra = getIntent().getExtras().getString("JMessageExtra");
        }
        if (EmptyChecker.getInstance().isEmpty(extra)) {
            return;
        }
        try {
            JSONObject notificationJsonObject = new JSONObject(extra);
            Object extras = notificationJsonObject.get("n_extras");
            JSONObject extrasJson = (JSONObject) extras;
            String messageCode = (String) extrasJson.get("messageCode");
            String messageCategory = (String) extrasJson.get("messageCategory");
            RxBus.getDefault().post("接收到新推送消息");
            MessageClickHandler.getInstance().clickMessage(this, messageCategory, messageCode);
        } catch (JSONException e) {
            LogUtils.logError("parse notification error");
        }
    }

    /**
     * Builds a javascript: URL that calls receiveMsgFromNative with one single-quoted string.
     * Backslashes are doubled first so the escapes added next are not doubled again. Quotes,
     * newlines and carriage returns are backslash-escaped, and % becomes %25 so a literal %
     * survives URL decoding. Example: it's 50% gives javascript:receiveMsgFromNative('it\'s
     * 50%25'). A null param is concatenated as the text null.
     */
    private String buildJsCall(String param) {
        // 转义参数，防止拼接进脚本后被注入
        String escaped = param == null ? null : param.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r").replace("%", "%25");
        return "javascript:receiveMsgFromNative('" + escaped + "')";
    }

    /**
     * Writes the bitmap as a quality-100 JPEG, named by the current time in milliseconds, in the
     * app cache directory and returns its file URI. Any failure while writing returns null.
     */
    public static Uri saveBitmapToCache(Context inContext, Bitmap bitmap) {
        File file = new File(inContext.getCacheDir() + File.separator + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            file = null;
        }
        if (file == null) {
            return null;
        }
        return Uri.fromFile(file);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleMultiFileResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 10000 && filePathCallbacks != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            filePathCallbacks.onReceiveValue(results);
            filePathCallbacks = null;
        }

    }

    /**
     * Reads the maximum image count from the "selectImageNumMax" preference. Above 1, the gallery
     * opens in multiple mode with the minimum taken from "selectImageNumMin"; otherwise it opens
     * in single mode allowing 0 or 1 image. Both modes compress and report under
     * PictureConfig.CHOOSE_REQUEST. The maximum is reset to 1 afterwards, so it must be set again
     * before each multi-select.
     */
    public void openImagePicker(FragmentActivity activity) {//打开照片选择
        int selectImageNumMax = SPUtils.getInstance().getInt("selectImageNumMax");
        if (selectImageNumMax > 1) {
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(ImageLoaderEngine.getInstance())
                    .maxSelectNum(selectImageNumMax)
                    .minSelectNum(SPUtils.getInstance().getInt("selectImageNumMin"))
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .withAspectRatio(1, 1)
                    .hideBottomControls(true)
                    .isGif(false)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(true)//圆形裁剪
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .minimumCompressSize(100)
                    .synOrAsy(true)
                    .scaleEnabled(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {//单张选择
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(ImageLoaderEngine.getInstance())
                    .maxSelectNum(1)
                    .minSelectNum(0)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .withAspectRatio(1, 1)
                    .hideBottomControls(true)
                    .isGif(false)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(true)//圆形裁剪
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .minimumCompressSize(100)
                    .synOrAsy(true)
                    .scaleEnabled(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
        SPUtils.getInstance().put("selectImageNumMax", 1);
    }

    /**
     * Opens the system picker for any openable file type; the result returns to onActivityResult
     * under 10000.
     */
    private void openFileChooserIntent() {//打开文件选择框
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 10000);
    }

    /**
     * Decodes each selected image's compressed path into a Bitmap. The chain has no scheduler, so
     * each subscribe runs at once and bitmaps is filled before the loop ends. A failed decode
     * yields null, which RxJava reports to the error consumer, so that image is skipped.
     */
    private void handleImagePickerResult(Intent data) {//处理照片选择结果
        for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
            RxSubscriptions.add(Observable.just(PictureSelector.obtainMultipleResult(data).get(i).getCompressPath())
                    .map(File::new)
                    .map(Uri::fromFile)
                    .map(uri -> {
                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return bitmap;
                    }).subscribe(bitmap -> {
                bitmaps.add(bitmap);
            }, throwable -> LogUtils.logError(throwable.toString())));
        }

        // Each bitmap is re-saved to cache and its URI passed on: all URIs go to the array
        // callback, only the first to the single callback. If no image decoded, any waiting
        // callbacks get null through resetFileCallbacks.
        if (bitmaps.size() > 0) {
            Uri[] uris = new Uri[bitmaps.size()];
            for (int i = 0; i < bitmaps.size(); i++) {
                uris[i] = saveBitmapToCache(X5WebActivity.this, bitmaps.get(i));
            }
            if (filePathCallback == null && filePathCallbacks == null) {
                bitmaps.clear();
                return;
            }
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(uris);
                filePathCallbacks = null;
            } else {
                filePathCallback.onReceiveValue(uris[0]);
                filePathCallback = null;
            }
        }
        bitmaps.clear();
        resetFileCallbacks();
    }
}
