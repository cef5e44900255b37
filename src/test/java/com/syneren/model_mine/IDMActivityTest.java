/*
 * Covers the identity management screen reached from system settings. The list marks which
 * identity is default and which is signed in; setting the graduate identity as default is
 * confirmed in a popup, saved, and then used by the next sign-in. setUp resets MineScreens and
 * signs in before each test, and tearDown destroys ARouter and resets again. Rows are found by
 * climbing from a text view to the recycler's direct child, so checks on a row see only that
 * identity's texts.
 */
package com.syneren.model_mine;

import static com.syneren.model_mine.MineScreens.findText;
import static com.syneren.model_mine.MineScreens.tapInPopup;
import static com.syneren.model_mine.MineScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.R;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.model_mine.ui.activity.IDMActivity;
import com.syneren.model_mine.ui.activity.SystemSettingActivity;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The identities listed, one set as the default log-in identity, which the next log-in is. */
@RunWith(RobolectricTestRunner.class)
public class IDMActivityTest {

    @Before
    public void signIn() {
        MineScreens.reset();
        AppHost.signIn("20230001", "Campus2024");
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
        MineScreens.reset();
    }

    /** Opens the identities from the settings screen, as the app does. */
    private static IDMActivity openIdentities() {
        // Settings is opened by its route path and its 身份管理 row clicked through the text's parent,
        // as a user would; the start intent is then built into the activity by hand.
        SystemSettingActivity settings = MineScreens.open("/model_mine/SystemSettingActivity", SystemSettingActivity.class);
        ((View) findText(settings, "身份管理").getParent()).performClick();
        AppHost.idle();
        IDMActivity idm = Robolectric.buildActivity(IDMActivity.class, MineScreens.nextStarted(IDMActivity.class)).setup().get();
        // Waiting for 研究生 makes sure both identities have loaded before rows are looked up.
        waitFor("the identities", () -> findText(idm, "研究生") != null);
        return idm;
    }

    /** The row (item layout root) showing that identity's type. */
    private static ViewGroup row(IDMActivity idm, String type) {
        // Climbs until the parent is the recycler, giving the whole item view so later findText
        // calls search only that identity.
        View view = findText(idm, type);
        while (view.getParent() != idm.binding.recyclerView) {
            view = (View) view.getParent();
        }
        return (ViewGroup) view;
    }

    @Test
    public void listsIdentitiesAndSetsAnotherAsDefault() {
        IDMActivity idm = openIdentities();
        ViewGroup undergraduate = row(idm, "本科生");
        // The signed-in identity is both the default and the current one.
        assertNotNull(findText(undergraduate, "默认身份"));
        assertNotNull(findText(undergraduate, "当前登录"));
        assertNotNull(findText(undergraduate, "李明"));
        ViewGroup graduate = row(idm, "研究生");
        assertNotNull(findText(graduate, "Y20250001"));
        // The graduate row has no 当前登录 tag because that identity is not the one signed in.
        assertNull(findText(graduate, "当前登录"));

        findText(graduate, "设为默认").performClick();
        AppHost.idle();
        // The question is read from the popup's content view, found across windows by its id.
        TextView question = (TextView) MineScreens.shownInWindows(R.id.pt_content);
        assertEquals("是否设置该身份为默认登录身份？", question.getText().toString());
        tapInPopup(R.id.pt_confirm);

        // After confirming, the list reloads: the default tag moves to 研究生, the 本科生 row now offers
        // 设为默认, and a toast says the change takes effect on the next log-in.
        waitFor("the reloaded list", () -> findText(row(idm, "研究生"), "默认身份") != null);
        assertEquals("设置成功，如需切换身份请退出重新登录", ShadowToast.getTextOfLatestToast());
        assertNotNull(findText(row(idm, "本科生"), "设为默认"));

        // logged in again, the app's user is the graduate identity
        MainTabActivity main = MineScreens.openMainTab("20230001", "Campus2024", "我的");
        // Signing in again with the same account picks the new default, so the stored current
        // user's staff code and the mine tab's 学号 label both show the graduate number.
        assertEquals("Y20250001", CurrentUserStore.getInstance().getCurrentUser().getStaffCode());
        assertNotNull(findText(main, "学号：Y20250001"));
    }
}
