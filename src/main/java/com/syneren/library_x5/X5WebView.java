/*
 * Configures an X5 WebView for hybrid pages. The attribute constructor installs its own client and
 * enables JavaScript, file access, zoom, DOM storage, geolocation and default caching. The
 * one-argument constructor only sets a background color.
 */
package com.syneren.library_x5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Client created with the view and installed by the two-argument constructor; a later
 * setWebViewClient call replaces it.
 */
public class X5WebView extends WebView {private WebViewClient webViewClient = new X5WebViewClient(this);

    /**
     * Sets no client and applies none of the settings below.
     */
    public X5WebView(Context context) {
        super(context);
        setBackgroundColor(85621);
    }
    /**
     * X5WebActivity uses this constructor with null attributes; the inner view is made clickable
     * after setup.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(webViewClient);
        this.configureSettings();
        this.getView().setClickable(true);
    }
    private void configureSettings() {
        // 支持JavaScript
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        // 允许JavaScript执行window.open()
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 允许访问文件
        webSetting.setAllowFileAccess(true);
        //设置网页布局类型：LayoutAlgorithm.NARROW_COLUMNS :适应内容大小
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 启用或禁用缩放
        webSetting.setSupportZoom(true);
        // 显示或隐藏缩放控制，如果启用缩放
        webSetting.setBuiltInZoomControls(true);
        // 使用宽视口
        webSetting.setUseWideViewPort(true);
        // 是否启用对多视窗的支持（通过JavaScript中window.open()打开新窗口）
        webSetting.setSupportMultipleWindows(false);
        // 设置是否支持应用程序缓存
        webSetting.setAppCacheEnabled(false);
        // 设置是否支持DOM存储API
        webSetting.setDomStorageEnabled(true);
        // 设置是否支持定位
        webSetting.setGeolocationEnabled(true);
        // 设置应用程序缓存内容的最大值
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // 设置是否显示缩放控制按钮
        webSetting.setDisplayZoomControls(false);
        // 设置插件状态
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //设置缓存的使用方式(这里为默认)
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);


        // The mixed content mode is set only where this platform API exists, which is Lollipop and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(2);
        }
    }
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }
}
