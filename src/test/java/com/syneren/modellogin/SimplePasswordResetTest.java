/*
 * Logs an account in with a password the server treats as simple, which sends the app to the
 * set-password screen instead of the main screen. Each test then submits through that screen.
 * submit fills both fields, lets the looper run and taps confirm. tearDown destroys the screens
 * opened and resets ARouter.
 */
package com.syneren.modellogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.sqlite.litepal.Authentication;
import com.syneren.modellogin.activity.LoginMainActivity;
import com.syneren.modellogin.activity.LoginSettingPasswordActivity;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import campusserver.CampusServer;

/** The account log-in's 20101 path: a simple password is replaced on the set-password screen, which logs in. */
@RunWith(RobolectricTestRunner.class)
public class SimplePasswordResetTest {
    private final LoginScreens screens = new LoginScreens();
    private CampusServer server;
    private LoginSettingPasswordActivity setting;

    @Before
    public void logInWithTheSimplePassword() {
        server = AppHost.server();
        LoginMainActivity login = screens.openLogin();
        login.binding.accountInput.setText("T1001");
        login.binding.passwordInput.setText("123456");
        AppHost.idle();
        login.binding.btnLogin.performClick();
        // next asserts that the app's next started activity is the set-password screen.
        setting = screens.next(LoginSettingPasswordActivity.class);
    }

    @After
    public void tearDown() {
        screens.closeAll();
        ARouter.getInstance().destroy();
    }

    private void submit(String password, String repeated) {
        setting.binding.newPasswordEditText.setText(password);
        setting.binding.repeatPasswordEditText.setText(repeated);
        AppHost.idle();
        LoginScreens.tap(setting, "确定");
    }

    @Test
    public void theNewPasswordIsStoredAndLogsTheUserIn() {
        submit("Teacher2024", "Teacher2024");
        // Setting the new password also logs in, which ends at the main-screen request.
        AppHost.await(LoginScreens::mainScreenAsked);
        assertEquals("Teacher2024", server.password("T1001"));
        // The stored token must be one the server issued for that account.
        assertTrue(server.tokens("T1001").contains(LitePal.findFirst(Authentication.class).getToken()));
    }

    @Test
    public void aStillSimpleOrUnmatchedPasswordIsRefused() {
        // A mismatch must be caught on the device, so no call reaches the server.
        int before = server.calls().size();
        submit("Teacher2024", "Teacher2025");
        AppHost.await(() -> AppHost.screenText(setting).contains("两次输入密码不一致！"));
        assertEquals(before, server.calls().size());
        submit("12345678", "12345678");
        // the server's message, shown beside the same rule written under the fields
        AppHost.await(() -> AppHost.screenText(setting).split("密码至少8位，须同时包含字母和数字", -1).length == 3);
        // The refused submit leaves the old password on the server and no log-in stored.
        assertEquals("123456", server.password("T1001"));
        assertNull(LitePal.findFirst(Authentication.class));
    }
}
