package com.syneren.library_x5;

import android.net.Uri;
import android.view.View;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Shows the page's load progress and title in the title bar, and answers the page's file inputs:
 * the callback is kept on the screen and the screen's chooser (pictures or files) is opened.
 */
public class X5WebChromeClient extends WebChromeClient {
    final X5WebActivity activity;

    X5WebChromeClient(X5WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.binding.webProgressBar.setProgress(newProgress);
        activity.binding.webProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.binding.titleText.setText(title);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        activity.filePathCallback = callback;
        activity.openFileChooser();
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        activity.filePathCallbacks = callback;
        activity.fileChooserParams = params;
        activity.openFileChooser();
        return true;
    }
}
