/*
 * Robolectric tests for changing the bound phone number. The path runs from the account binding
 * screen's phone row through a password check to the new number and its SMS code, read from the
 * server's record. next() builds each newly started screen and records its controller in opened;
 * tearDown destroys them in reverse order. setUp opens the settings screen once, so accounts() can
 * reach 账号绑定 from it more than once in a test. A second test checks that the phone and code
 * prompts appear without any request.
 */
package com.syneren.model_mine;

import static com.syneren.model_mine.MineScreens.findText;
import static com.syneren.model_mine.MineScreens.lastTip;
import static com.syneren.model_mine.MineScreens.row;
import static com.syneren.model_mine.MineScreens.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.model_mine.ui.activity.BindingAccountActivity;
import com.syneren.model_mine.ui.activity.BindingPhoneActivity;
import com.syneren.model_mine.ui.activity.ChangePhoneActivity;
import com.syneren.model_mine.ui.activity.SystemSettingActivity;
import com.syneren.testsupport.AppHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import campusserver.LoginFlowEndpoints;

/** Changing the phone: 账号绑定's phone row, the password check, then the new number and its code (read in another app). */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {
    /**
     * Eleven digits. The validator test drops the last digit, 1391234567, to get an invalid
     * number.
     */
    private static final String NEW_PHONE = "13912345678";
    /**
     * Controllers in the order their screens were opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private SystemSettingActivity settings;

    @Before
    public void setUp() {
        MineScreens.reset();
        AppHost.signIn("20230001", "Campus2024");
        // Kept in a field because accounts() taps its row each time it reopens the binding screen.
        settings = MineScreens.open("/model_mine/SystemSettingActivity", SystemSettingActivity.class);
    }

    @After
    public void tearDown() {
        // Later screens are destroyed before the ones under them, skipping screens already
        // destroyed.
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) {
                opened.get(i).pause().stop().destroy();
            }
        }
        ARouter.getInstance().destroy();
        MineScreens.reset();
    }

    /**
     * Builds the screen from the intent MineScreens returns for this type and records its
     * controller for tearDown.
     */
    private <T extends android.app.Activity> T next(Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type, MineScreens.nextStarted(type)).setup();
        opened.add(c);
        return c.get();
    }

    /** 账号绑定 from the settings, once its rows show. */
    private BindingAccountActivity accounts() {
        ((View) findText(settings, "账号绑定").getParent()).performClick();
        // Idles so the row tap's start request is recorded before next() reads it.
        AppHost.idle();
        BindingAccountActivity accounts = next(BindingAccountActivity.class);
        waitFor("the rows", () -> findText(accounts, "手机号") != null);
        return accounts;
    }

    private static void tap(android.app.Activity activity, String text) {
        View view = findText(activity, text);
        // Fails with the missing text's name rather than a null pointer.
        assertNotNull(text + " shows", view);
        view.performClick();
        AppHost.idle();
    }

    @Test
    public void y12y13ThePasswordIsCheckedThenTheNewNumberIsBoundWithItsCode() {
        row(accounts(), "手机号").performClick();
        AppHost.idle();
        ChangePhoneActivity password = next(ChangePhoneActivity.class);
        // A wrong password first: the server refuses it and its message shows on the password
        // screen.
        password.binding.passwordEditText.setText("Campus2023");
        tap(password, "下一步");
        waitFor("the server's refusal", () -> findText(password, "登录密码错误") != null);

        password.binding.passwordEditText.setText("Campus2024");
        tap(password, "下一步");
        // peek leaves the intent in place, so next() can still take it.
        waitFor("the phone screen", () -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BindingPhoneActivity phone = next(BindingPhoneActivity.class);
        // Advances the main looper's clock by 500 ms, running anything the new screen posted with
        // a shorter delay before typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        phone.binding.phoneEditText.setText(NEW_PHONE);
        tap(phone, "发送验证码");
        // The server records the code it sent for the number, standing for the SMS read in another
        // app.
        waitFor("the code", () -> LoginFlowEndpoints.smsCode(AppHost.server(), NEW_PHONE) != null);
        // (?s) lets "." cross newlines, so a countdown such as "59s后重发" matches anywhere in the
        // screen text.
        waitFor("the countdown", () -> AppHost.screenText(phone).matches("(?s).*\\d+s后重发.*"));
        // The phone screen is the last one opened. Pausing, stopping and resuming it is like
        // leaving for the messages app and returning; the entry must still work afterwards.
        opened.get(opened.size() - 1).pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        phone.binding.codeEditText.setText(LoginFlowEndpoints.smsCode(AppHost.server(), NEW_PHONE));
        tap(phone, "确定");
        // Binding the number closes both the phone screen and the password screen under it.
        waitFor("both screens to close", () -> phone.isFinishing() && password.isFinishing());
        waitFor("the notice", () -> "设置成功，如需切换身份请退出重新登录".equals(lastTip()));

        // Reopening the binding screen shows the server now holds the new number.
        BindingAccountActivity again = accounts();
        waitFor("the new number", () -> findText(again, "已绑定：" + NEW_PHONE) != null);
    }

    @Test
    public void phoneAndCodePromptsComeFromTheValidator() {
        row(accounts(), "手机号").performClick();
        AppHost.idle();
        ChangePhoneActivity password = next(ChangePhoneActivity.class);
        password.binding.passwordEditText.setText("Campus2024");
        tap(password, "下一步");
        waitFor("the phone screen", () -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BindingPhoneActivity phone = next(BindingPhoneActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The baseline comes after the screens are reached, so only the prompts' effect on calls
        // is measured.
        int calls = AppHost.server().calls().size();

        tap(phone, "发送验证码");
        // Empty number: the validator's prompt shows on the screen.
        assertNotNull(findText(phone, "请输入手机号"));
        phone.binding.phoneEditText.setText("1391234567");
        tap(phone, "发送验证码");
        assertNotNull(findText(phone, "你输入的是一个无效的手机号码"));
        phone.binding.phoneEditText.setText(NEW_PHONE);
        // A valid number but no code: 确定 is refused with the code prompt.
        tap(phone, "确定");
        assertNotNull(findText(phone, "请输入验证码"));
        // No prompt case sent any request.
        assertEquals(calls, AppHost.server().calls().size());
    }
}
