/*
 * Covers the two ways of binding a WeChat identity the server has no account for. One is through
 * an existing user's phone and SMS code, the other is by activating a new account. Setup registers
 * a fake WeChat platform user with UMShareAPI, taps WeChat log-in and expects the bind screen.
 * Each test walks its branch to the main screen, then checks that the same WeChat user now logs
 * straight in. tearDown clears the platform user so it does not carry into other tests, then
 * destroys the screens and resets ARouter.
 */
package com.syneren.modellogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.sqlite.litepal.Authentication;
import com.syneren.modellogin.activity.LoginBindingPhoneActivity;
import com.syneren.modellogin.activity.LoginMainActivity;
import com.syneren.modellogin.activity.LoginSettingPasswordActivity;
import com.syneren.modellogin.activity.LoginThirdBindActivity;
import com.syneren.modellogin.activity.LoginThirdBindNewUserActivity;
import com.syneren.modellogin.activity.LoginThirdBindPhoneActivity;
import com.syneren.testsupport.AppHost;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import campusserver.CampusServer;
import campusserver.LoginFlowEndpoints;

/** An unbound WeChat log-in bound through its "bind phone" and "new user" screens. */
@RunWith(RobolectricTestRunner.class)
public class ThirdBindScreensTest {
    private final LoginScreens screens = new LoginScreens();
    private CampusServer server;
    private LoginMainActivity login;
    private LoginThirdBindActivity bind;

    @Before
    public void openBindWithAnUnboundWeChatUser() {
        server = AppHost.server();
        // The fake user's openid is one the server has no account for, which sends the log-in to
        // the bind screen.
        Map<String, String> user = new HashMap<>();
        user.put("openid", "wx-open-new");
        user.put("unionid", "union-wx-open-new");
        user.put("name", "小华");
        user.put("iconurl", "");
        user.put("accessToken", "at-wx-open-new");
        UMShareAPI.setPlatformUser(SHARE_MEDIA.WEIXIN, user);
        login = screens.openLogin();
        LoginScreens.tap(login, "微信登录");
        bind = screens.next(LoginThirdBindActivity.class);
    }

    @After
    public void tearDown() {
        UMShareAPI.setPlatformUser(SHARE_MEDIA.WEIXIN, null);
        screens.closeAll();
        ARouter.getInstance().destroy();
    }

    /** The same WeChat user, logging in again, goes straight to the main screen. */
    private void weChatLogsStraightIn(String account) {
        // Clearing earlier start intents makes mainScreenAsked see only the one this log-in
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Deleting the stored authentication makes the token checked below come from this log-in,
        // not the earlier one.
        LitePal.deleteAll(Authentication.class);
        LoginScreens.tap(login, "微信登录");
        AppHost.await(LoginScreens::mainScreenAsked);
        // The account passed in is the one the binding attached the WeChat user to.
        assertTrue(server.tokens(account).contains(LitePal.findFirst(Authentication.class).getToken()));
    }

    @Test
    public void bindingByPhoneCodeLogsThePhonesUserIn() {
        LoginScreens.tap(bind, "绑定手机号");
        LoginThirdBindPhoneActivity phone = screens.next(LoginThirdBindPhoneActivity.class);
        // The server links this phone to account T1001, as the token check below shows.
        phone.binding.phoneInput.setText("13800000002");
        AppHost.idle();
        LoginScreens.tap(phone, "发送验证码");
        AppHost.await(() -> AppHost.screenText(phone).contains("后重发")); // the app has the send's answer
        // The code is read back from the server's record for this phone.
        phone.binding.authCodeInput.setText(LoginFlowEndpoints.smsCode(server, "13800000002"));
        AppHost.idle();
        LoginScreens.tap(phone, "绑定并登录");
        AppHost.await(LoginScreens::mainScreenAsked);
        // Binding by phone logs in the account that owns the phone.
        assertTrue(server.tokens("T1001").contains(LitePal.findFirst(Authentication.class).getToken()));

        weChatLogsStraightIn("T1001");
    }

    @Test
    public void bindingAsANewUserActivatesAndLogsItIn() {
        LoginScreens.tap(bind, "新用户");
        LoginThirdBindNewUserActivity newUser = screens.next(LoginThirdBindNewUserActivity.class);
        // Waits for the default identity type so the number below is checked against it.
        AppHost.await(() -> AppHost.screenText(newUser).contains("身份证"));
        newUser.binding.accountInput.setText("20240102");
        // This number fits the default type, so the check passes without using the picker.
        newUser.binding.identityNumberInput.setText("11010120060101002X");
        AppHost.idle();
        LoginScreens.tap(newUser, "绑定并登录");

        // After the identity check, the flow goes on through the same phone and password screens
        // as a plain new user.
        LoginBindingPhoneActivity phone = screens.next(LoginBindingPhoneActivity.class);
        phone.binding.phoneInput.setText("13900000456");
        AppHost.idle();
        LoginScreens.tap(phone, "发送验证码");
        AppHost.await(() -> AppHost.screenText(phone).contains("后重发"));
        phone.binding.authCodeInput.setText(LoginFlowEndpoints.smsCode(server, "13900000456"));
        AppHost.idle();
        LoginScreens.tap(phone, "下一步");
        LoginSettingPasswordActivity setting = screens.next(LoginSettingPasswordActivity.class);
        setting.binding.newPasswordEditText.setText("Winter2024");
        setting.binding.repeatPasswordEditText.setText("Winter2024");
        AppHost.idle();
        LoginScreens.tap(setting, "确定");
        AppHost.await(LoginScreens::mainScreenAsked);
        // The password set here is stored for the newly activated account.
        assertEquals("Winter2024", server.password("20240102"));

        // The WeChat user is now bound to the new account.
        weChatLogsStraightIn("20240102");
    }
}
