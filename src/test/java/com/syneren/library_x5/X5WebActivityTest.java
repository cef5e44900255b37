package com.syneren.library_x5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.sqlite.litepal.UserInfo;
import com.syneren.librarybase.util.WebNavigator;
import com.syneren.testsupport.AppHost;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import me.andy.mvvmhabit.bus.RxBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** W1 and W2: the web page screen, opened by WebNavigator or by a push notification. */
@RunWith(RobolectricTestRunner.class)
public class X5WebActivityTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** Opens url as the app does, through WebNavigator and its route. */
    static X5WebActivity openPage(String url) {
        WebNavigator.getInstance().openWebActivity(url);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(X5WebActivity.class.getName(), intent.getComponent().getClassName());
        X5WebActivity activity = Robolectric.buildActivity(X5WebActivity.class, intent).setup().get();
        AppHost.idle();
        return activity;
    }

    /** The platform web view X5 runs on here. */
    static WebView webView(X5WebActivity activity) {
        return (WebView) ((X5WebView) activity.binding.webFrame.getChildAt(0)).getView();
    }

    static JsBridge bridge(X5WebActivity activity) {
        return (JsBridge) shadowOf(webView(activity)).getJavascriptInterface("jsAndroid");
    }

    /** Opens a stand-in page, then follows a link to a second one, each load finishing. */
    static X5WebActivity openTwoPages() {
        String first = AppHost.server().baseUrl() + "/web/page/first.html";
        X5WebActivity activity = openPage(first);
        ShadowWebView web = shadowOf(webView(activity));
        assertEquals(first, web.getLastLoadedUrl());
        web.pushEntryToHistory(first);
        web.performSuccessfulPageLoadClientCallbacks();
        String second = AppHost.server().baseUrl() + "/web/page/second.html";
        webView(activity).loadUrl(second);
        web.pushEntryToHistory(second);
        AppHost.idle();
        return activity;
    }

    @Test
    public void w1BackGoesBackInThePageThenCloses() {
        X5WebActivity activity = openTwoPages();
        ShadowWebView web = shadowOf(webView(activity));
        assertEquals(View.GONE, activity.binding.webProgressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.titleRightIcon.getVisibility());

        activity.binding.titleLeftLayout.performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.binding.titleLeftLayout.performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void w1APageThatAskedForBackGetsGoBack() {
        X5WebActivity activity = openTwoPages();
        ShadowWebView web = shadowOf(webView(activity));
        bridge(activity).fromOA("oa");
        AppHost.idle();

        activity.binding.titleLeftLayout.performClick();
        assertEquals("javascript:receiveMsgFromNative('goBack')", web.getLastLoadedUrl());
        assertEquals(0, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void w2APushOpensItsMessage() {
        AppHost.server();
        UserInfo user = new UserInfo();
        user.setUserType("STUDENT");
        user.save();
        List<Object> bus = new ArrayList<>();
        Disposable d = RxBus.getDefault().toObservable(Object.class).subscribe(bus::add);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), X5WebActivity.class)
                .putExtra("JMessageExtra", "{\"n_extras\":{\"messageCode\":\"M7\",\"messageCategory\":\"WAIT_TO_DEAL\"}}");
        Robolectric.buildActivity(X5WebActivity.class, push).setup();
        AppHost.idle();
        d.dispose();
        assertTrue(bus.contains("接收到新推送消息"));
        waitFor(() -> AppHost.server().calls().contains("POST /ump/message/clickMessageToDeal"));
    }

    /** Idles the main looper until cond holds (work on other threads posts back to it). */
    static void waitFor(java.util.function.BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppHost.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
