/*
 * Exercises the SMS-code log-in screen against the in-process server. Setup opens it from the
 * log-in screen, type fills both fields and lets the main looper run, and the tests check the
 * server's recorded calls and sent codes along with the text on screen. One test swaps RxJava's
 * computation scheduler for a TestScheduler so the resend countdown can be stepped by hand. It
 * restores the default in finally so later tests run on real time. tearDown destroys every started
 * screen and resets ARouter.
 */
package com.syneren.modellogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.sqlite.litepal.Authentication;
import com.syneren.librarybase.sqlite.litepal.UserInfo;
import com.syneren.modellogin.activity.LoginPhoneActivity;
import com.syneren.testsupport.AppHost;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import campusserver.CampusServer;
import campusserver.LoginFlowEndpoints;

/** Log in with the phone and an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginPhoneActivityTest {
    private final LoginScreens screens = new LoginScreens();
    private CampusServer server;
    private LoginPhoneActivity phone;

    @Before
    public void openPhoneLogin() {
        server = AppHost.server();
        LoginScreens.tap(screens.openLogin(), "手机验证码登录");
        phone = screens.next(LoginPhoneActivity.class);
    }

    @After
    public void tearDown() {
        screens.closeAll();
        ARouter.getInstance().destroy();
    }

    private void type(String number, String code) {
        phone.binding.phoneEditText.setText(number);
        phone.binding.codeEditText.setText(code);
        AppHost.idle();
    }

    @Test
    public void theCodeSentToThePhoneLogsItsUserIn() {
        type("13800000001", "");
        LoginScreens.tap(phone, "发送验证码");
        // Waits first for the server to hold a code, then for the countdown label, so the send has
        // both reached the server and been answered.
        AppHost.await(() -> LoginFlowEndpoints.smsCode(server, "13800000001") != null);
        // The label starts at 59s; the countdown test below steps it down to its end.
        AppHost.await(() -> AppHost.screenText(phone).contains("59s后重发"));

        // The code typed is the one the server recorded for this number.
        type("13800000001", LoginFlowEndpoints.smsCode(server, "13800000001"));
        LoginScreens.tap(phone, "登录");
        AppHost.await(LoginScreens::mainScreenAsked);

        Authentication auth = LitePal.findFirst(Authentication.class);
        // The stored token must be one the server issued for the phone's account.
        assertTrue(server.tokens("20230001").contains(auth.getToken()));
        assertEquals("李明", LitePal.findFirst(UserInfo.class).getUserName());
    }

    @Test
    public void noOtherCodeIsSentUntilTheCountdownEnds() {
        TestScheduler clock = new TestScheduler(); // the countdown's Rx interval runs on it
        // Every later request for the computation scheduler returns clock, so the countdown only
        // moves when the test triggers or advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            type("13800000001", "");
            LoginScreens.tap(phone, "发送验证码");
            AppHost.await(() -> {
                // triggerActions runs only tasks already due without moving time, which lets the
                // first tick show 59s.
                clock.triggerActions();
                return AppHost.screenText(phone).contains("59s后重发");
            });
            // Counting calls before tapping the counting label lets the test prove that the tap
            // sent nothing.
            int before = server.calls().size();
            LoginScreens.tap(phone, "59s后重发");
            // 58 seconds after 59s leaves 1s: 59 - 58 = 1.
            clock.advanceTimeBy(58, TimeUnit.SECONDS);
            AppHost.idle();
            assertTrue(AppHost.screenText(phone).contains("1s后重发"));
            assertEquals(before, server.calls().size());

            // The last second ends the countdown, and the button goes back to its send text.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            AppHost.idle();
            assertTrue(AppHost.screenText(phone).contains("发送验证码")); // sendable again
        } finally {
            // Clearing the handler in finally restores the default scheduler even when an
            // assertion fails.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        type("13800000001", "");
        LoginScreens.tap(phone, "发送验证码");
        AppHost.await(() -> AppHost.screenText(phone).contains("后重发")); // the app has the send's answer
        // Picks a six-digit code sure to differ from the sent one: 000001 if the sent code is
        // 000000, otherwise 000000.
        String wrong = LoginFlowEndpoints.smsCode(server, "13800000001").equals("000000") ? "000001" : "000000";
        type("13800000001", wrong);
        LoginScreens.tap(phone, "登录");
        AppHost.await(() -> AppHost.screenText(phone).contains("验证码错误"));
        // A refused code must leave no authentication stored.
        assertNull(LitePal.findFirst(Authentication.class));
    }

    @Test
    public void missingOrShortInputShowsItsPromptAndSendsNothing() {
        // Every case below must be stopped on the device, so the server's call count may not
        // change.
        int before = server.calls().size();
        type("", "");
        LoginScreens.tap(phone, "发送验证码");
        AppHost.await(() -> AppHost.screenText(phone).contains("请输入手机号"));
        // Ten digits is too short to be a valid number. The prompt for an empty number must then
        // be gone.
        type("1380000000", "");
        LoginScreens.tap(phone, "发送验证码");
        AppHost.await(() -> AppHost.screenText(phone).contains("你输入的是一个无效的手机号码"));
        assertFalse(AppHost.screenText(phone).contains("请输入手机号"));
        type("13800000001", "");
        // A valid number with an empty code prompts for the code instead of logging in.
        LoginScreens.tap(phone, "登录");
        AppHost.await(() -> AppHost.screenText(phone).contains("请输入验证码"));
        assertEquals(before, server.calls().size());
    }
}
