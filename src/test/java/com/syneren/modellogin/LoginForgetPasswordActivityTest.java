/*
 * Walks the forgotten-password flow from the log-in screen: send an SMS code, enter it, set a new
 * password, and log in again. Before each test the server is fetched, and LoginScreens opens the
 * log-in screen and taps through to the forget screen; after each test its closeAll ends the
 * screens. Codes are read back from the server with LoginFlowEndpoints.smsCode, which gives null
 * for a phone that got none.
 */
package com.syneren.modellogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.modellogin.activity.LoginForgetPasswordActivity;
import com.syneren.modellogin.activity.LoginMainActivity;
import com.syneren.modellogin.activity.LoginSettingNewPasswordActivity;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import campusserver.CampusServer;
import campusserver.LoginFlowEndpoints;

/** A forgotten password, reset with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginForgetPasswordActivityTest {
    /**
     * Kept as a field because next and closeAll are instance calls shared by setup, the tests and
     * teardown.
     */
    private final LoginScreens screens = new LoginScreens();
    private CampusServer server;
    private LoginMainActivity login;
    private LoginForgetPasswordActivity forget;

    @Before
    public void openForgetPassword() {
        server = AppHost.server();
        login = screens.openLogin();
        LoginScreens.tap(login, "忘记密码");
        forget = screens.next(LoginForgetPasswordActivity.class);
    }

    @After
    public void tearDown() {
        screens.closeAll();
        ARouter.getInstance().destroy();
    }

    private void sendCode(String phone) {
        // Idling after setting the text lets anything queued by the change run before the tap.
        forget.binding.phoneInput.setText(phone);
        AppHost.idle();
        LoginScreens.tap(forget, "发送验证码");
    }

    private void enterCode(String code) {
        forget.binding.authCodeInput.setText(code);
        AppHost.idle();
        LoginScreens.tap(forget, "下一步");
    }

    @Test
    public void theCheckedCodeSetsANewPasswordThatThenLogsIn() {
        sendCode("13800000001");
        AppHost.await(() -> AppHost.screenText(forget).contains("后重发")); // the app has the send's answer
        enterCode(LoginFlowEndpoints.smsCode(server, "13800000001"));
        LoginSettingNewPasswordActivity setting = screens.next(LoginSettingNewPasswordActivity.class);

        setting.binding.newPasswordEditText.setText("Spring2025");
        setting.binding.repeatPasswordEditText.setText("Spring2025");
        AppHost.idle();
        LoginScreens.tap(setting, "确定");
        // The set-password screen finishing marks the reset as done; the checks after this line
        // rely on it.
        AppHost.await(setting::isFinishing);

        assertEquals("找回密码成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());
        // The server now holds the new password for that account.
        assertEquals("Spring2025", server.password("20230001"));
        login.binding.accountInput.setText("20230001");
        login.binding.passwordInput.setText("Campus2024");
        AppHost.idle();
        login.binding.btnLogin.performClick();
        // The old password must fail with the server's message before the new one is tried.
        AppHost.await(() -> AppHost.screenText(login).contains("账号或密码错误"));
        login.binding.passwordInput.setText("Spring2025");
        AppHost.idle();
        login.binding.btnLogin.performClick();
        AppHost.await(LoginScreens::mainScreenAsked);
    }

    @Test
    public void aWrongCodeStaysOnTheScreenWithTheServersMessage() {
        sendCode("13800000001");
        AppHost.await(() -> AppHost.screenText(forget).contains("后重发")); // the app has the send's answer
        // Enters whichever of two fixed codes differs from the one the server sent, so the code is
        // wrong whatever was sent.
        enterCode(LoginFlowEndpoints.smsCode(server, "13800000001").equals("111111") ? "222222" : "111111");
        AppHost.await(() -> AppHost.screenText(forget).contains("验证码错误"));
        assertFalse(forget.isFinishing());
    }

    @Test
    public void aPhoneNoUserHasGetsNoCode() {
        sendCode("13900000009");
        AppHost.await(() -> AppHost.screenText(forget).contains("该手机号未绑定账号"));
        // No code was recorded for a phone that no account is bound to.
        assertEquals(null, LoginFlowEndpoints.smsCode(server, "13900000009"));
    }
}
