/*
 * Drives the main screen in Robolectric, logging in as a student or a teacher and checking which
 * of the five TabView slots are shown and which is selected. Each slot has two stacked name views,
 * a plain one and a selected one. Both shownNames and assertSelectedOnly treat the view at full
 * opacity (alpha 1) as the one that is showing. The tabs list fixes the slot order, so index 0 is
 * always the first slot.
 */
package com.syneren.model_main;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.R;
import com.syneren.librarybase.view.TabView;
import com.syneren.model_main.ui.MainTabActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** After log-in the main screen shows the tabs the server listed for the user. */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    @After
    public void tearDown() {
        // ARouter is a process-wide singleton, so it is destroyed after each test to keep one
        // test's router state out of the next.
        ARouter.getInstance().destroy();
    }

    @Test
    public void studentSeesFourTabsWithHomeSelected() {
        MainTabActivity main = logInAndOpenMain("20230001");
        assertEquals(Arrays.asList("首页", "探索", "消息", "我的"), shownNames(main));
        // With only four tabs, the fifth slot is hidden rather than left blank, so shownNames
        // skips it.
        assertEquals(View.GONE, main.binding.tab5.getVisibility());
        assertSelectedOnly(main, 0);
    }

    @Test
    public void teacherSeesFiveTabs() {
        MainTabActivity main = logInAndOpenMain("T1001");
        assertEquals(Arrays.asList("首页", "探索", "办公", "消息", "我的"), shownNames(main));
        assertEquals(View.VISIBLE, main.binding.tab5.getVisibility());
        assertSelectedOnly(main, 0);
    }

    private static MainTabActivity logInAndOpenMain(String account) {
        return MainScreen.open(account);
    }

    private static List<TabView> tabs(MainTabActivity main) {
        // The fixed slot order: an index into this list is what assertSelectedOnly takes.
        return Arrays.asList(main.binding.tab1, main.binding.tab2, main.binding.tab3, main.binding.tab4, main.binding.tab5);
    }

    /** The name each shown tab shows: of its plain and selected names, the opaque one. */
    private static List<String> shownNames(MainTabActivity main) {
        List<String> names = new ArrayList<>();
        for (TabView tab : tabs(main)) {
            if (tab.getVisibility() == View.VISIBLE) {
                TextView plain = tab.findViewById(R.id.tab_name);
                TextView selected = tab.findViewById(R.id.tab_name_select);
                // Only an alpha of exactly 1 counts as shown. If the plain view is at any other
                // alpha, the selected view's text is read.
                names.add((plain.getAlpha() == 1f ? plain : selected).getText().toString());
            }
        }
        return names;
    }

    /** Only that tab shows its selected name, in the theme's title colour. */
    private static void assertSelectedOnly(MainTabActivity main, int index) {
        List<TabView> tabs = tabs(main);
        for (int i = 0; i < tabs.size(); i++) {
            TextView selected = tabs.get(i).findViewById(R.id.tab_name_select);
            // Every slot is checked, hidden ones too, so a hidden tab with an opaque selected name
            // also fails.
            assertEquals("tab " + (i + 1) + " selected", i == index, selected.getAlpha() == 1f);
        }
        TextView selected = tabs.get(index).findViewById(R.id.tab_name_select);
        // The selected name must use the title colour #333333, and its plain twin must be fully
        // transparent.
        assertEquals(Color.parseColor("#333333"), selected.getCurrentTextColor());
        assertEquals(0f, tabs.get(index).findViewById(R.id.tab_name).getAlpha(), 0f);
    }
}
