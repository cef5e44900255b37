package com.syneren.library_x5;

import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The web page screen's client: links stay in the web view, and once a page has loaded the title
 * bar's close icon shows only when there is a page to go back to (on the first page the back arrow
 * closes the screen).
 */
public class CloseWebViewClient extends WebViewClient {
    final X5WebActivity activity;

    CloseWebViewClient(X5WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.binding.titleRightIcon.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
    }
}
