/*
 * Drives the news page, the home tab's third page, whose pager holds one column fragment per
 * column the server lists. The first test checks the column tabs, then on the first column a page
 * of ten items, a pull up that adds the rest, a refresh back to ten, a tap that routes to the web
 * screen, and the third column's empty state. The second saves the main activity's state, builds a
 * new MainTabActivity from it, and checks that a column the fragment manager restores fetches its
 * own news.
 */
package com.syneren.model_home;

import static com.syneren.model_home.HomeScreen.assertRouted;
import static com.syneren.model_home.HomeScreen.texts;
import static com.syneren.model_home.HomeScreen.waitUntil;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.model_home.ui.fragment.InformationFragment;
import com.syneren.model_home.ui.fragment.InformationViewPagerFragment;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The news tab, the home tab's third page, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class NewsTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
        HomeScreen.close();
    }

    @Test
    public void columnsAreTabsOfPagedNewsThatRefreshLoadMoreShowEmptyAndOpen() {
        HomeScreen screen = HomeScreen.open("20230001", "Campus2024");
        InformationFragment news = (InformationFragment) screen.page(2);
        ViewPager pages = news.binding.viewPager;
        // The columns come from a network reply, so the adapter can be missing or empty at first;
        // the wait ends only once it holds three.
        waitUntil("the columns", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < news.binding.tabLayout.getTabCount(); i++) {
            // Each tab uses a custom view, so the title is read from its tab_text_left text view.
            tabs.add(((TextView) news.binding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_text_left)).getText().toString());
        }
        assertEquals(List.of("校园新闻", "通知公告", "学术讲座"), tabs);

        // the first column's first page of ten, newest first
        InformationViewPagerFragment campus = (InformationViewPagerFragment) pages.getAdapter().instantiateItem(pages, 0);
        // Ten is one page; beans fills only when the reply is bound, on the main looper that
        // waitUntil idles.
        waitUntil("the first page", () -> campus.beans.size() == 10);
        AppHost.idle();
        View first = campus.binding.recyclerView.getLayoutManager().findViewByPosition(0);
        // Position 0 is the newest item, and the first visible text of its row is the title.
        assertEquals("校园新闻12", texts(first).get(0));
        // a pull up at the end loads the next page, a pull down the first page again
        AppHost.drag(campus.binding.refreshLayout, 900, 100);
        // The drag from y 900 to 100 pulls up at the list's end; the second page adds the two
        // left, 10 + 2 = 12, the last being the oldest.
        waitUntil("the second page", () -> campus.beans.size() == 12);
        assertEquals("校园新闻1", campus.beans.get(11).getTitle());
        // A refresh replaces the list with the first page, so beans falls back to 10 rather than
        // growing.
        campus.binding.refreshLayout.autoRefresh();
        waitUntil("the first page again", () -> campus.beans.size() == 10);

        // a tap on a news item opens its page
        AppHost.idle();
        // findViewByPosition gives null for a row not laid out yet, which is why the looper was
        // idled after the refresh.
        campus.binding.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_ivp_message_parent_ll).performClick();
        AppHost.idle();
        // assertRouted returns the started web screen's intent; its url extra is the tapped item's
        // link.
        assertEquals("http://campus.example/news/12", assertRouted("/library_x5/X5WebActivity").getStringExtra("url"));

        // a column with no news shows the empty state
        pages.setCurrentItem(2);
        AppHost.idle();
        // Asked for only after the pager moved to position 2 and the looper ran.
        InformationViewPagerFragment lecture = (InformationViewPagerFragment) pages.getAdapter().instantiateItem(pages, 2);
        // binding is null until the column's view exists, so it is checked first; texts skips
        // views not visible, so the phrase counts only once the empty layout shows.
        waitUntil("the empty state", () -> lecture.binding != null && texts(lecture.binding.emptyLayout).contains("暂无相关数据"));
        assertEquals(0, lecture.beans.size());
    }

    @Test
    public void aNewsColumnTheSystemRestoresLoadsItsOwnNews() {
        HomeScreen screen = HomeScreen.open("20230001", "Campus2024");
        InformationFragment news = (InformationFragment) screen.page(2);
        waitUntil("the columns", () -> news.binding.viewPager.getAdapter() != null && news.binding.viewPager.getAdapter().getCount() == 3);
        screen.page(0);
        Bundle state = new Bundle();
        // Saves the activity's state as the system does before it discards the activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen.activity, state);

        // the app is started again from the saved state, and the news page is shown
        MainTabActivity restored = Robolectric.buildActivity(MainTabActivity.class, screen.activity.getIntent()).setup(state).get();
        ((ViewPager) restored.findViewById(R.id.fh_vp)).setCurrentItem(2);
        List<InformationViewPagerFragment> columns = new ArrayList<>();
        // The restored column may appear after a few looper passes, so the search is repeated
        // inside the wait.
        waitUntil("the restored first column's news", () -> {
            // Cleared on each pass so a column is not counted twice.
            columns.clear();
            collectColumns(restored.getSupportFragmentManager(), columns);
            return !columns.isEmpty() && columns.get(0).beans.size() == 10;
        });
        // The same first title as in the live test shows the restored column loaded the first
        // column's news.
        assertEquals("校园新闻12", columns.get(0).beans.get(0).getTitle());
    }

    private static void collectColumns(FragmentManager manager, List<InformationViewPagerFragment> out) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof InformationViewPagerFragment) {
                out.add((InformationViewPagerFragment) f);
            }
            // Recursion reaches every level: the home fragment in the activity, the news page
            // under it and the columns under that.
            collectColumns(f.getChildFragmentManager(), out);
        }
    }
}
