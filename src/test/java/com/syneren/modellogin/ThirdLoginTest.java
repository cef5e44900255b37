/*
 * Drives QQ and WeChat log-in from the log-in screen using fake platform users set on UMShareAPI.
 * A WeChat user the server knows goes straight to the main screen. An unknown QQ user is bound to
 * an account by password. A log-in with no platform user set fails with the platform's own
 * message. platformUser fills the user map, and tipShown reads the tip text of the latest popup
 * still showing. tearDown clears both platform users, destroys the screens and resets ARouter.
 */
package com.syneren.modellogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.sqlite.litepal.Authentication;
import com.syneren.modellogin.activity.LoginMainActivity;
import com.syneren.modellogin.activity.LoginThirdBindActivity;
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

/** Log in with QQ or WeChat, and binding a QQ/WeChat log-in to an account. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {
    private final LoginScreens screens = new LoginScreens();
    private CampusServer server;
    private LoginMainActivity login;

    @Before
    public void openLogin() {
        server = AppHost.server();
        login = screens.openLogin();
    }

    @After
    public void tearDown() {
        UMShareAPI.setPlatformUser(SHARE_MEDIA.QQ, null);
        UMShareAPI.setPlatformUser(SHARE_MEDIA.WEIXIN, null);
        screens.closeAll();
        ARouter.getInstance().destroy();
    }

    private static void platformUser(SHARE_MEDIA media, String openId) {
        Map<String, String> user = new HashMap<>();
        user.put("openid", openId);
        // unionid and accessToken are built from openId so each test user gets its own values. For
        // example, "qq-open-new" gives "union-qq-open-new" and "at-qq-open-new".
        user.put("unionid", "union-" + openId);
        user.put("name", "小明");
        user.put("iconurl", "http://campus.example/head.png");
        user.put("gender", "男");
        user.put("accessToken", "at-" + openId);
        UMShareAPI.setPlatformUser(media, user);
    }

    private String tipShown() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Gives null when no popup exists or the latest one has closed, so a stale tip never
        // matches.
        TextView tip = popup == null || !popup.isShowing() ? null
                : popup.getContentView().findViewById(com.syneren.librarybase.R.id.tips_tv);
        return tip == null ? null : tip.getText().toString();
    }

    @Test
    public void aBoundWeChatLogInOpensTheMainScreen() {
        // The server has this openid bound to account 20230001, as the token check shows.
        platformUser(SHARE_MEDIA.WEIXIN, "wx-open-20230001");
        LoginScreens.tap(login, "微信登录");
        AppHost.await(LoginScreens::mainScreenAsked);
        assertTrue(server.tokens("20230001").contains(LitePal.findFirst(Authentication.class).getToken()));
    }

    @Test
    public void anUnboundQqLogInIsBoundToAnAccountAndThenLogsItIn() {
        platformUser(SHARE_MEDIA.QQ, "qq-open-new");
        LoginScreens.tap(login, "QQ登录");
        LoginThirdBindActivity bind = screens.next(LoginThirdBindActivity.class);
        // Binds by the account's password on the bind screen.
        bind.binding.accountEditText.setText("20230001");
        bind.binding.passwordEditText.setText("Campus2024");
        AppHost.idle();
        LoginScreens.tap(bind, "绑定并登录");
        AppHost.await(LoginScreens::mainScreenAsked);
        assertTrue(server.tokens("20230001").contains(LitePal.findFirst(Authentication.class).getToken()));

        // the same QQ user now logs straight in
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // With earlier starts cleared and the authentication deleted, the second log-in must reach
        // the main screen on its own.
        LitePal.deleteAll(Authentication.class);
        LoginScreens.tap(login, "QQ登录");
        AppHost.await(LoginScreens::mainScreenAsked);
        // Two tokens now exist for the account, one from the bind and one from the direct log-in,
        // so the second log-in really reached the server.
        assertEquals(2, server.tokens("20230001").size());
    }

    @Test
    public void aFailedSignInShowsItsPlatformsMessage() {
        // No platform user is set in this test, so the sign-in fails.
        LoginScreens.tap(login, "QQ登录");
        AppHost.await(() -> "QQ登录失败".equals(tipShown()));
        LoginScreens.tap(login, "微信登录");
        // Each platform's failure shows its own message in the same tip popup.
        AppHost.await(() -> "微信登录失败".equals(tipShown()));
    }
}
