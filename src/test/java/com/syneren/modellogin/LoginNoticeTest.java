/*
 * Taps the log-in notes link and checks that the web activity both receives the notes URL and
 * actually loads it. tearDown destroys every screen opened and resets ARouter.
 */
package com.syneren.modellogin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.library_x5.X5WebActivity;
import com.syneren.library_x5.X5WebView;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The log-in notes open in the web page. */
@RunWith(RobolectricTestRunner.class)
public class LoginNoticeTest {
    private final LoginScreens screens = new LoginScreens();

    @After
    public void tearDown() {
        screens.closeAll();
        ARouter.getInstance().destroy();
    }

    @Test
    public void theFirstNonEmptyNotesUrlOpensInTheWebPage() {
        LoginScreens.tap(screens.openLogin(), "登录须知");
        // next asserts that the app's next started activity is the web page.
        X5WebActivity page = screens.next(X5WebActivity.class);

        // the seed has no APP_LOGIN_NOTES_URL, so the H5 one opens
        assertEquals("http://campus.example/login-notes", page.getIntent().getStringExtra("url"));
        // The X5 wrapper is the frame's first child; its getView() is cast to a platform WebView
        // so Robolectric's shadow can report what it loaded.
        WebView web = (WebView) ((X5WebView) page.binding.webFrame.getChildAt(0)).getView();
        // Matching the intent's extra shows the page loaded exactly the URL it was given.
        assertEquals("http://campus.example/login-notes", shadowOf(web).getLastLoadedUrl());
    }
}
