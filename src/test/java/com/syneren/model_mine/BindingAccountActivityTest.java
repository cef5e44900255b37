/*
 * Robolectric tests for the account binding screen, reached from the settings screen's 账号绑定 row.
 * open() signs in, taps the row, creates the screen from the started intent and waits for its rows
 * to load. rowText flattens a row's texts into one pipe-joined string, so each assertion compares
 * a whole row. platformUser stubs the share SDK's sign-in result for QQ or WeChat; tearDown
 * removes the stubs and destroys the screen, so they do not carry into the next test.
 */
package com.syneren.model_mine;

import static com.syneren.model_mine.MineScreens.findText;
import static com.syneren.model_mine.MineScreens.row;
import static com.syneren.model_mine.MineScreens.lastTip;
import static com.syneren.model_mine.MineScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.R;
import com.syneren.model_mine.ui.activity.BindingAccountActivity;
import com.syneren.model_mine.ui.activity.ChangePhoneActivity;
import com.syneren.model_mine.ui.activity.SystemSettingActivity;
import com.syneren.testsupport.AppHost;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Bound accounts, binding QQ / WeChat and unbinding: from the settings' 账号绑定 row. */
@RunWith(RobolectricTestRunner.class)
public class BindingAccountActivityTest {
    /**
     * Kept so tearDown can run the screen's lifecycle down after each test.
     */
    private ActivityController<BindingAccountActivity> accounts;

    @Before
    public void setUp() {
        // Clears anything a previous test left in MineScreens.
        MineScreens.reset();
    }

    @After
    public void tearDown() {
        // Removes the stubbed platform users, so a later test's binding cannot sign in with them.
        UMShareAPI.setPlatformUser(SHARE_MEDIA.QQ, null);
        UMShareAPI.setPlatformUser(SHARE_MEDIA.WEIXIN, null);
        // Null when the test failed before open() built the screen.
        if (accounts != null) {
            accounts.pause().stop().destroy();
        }
        ARouter.getInstance().destroy();
        MineScreens.reset();
    }

    /** Signs in, opens the settings and taps 账号绑定; waits for the three rows. */
    private BindingAccountActivity open(String account, String password) {
        AppHost.signIn(account, password);
        SystemSettingActivity settings = MineScreens.open("/model_mine/SystemSettingActivity", SystemSettingActivity.class);
        ((View) findText(settings, "账号绑定").getParent()).performClick();
        // The tap only records a start request; the screen is then built from that intent and set
        // up.
        AppHost.idle();
        accounts = Robolectric.buildActivity(BindingAccountActivity.class, MineScreens.nextStarted(BindingAccountActivity.class)).setup();
        BindingAccountActivity activity = accounts.get();
        // The rows come from the server, so the test waits until the QQ row's label shows.
        waitFor("the rows", () -> findText(activity, "QQ") != null);
        return activity;
    }

    /** The texts of an account's row (name, binding, button), or null while it is not shown. */
    private static String rowText(BindingAccountActivity activity, String name) {
        // Checks that the name shows before calling row. A row that is not shown yet then gives
        // null, and waitFor retries.
        return findText(activity, name) == null ? null : texts(row(activity, name));
    }

    /**
     * Walks the view tree depth first and appends each TextView's text followed by "|". Labels and
     * buttons in a row therefore read, for example, "QQ|未绑定|绑定|". Views that are neither TextViews
     * nor groups add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static void platformUser(SHARE_MEDIA media, String openId, String name) {
        // Builds the user map from the open id. "qq-open-20230001" gives unionid
        // "union-qq-open-20230001" and accessToken "at-qq-open-20230001".
        Map<String, String> user = new HashMap<>();
        user.put("openid", openId);
        user.put("unionid", "union-" + openId);
        user.put("name", name);
        user.put("iconurl", "http://campus.example/head.png");
        user.put("accessToken", "at-" + openId);
        UMShareAPI.setPlatformUser(media, user);
    }

    @Test
    public void rowsShowPhoneWeChatAndQqWithTheirButtons() {
        BindingAccountActivity activity = open("20230001", "Campus2024");
        // Per these assertions, account 20230001 has the phone and WeChat bound, each with a 修改 or
        // 解绑 button, and QQ unbound with a 绑定 button.
        assertEquals("手机号|已绑定：13800000001|修改|", rowText(activity, "手机号"));
        assertEquals("微信|已绑定：小明|解绑|", rowText(activity, "微信"));
        assertEquals("QQ|未绑定|绑定|", rowText(activity, "QQ"));

        row(activity, "手机号").performClick();
        AppHost.idle();
        // Tapping the phone row must start the change-phone screen.
        MineScreens.nextStarted(ChangePhoneActivity.class);
    }

    @Test
    public void bindingQqSignsInAndTheRowShowsItBound() {
        BindingAccountActivity activity = open("20230001", "Campus2024");
        // The stub is set before the tap, so the sign-in returns this user. Its name 明明 then
        // appears in the bound row.
        platformUser(SHARE_MEDIA.QQ, "qq-open-20230001", "明明");
        row(activity, "QQ").performClick();
        AppHost.idle();
        waitFor("the bound QQ row", () -> "QQ|已绑定：明明|解绑|".equals(rowText(activity, "QQ")));
        assertEquals("QQ绑定成功", lastTip());
    }

    @Test
    public void aFailedSignInShowsItsPlatformsMessage() {
        // The teacher account with no stubbed user. Each platform's failure shows its own tip,
        // checked one after the other.
        BindingAccountActivity activity = open("T2002", "Teach2024");
        row(activity, "QQ").performClick();
        waitFor("the QQ failure", () -> "QQ绑定失败".equals(lastTip()));
        row(activity, "微信").performClick();
        waitFor("the WeChat failure", () -> "微信绑定失败".equals(lastTip()));
        // After the failure the QQ row still reads unbound.
        assertEquals("QQ|未绑定|绑定|", rowText(activity, "QQ"));
    }

    @Test
    public void unbindingWeChatAfterTheQuestionShowsItUnbound() {
        BindingAccountActivity activity = open("20230001", "Campus2024");
        row(activity, "微信").performClick();
        AppHost.idle();
        // The confirmation question is shown in a popup window, so it is looked up by id across
        // windows.
        TextView question = (TextView) MineScreens.shownInWindows(R.id.pt_content);
        assertEquals("确认解除绑定？", question.getText().toString());
        // Confirming the popup sends the unbind request. The row then flips to 未绑定 with a 绑定
        // button.
        MineScreens.tapInPopup(R.id.pt_confirm);
        waitFor("the unbound WeChat row", () -> "微信|未绑定|绑定|".equals(rowText(activity, "微信")));
        assertEquals("微信解绑成功", lastTip());
    }
}
