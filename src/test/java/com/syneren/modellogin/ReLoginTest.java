/*
 * Checks how the app handles a stored log-in that the server no longer accepts. When the token is
 * forgotten, the user is sent back to log-in with a notice shown once. When the token has expired,
 * a new token replaces the old one in the local database. Both tests sign in first and change the
 * server's state. They then start from the launcher's guide, whose start button leads on to a
 * request made with the stored token.
 */
package com.syneren.modellogin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.sqlite.litepal.Authentication;
import com.syneren.model_launch.GuideActivity;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.modellogin.activity.LoginMainActivity;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import campusserver.CampusServer;

/** A token the server refuses sends the user to log in again; an expired one is refreshed. */
@RunWith(RobolectricTestRunner.class)
public class ReLoginTest {
    private final LoginScreens screens = new LoginScreens();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        screens.closeAll();
        ARouter.getInstance().destroy();
    }

    /** The launcher with a stored log-in: its start taps through to the user info request. */
    private static void startFromGuide() {
        // Page 2 is the guide's last page, the one with the start button.
        GuideActivity guide = (GuideActivity) AppHost.launch();
        guide.binding.guidePager.setCurrentItem(2);
        AppHost.idle();
        // There is no idle after the click: each test waits on its own outcome instead.
        guide.binding.guideStart.performClick();
    }

    private PopupWindow reLoginNotice() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Only a popup holding the pr_confirm button counts as the re-login notice; any other
        // latest popup gives null.
        return popup != null && popup.getContentView().findViewById(R.id.pr_confirm) != null ? popup : null;
    }

    @Test
    public void aRefusedTokenLeadsToLogInWithTheNoticeShownOnce() {
        CampusServer server = AppHost.server();
        AppHost.signIn("20230001", "Campus2024");
        startFromGuide();
        AppHost.await(LoginScreens::mainScreenAsked);
        MainTabActivity main = screens.next(MainTabActivity.class);
        server.reset(); // the server no longer knows the token: its next answer is 30007
        // Opening a push notification makes the app send a request with the stored token, which
        // the reset server now refuses.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"ticket\":\"pt-20230001-notice\"}"));

        // nextOf passes over any screens started before the log-in screen.
        LoginMainActivity login = screens.nextOf(LoginMainActivity.class);
        // The main screen is finished on the way back to log-in.
        assertTrue(main.isFinishing());
        AppHost.await(() -> reLoginNotice() != null && reLoginNotice().isShowing());
        PopupWindow notice = reLoginNotice();
        notice.getContentView().findViewById(R.id.pr_confirm).performClick();
        assertFalse(notice.isShowing());
        // Confirming clears the reLogin flag in shared preferences, the state the second half of
        // the test relies on.
        assertFalse(SPUtils.getInstance().getBoolean("reLogin"));

        // Pausing and resuming the log-in screen is the point where a second notice could appear.
        screens.leaveAndReturn(login);
        // Waits a fixed 1.5 seconds of wall time so that any delayed popup has time to show.
        long end = System.currentTimeMillis() + 1500;
        AppHost.await(() -> System.currentTimeMillis() > end);
        // The latest popup is still the dismissed one, so no new notice was made.
        assertSame(notice, shadowOf(app).getLatestPopupWindow());
        assertFalse(notice.isShowing());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheNewOneStored() {
        CampusServer server = AppHost.server();
        AppHost.signIn("20230001", "Campus2024");
        // Keeps the signed-in token to compare with the refreshed one.
        String old = LitePal.findFirst(Authentication.class).getToken();
        server.expireTokens(); // the next answer to the token is 30006
        startFromGuide();

        // The wait ends only once the stored token has changed.
        AppHost.await(() -> !old.equals(LitePal.findFirst(Authentication.class).getToken()));
        assertTrue(server.tokens("20230001").contains(LitePal.findFirst(Authentication.class).getToken()));
        // The server has dropped the old token, not just added a new one beside it.
        assertFalse(server.tokens("20230001").contains(old));
    }
}
