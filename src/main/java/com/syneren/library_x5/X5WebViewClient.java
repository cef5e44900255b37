package com.syneren.library_x5;

import com.tencent.smtt.sdk.WebViewClient;

/**
 * The web view's own client until its screen sets one: having a client keeps the links a page opens
 * in this web view (without one they open in the browser).
 */
public class X5WebViewClient extends WebViewClient {
    X5WebViewClient(X5WebView webView) {
    }
}
