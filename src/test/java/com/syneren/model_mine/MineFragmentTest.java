/*
 * Drives the main screen's mine tab under Robolectric for a student and a teacher account. The
 * tests check the header text, the visible menu titles in order, the title bar's fade on scroll,
 * and which activity each tapped entry starts. Each test opens the tab through
 * MineScreens.openMainTab and waits for the widgets to arrive. It then reads the window's view
 * tree: findText locates a label, tap and the header click climb parents to the clickable view,
 * and nextStarted takes the started intents in the order the taps made them.
 */
package com.syneren.model_mine;

import static com.syneren.model_mine.MineScreens.findText;
import static com.syneren.model_mine.MineScreens.nextStarted;
import static com.syneren.model_mine.MineScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.library_x5.X5WebActivity;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.model_mine.ui.activity.ProfileActivity;
import com.syneren.model_mine.ui.activity.SystemSettingActivity;
import com.syneren.model_mine.ui.fragment.MineFragment;
import com.syneren.testsupport.AppHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine tab of the main screen: the user, the widgets and the fixed menu, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @After
    public void tearDown() {
        // Runs after every test so that routing state from this test's app does not carry into the
        // next one.
        ARouter.getInstance().destroy();
    }

    /**
     * Climbs from the label to the row's title view (id im_tv) and clicks that view's parent,
     * which is the clickable row. It then idles the looper so the click's navigation has run
     * before the caller checks the started activity. It assumes the label sits inside an im_tv
     * view.
     */
    private static void tap(MainTabActivity main, String text) {
        View view = findText(main, text);
        assertNotNull(text + " shows", view);
        while (view.getId() != com.syneren.model_mine.R.id.im_tv) {
            view = (View) view.getParent();
        }
        ((View) view.getParent()).performClick();
        AppHost.idle();
    }

    /** The menu rows' titles, in order. */
    private static List<String> menu(MainTabActivity main) {
        // Walks the whole decor view depth-first, so the titles come out in layout order, which
        // the tests compare against the expected order.
        List<String> titles = new ArrayList<>();
        collect(main.getWindow().getDecorView(), titles);
        return titles;
    }

    private static void collect(View view, List<String> titles) {
        // Rows that are not shown are skipped, so entries kept in the tree but hidden stay out of
        // the list. The cast assumes every im_tv view is a TextView.
        if (view.getId() == com.syneren.model_mine.R.id.im_tv && view.isShown()) {
            titles.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    @Test
    public void studentSeesNameNumberMenuAndWidgets() {
        // Student account; the third argument is the label of the tab to tap.
        MainTabActivity main = MineScreens.openMainTab("20230001", "Campus2024", "我的");
        // The widget entries come later than the fixed menu, so the test waits for one of them.
        // The expected menu list below ends with the widgets.
        waitFor("the widgets", () -> findText(main, "我的课表") != null);
        String text = AppHost.screenText(main);
        // The name and the number must appear as consecutive lines of the screen text.
        assertTrue(text, text.contains("李明\n学号：20230001\n"));
        assertEquals(Arrays.asList("我的收藏", "评价服务", "评价应用", "问题反馈", "首页管理", "系统设置", "我的课表", "我的成绩"), menu(main));

        // nextStarted consumes the intent it checks, so the check after the second tap sees only
        // that tap's intent.
        tap(main, "系统设置");
        nextStarted(SystemSettingActivity.class);
        tap(main, "我的课表");
        Intent web = nextStarted(X5WebActivity.class);
        // The timetable widget opens a web page, so its address is looked for in the intent's
        // extras.
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("http://app-server.example/web/page/timetable.html"));

        // Climbs from the name label to the header view that is a direct child of the
        // CollapsingToolbarLayout. Its child at index 2 is the view whose click starts the
        // profile.
        View header = findText(main, "李明");
        while (!(header.getParent() instanceof com.google.android.material.appbar.CollapsingToolbarLayout)) {
            header = (View) header.getParent();
        }
        ((ViewGroup) header).getChildAt(2).performClick();
        AppHost.idle();
        nextStarted(ProfileActivity.class);
    }

    /** The title bar fades in as the page scrolls, also where numbers are written with a decimal comma. */
    @Test
    public void scrollingFadesInTheTitleBarWithADecimalComma() {
        Locale locale = Locale.getDefault();
        // With the German default locale, decimals are written with a comma, and the alpha must
        // still come out right. The previous locale is restored in finally so that later tests are
        // unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            MainTabActivity main = MineScreens.openMainTab("20230001", "Campus2024", "我的");
            waitFor("the widgets", () -> findText(main, "我的课表") != null);
            MineFragment mine = null;
            // Keeps the last MineFragment among the attached fragments. The assert after the loop
            // fails if the tab never added one.
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment) {
                    mine = (MineFragment) f;
                }
            }
            assertNotNull(mine);
            // 30 dp of scroll is expected to give an alpha of 0.5, as the assertion below shows.
            int halfway = com.blankj.utilcode.util.SizeUtils.dp2px(30);
            mine.binding.nestedScrollView.scrollTo(0, halfway);
            AppHost.idle();
            // Confirms that the scroll took effect, so a failing alpha check cannot come from a
            // scroll that never happened.
            assertEquals(halfway, mine.binding.nestedScrollView.getScrollY());
            assertEquals(0.5f, mine.binding.titleBar.getAlpha(), 0.001f);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void teacherSeesStaffNumberAndOwnWidgets() {
        // Teacher account: the wait is on a teacher-only widget, and the menu ends with that one
        // entry instead of the student's two.
        MainTabActivity main = MineScreens.openMainTab("T2002", "Teach2024", "我的");
        waitFor("the widgets", () -> findText(main, "我的工资") != null);
        assertTrue(AppHost.screenText(main), AppHost.screenText(main).contains("赵强\n工号：T2002\n"));
        assertEquals(Arrays.asList("我的收藏", "评价服务", "评价应用", "问题反馈", "首页管理", "系统设置", "我的工资"), menu(main));
    }
}
