/*
 * Logs in through the path the user takes. openLogin launches the app, moves the guide pager to
 * index 2, taps start, and builds the log-in activity from the intent that started. It keeps the
 * controller so that tearDown can pause, stop and destroy the activity. logIn types both inputs,
 * taps log-in and returns the server's request count from before the tap, and callsSince slices
 * the requests made after that count. Outcomes are read from the server's calls and tokens, the
 * LitePal tables and the started intents.
 */
package com.syneren.modellogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.sqlite.litepal.Authentication;
import com.syneren.librarybase.sqlite.litepal.MainTab;
import com.syneren.librarybase.sqlite.litepal.UserInfo;
import com.syneren.model_launch.GuideActivity;
import com.syneren.modellogin.activity.LoginMainActivity;
import com.syneren.modellogin.activity.LoginSettingPasswordActivity;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import campusserver.CampusServer;

/** Log in with account and password, from the launcher's guide to the log-in screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginMainActivityTest {
    private CampusServer server;
    private ActivityController<LoginMainActivity> controller;
    private LoginMainActivity login;

    @Before
    public void openLogin() {
        server = AppHost.server();
        GuideActivity guide = (GuideActivity) AppHost.launch();
        guide.binding.guidePager.setCurrentItem(2);
        AppHost.idle();
        guide.binding.guideStart.performClick();
        AppHost.idle();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(LoginMainActivity.class, next).setup();
        login = controller.get();
        AppHost.idle();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy(); // its RxBus subscriptions end with it
        ARouter.getInstance().destroy();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Types the account and password and taps log-in; returns the count of requests before. */
    private int logIn(String account, String password) {
        // Counted before typing and tapping, so the returned number marks where this attempt's
        // requests begin.
        int before = server.calls().size();
        login.binding.accountInput.setText(account);
        login.binding.passwordInput.setText(password);
        AppHost.idle();
        login.binding.btnLogin.performClick();
        AppHost.idle();
        return before;
    }

    private List<String> callsSince(int before) {
        List<String> calls = server.calls();
        return calls.subList(before, calls.size());
    }

    /** The app started the main screen. */
    private boolean mainScreenAsked() {
        // peek leaves the intent queued, so a later check can still take it.
        Intent next = shadowOf(app()).peekNextStartedActivity();
        return next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals("com.syneren.model_main.ui.MainTabActivity");
    }

    @Test
    public void rightPasswordStoresTheUserAndOpensTheMainScreen() {
        int before = logIn("20230001", "Campus2024");
        // Log-in completes in the background, so the test waits for the started intent before
        // reading the stored data.
        AppHost.await(this::mainScreenAsked);

        assertTrue(callsSince(before).contains("GET /ump/theme/getThemeAPPEnd"));
        Authentication auth = LitePal.findFirst(Authentication.class);
        assertEquals("op-20230001", auth.getOpenId());
        assertTrue(server.tokens("20230001").contains(auth.getToken()));
        assertEquals("李明", LitePal.findFirst(UserInfo.class).getUserName());
        // Four main tabs are stored for this account.
        assertEquals(4, LitePal.findAll(MainTab.class).size());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        int before = logIn("20230001", "Campus2023");
        AppHost.await(() -> AppHost.screenText(login).contains("账号或密码错误"));

        List<String> calls = callsSince(before);
        // A wrong password makes exactly two requests, the ticket and then the account check, and
        // stores no authentication.
        assertEquals(2, calls.size());
        assertEquals("POST /ump/common/login/getLoginTicket", calls.get(0));
        assertTrue(calls.get(1).startsWith("POST /ump/mobile/login/account/checkAccount/"));
        assertNull(LitePal.findFirst(Authentication.class));
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyAccountOrPasswordShowsItsPromptAndSendsNothing() {
        int before = logIn("", "Campus2024");
        AppHost.await(() -> AppHost.screenText(login).contains("请输入账号"));
        logIn("20230001", "");
        AppHost.await(() -> AppHost.screenText(login).contains("请输入密码"));
        // The account prompt is gone once the second attempt shows the password prompt.
        assertFalse(AppHost.screenText(login).contains("请输入账号"));

        // a request would have gone out at the tap; give it time to reach the server
        long end = System.currentTimeMillis() + 500;
        AppHost.await(() -> System.currentTimeMillis() > end);
        // The count is taken from before the first attempt, so neither attempt may have sent
        // anything.
        assertEquals(0, callsSince(before).size());
    }

    @Test
    public void simplePasswordOpensTheSetPasswordScreen() {
        logIn("T1001", "123456");
        // A simple password starts a screen other than the main one. The test waits for any
        // started intent and then checks which one it was and the code extra it carries.
        AppHost.await(() -> shadowOf(app()).peekNextStartedActivity() != null);

        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginSettingPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20101", next.getStringExtra("code"));
        // No authentication is stored on this path.
        assertNull(LitePal.findFirst(Authentication.class));
    }
}
