/*
 * Checks the explore tab's shell inside the main screen: its two pages, the search box that starts
 * SearchActivity, and the TabType that RxBus carries when the tab already shown is tapped again.
 * Each test logs in as 20230001 through ExploreHost and resets ARouter and the bus afterwards.
 */
package com.syneren.model_explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.syneren.librarybase.enums.TabType;
import com.syneren.model_explore.ui.activity.SearchActivity;
import com.syneren.model_explore.ui.fragment.ExploreFragment;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.testsupport.AppHost;

import java.util.ArrayList;
import java.util.List;

import me.andy.mvvmhabit.bus.RxBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.disposables.Disposable;

/** The explore tab's shell. */
@RunWith(RobolectricTestRunner.class)
public class ExploreShellTest {

    @After
    public void tearDown() {
        ExploreHost.tearDown();
    }

    @Test
    public void exploreTabShowsServicesAndApplicationsAndOpensSearch() {
        MainTabActivity main = ExploreHost.openMain("20230001");
        ExploreFragment explore = ExploreHost.openExplore(main);

        TabLayout tabs = explore.getView().findViewById(R.id.fe_tab);
        // The tab order is fixed, services at 0 and applications at 1; the second test relies on
        // that order when it sets the pager to 1.
        assertEquals(2, tabs.getTabCount());
        assertEquals("服务", tabs.getTabAt(0).getText().toString());
        assertEquals("应用", tabs.getTabAt(1).getText().toString());

        explore.binding.searchLayout.performClick();
        AppHost.idle();
        // getNextStartedActivity only returns the recorded intent; SearchActivity is not created
        // here, and only its component name is checked.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tappingTheShownExploreTabAgainAsksTheShownPageToScrollUp() {
        MainTabActivity main = ExploreHost.openMain("20230001");
        ExploreFragment explore = ExploreHost.openExplore(main);
        List<TabType> posted = new ArrayList<>();
        // Subscribing after openExplore keeps out what was posted while the tab first opened, so
        // posted holds only what the repeat taps send.
        Disposable d = RxBus.getDefault().toObservable(TabType.class).subscribe(posted::add);
        try {
            // The explore tab is already shown, so this is a repeat tap; with page 0 current it
            // must post SERVER.
            main.binding.tab2.performClick();
            AppHost.idle();
            assertTrue(posted.toString(), posted.contains(TabType.SERVER));

            posted.clear();
            // With page 1 current, a repeat tap must post APPLICATION and no SERVER.
            explore.binding.viewPager.setCurrentItem(1);
            main.binding.tab2.performClick();
            AppHost.idle();
            assertTrue(posted.toString(), posted.contains(TabType.APPLICATION));
            assertTrue(!posted.contains(TabType.SERVER));
        } finally {
            // Disposing in finally ends the subscription even when an assertion fails; tearDown
            // only drops the bus instance.
            d.dispose();
        }
    }
}
