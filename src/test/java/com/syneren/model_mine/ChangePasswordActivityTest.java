/*
 * Robolectric tests for changing the password, reached from the settings screen's 修改密码 row. setUp
 * signs in as the student. open() taps the row and builds the screen from the started intent. fill
 * types the old password, the new one and its confirmation, then taps 确定. The tests check that a
 * successful change is stored on the server, that a mismatch never reaches the server, and that a
 * wrong old password shows the server's message.
 */
package com.syneren.model_mine;

import static com.syneren.model_mine.MineScreens.findText;
import static com.syneren.model_mine.MineScreens.lastTip;
import static com.syneren.model_mine.MineScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.model_mine.ui.activity.ChangePasswordActivity;
import com.syneren.model_mine.ui.activity.SystemSettingActivity;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Changing the password: from the settings' 修改密码 row. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    /**
     * Kept so tearDown can destroy the screen after each test.
     */
    private ActivityController<ChangePasswordActivity> screen;

    @Before
    public void setUp() {
        MineScreens.reset();
        // Every test starts signed in as 20230001 with the current password.
        AppHost.signIn("20230001", "Campus2024");
    }

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        ARouter.getInstance().destroy();
        MineScreens.reset();
    }

    private ChangePasswordActivity open() {
        SystemSettingActivity settings = MineScreens.open("/model_mine/SystemSettingActivity", SystemSettingActivity.class);
        ((View) findText(settings, "修改密码").getParent()).performClick();
        AppHost.idle();
        // The row tap only records a start request; the screen is built from that intent here.
        screen = Robolectric.buildActivity(ChangePasswordActivity.class, MineScreens.nextStarted(ChangePasswordActivity.class)).setup();
        return screen.get();
    }

    private static void fill(ChangePasswordActivity activity, String old, String newPassword, String confirm) {
        activity.binding.oldPasswordEditText.setText(old);
        activity.binding.newPasswordEditText.setText(newPassword);
        activity.binding.confirmPasswordEditText.setText(confirm);
        // Idles after typing, so the screen has the texts before 确定 is tapped.
        AppHost.idle();
        findText(activity, "确定").performClick();
        AppHost.idle();
    }

    @Test
    public void theNewPasswordIsStoredAndLogsIn() {
        ChangePasswordActivity activity = open();
        fill(activity, "Campus2024", "Campus2025b", "Campus2025b");
        // A success shows the tip and closes the screen.
        waitFor("the success tip", () -> "密码修改成功".equals(lastTip()));
        waitFor("the screen to close", activity::isFinishing);
        // Signing in again with the new password shows the server stored it.
        AppHost.signIn("20230001", "Campus2025b");
    }

    @Test
    public void aMismatchIsNotSentAndAWrongOldPasswordShowsTheServersMessage() {
        ChangePasswordActivity activity = open();
        // The baseline count of server calls is taken before the mismatched entry.
        int calls = AppHost.server().calls().size();
        fill(activity, "Campus2024", "Campus2025b", "Campus2025c");
        // The screen text is the failure message, so a missing notice shows what was on screen.
        assertNotNull(AppHost.screenText(activity), findText(activity, "新密码输入不一致！"));
        // An equal call count shows the mismatch was caught before any request.
        assertEquals(calls, AppHost.server().calls().size());

        // The new passwords now match, so the request is sent and the server rejects the old one.
        fill(activity, "Campus2023", "Campus2025b", "Campus2025b");
        waitFor("the server's refusal", () -> findText(activity, "原密码错误") != null);
        // The stored password is unchanged after the refusal.
        assertEquals("Campus2024", AppHost.server().password("20230001"));
    }
}
