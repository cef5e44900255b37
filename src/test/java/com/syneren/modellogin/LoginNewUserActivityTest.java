/*
 * Drives new-user activation end to end against the in-process campus server. Setup taps "新用户" on
 * the log-in screen, and each test checks an account and identity number. The success path then
 * goes on through the phone-binding and set-password screens that the app starts in turn. The
 * screens helper keeps every activity it starts so tearDown can destroy them, and ARouter is
 * destroyed so the next test builds it afresh. Both tests use the same account and number; only
 * the chosen identity type differs between acceptance and refusal.
 */
package com.syneren.modellogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.view.WheelView;
import com.syneren.librarybase.sqlite.litepal.Authentication;
import com.syneren.librarybase.sqlite.litepal.UserInfo;
import com.syneren.modellogin.activity.LoginBindingPhoneActivity;
import com.syneren.modellogin.activity.LoginNewUserActivity;
import com.syneren.modellogin.activity.LoginSettingPasswordActivity;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import campusserver.CampusServer;
import campusserver.LoginFlowEndpoints;

/** A new user checks account and identity, binds a phone, sets a password and is logged in. */
@RunWith(RobolectricTestRunner.class)
public class LoginNewUserActivityTest {
    private final LoginScreens screens = new LoginScreens();
    private CampusServer server;
    private LoginNewUserActivity newUser;

    @Before
    public void openNewUser() {
        server = AppHost.server();
        LoginScreens.tap(screens.openLogin(), "新用户");
        newUser = screens.next(LoginNewUserActivity.class);
    }

    @After
    public void tearDown() {
        screens.closeAll();
        ARouter.getInstance().destroy();
    }

    /** Picks the identity type one row below the shown one in the type picker. */
    private void chooseNextIdentityType() {
        ((View) LoginScreens.shown(newUser, "证件类型").getParent()).performClick();
        // Lets the click's popup open before it is fetched.
        AppHost.idle();
        // getLatestPopupWindow gives the most recently shown popup, so the picker must be the last
        // one the click opened.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        WheelView wheel = picker.getContentView().findViewById(R.id.pc_wv);
        // The code takes the wheel as five equal rows; for example, a 500px wheel gives 100px
        // rows.
        float row = wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        // Pressing at row 3 and lifting at row 2 after 50 ms drags the wheel up by one row, which
        // moves the selection one item down. With 100px rows that is a press at y=300 and a
        // release at y=200.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 3 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 2 * row, 0));
        LoginScreens.tap(picker.getContentView(), "确定");
        // Confirming must close the picker.
        assertFalse(picker.isShowing());
    }

    private void checkIdentity(String account, String identityNumber) {
        newUser.binding.accountInput.setText(account);
        newUser.binding.identityNumberInput.setText(identityNumber);
        AppHost.idle();
        LoginScreens.tap(newUser, "下一步");
    }

    @Test
    public void aCheckedNewUserBindsAPhoneSetsAPasswordAndIsLoggedIn() {
        // Waits for the default type to be shown so the picker's choice starts from its first row.
        AppHost.await(() -> AppHost.screenText(newUser).contains("身份证"));
        chooseNextIdentityType();
        // After the one-row move the shown type has changed to the passport one.
        assertTrue(AppHost.screenText(newUser).contains("护照"));
        // This number is only accepted with the type chosen above; the refusal test below uses it
        // with the default type.
        checkIdentity("20240101", "E12345678");

        LoginBindingPhoneActivity phone = screens.next(LoginBindingPhoneActivity.class);
        phone.binding.phoneInput.setText("13900000123");
        AppHost.idle();
        LoginScreens.tap(phone, "发送验证码");
        AppHost.await(() -> AppHost.screenText(phone).contains("后重发")); // the app has the send's answer
        // The code is read back from the server's record for that number, so the test never needs
        // to know how codes are made.
        phone.binding.authCodeInput.setText(LoginFlowEndpoints.smsCode(server, "13900000123"));
        AppHost.idle();
        LoginScreens.tap(phone, "下一步");

        LoginSettingPasswordActivity setting = screens.next(LoginSettingPasswordActivity.class);
        setting.binding.newPasswordEditText.setText("Autumn2024");
        setting.binding.repeatPasswordEditText.setText("Autumn2024");
        AppHost.idle();
        LoginScreens.tap(setting, "确定");
        // mainScreenAsked only peeks at the next started intent, so the main-screen start is not
        // consumed here.
        AppHost.await(LoginScreens::mainScreenAsked);

        // The stored token must be one the server issued for the activated account, and the stored
        // user info comes from the server's reply.
        assertTrue(server.tokens("20240101").contains(LitePal.findFirst(Authentication.class).getToken()));
        assertEquals("张华", LitePal.findFirst(UserInfo.class).getUserName());
        // The password typed on the set-password screen is what the server now holds for the
        // account.
        assertEquals("Autumn2024", server.password("20240101"));
    }

    @Test
    public void anIdentityOfAnotherTypeIsRefused() {
        AppHost.await(() -> AppHost.screenText(newUser).contains("身份证"));
        // The type is left at its default, so the same passport-style number must be refused.
        checkIdentity("20240101", "E12345678");
        // The refusal is shown on the new-user screen itself, with no screen started after it.
        AppHost.await(() -> AppHost.screenText(newUser).contains("账号或证件信息不正确"));
    }
}
