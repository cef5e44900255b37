/*
 * Clears cookies, caches and webview databases for both the system WebView stack and the X5 SDK.
 * It uses the LitePal application context, so it runs without an Activity. The steps run in order,
 * and any exception skips all remaining steps and is only logged.
 */
package com.syneren.library_x5.cache;

import android.webkit.CookieManager;

import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;

import me.andy.mvvmhabit.util.LogUtils;

import org.litepal.LitePalApplication;

public class WebCacheCleaner {
    public static void clearAll() {
        try {
            // Removal runs asynchronously; the callback only logs whether any session cookies were
            // removed.
            CookieManager.getInstance().removeSessionCookies(
                    value -> LogUtils.log(("清除缓存：" + value))
            );
            CookieSyncManager.createInstance(LitePalApplication.getContext());
            com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookie();
            QbSdk.clearAllWebViewCache(LitePalApplication.getContext(), true);

            // deleteDatabase returns false rather than throwing when the file does not exist, so a
            // missing database does not stop the sequence.
            LitePalApplication.getContext().deleteDatabase("webview.db");
            LitePalApplication.getContext().deleteDatabase("webviewCache.db");
            // 使用WebView再清除一次
            WebView systemWebView = new WebView(LitePalApplication.getContext());
            // Both throwaway WebViews here are the X5 class, because the imported WebView is
            // com.tencent.smtt.sdk.WebView. Each is destroyed right after its cache is cleared.
            systemWebView.clearCache(true);
            systemWebView.destroy();
            com.tencent.smtt.sdk.WebView x5WebView = new com.tencent.smtt.sdk.WebView(LitePalApplication.getContext());
            x5WebView.clearCache(true);
            x5WebView.destroy();
        } catch (Exception e) {
            LogUtils.log(("清除缓存报错：" + e.toString()));
        }
    }
}
