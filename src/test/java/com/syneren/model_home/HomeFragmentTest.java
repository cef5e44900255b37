/*
 * Opens the home tab through the whole log-in chain with HomeScreen and checks its pager shell:
 * three titled pages, the work page first, and the search icon asking ARouter for the search
 * route. The second test listens on RxBus for TabType values and checks what the home fragment
 * answers to a HOME post as the shown page changes.
 */
package com.syneren.model_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.enums.TabType;
import com.syneren.model_home.ui.fragment.HomeFragment;
import com.syneren.model_home.ui.fragment.WorkFragment;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import me.andy.mvvmhabit.bus.RxBus;

/** The home shell. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
        // Called after destroy so the flag it clears stays off and the bus this test's pages
        // subscribed to is dropped before the next test opens its screen.
        HomeScreen.close();
    }

    @Test
    public void shellShowsItsThreeTabsAndTheSearchBarAsksForSearch() {
        HomeScreen screen = HomeScreen.open("20230001", "Campus2024");
        HomeFragment home = (HomeFragment) screen.home;
        ViewPager pager = home.getView().findViewById(R.id.fh_vp);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(List.of("首页", "推荐", "资讯"), List.of(pager.getAdapter().getPageTitle(0),
                pager.getAdapter().getPageTitle(1), pager.getAdapter().getPageTitle(2)));
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof WorkFragment);
        String text = screen.text();
        // startsWith checks order as well as presence; the full screen text is the failure
        // message.
        assertTrue(text, text.startsWith("首页\n推荐\n"));

        home.getView().findViewById(R.id.iv_search).performClick();
        // The click's route request runs on the main looper; idling lets ARouter start the
        // activity or show its missing-route toast before assertRouted looks.
        AppHost.idle();
        HomeScreen.assertRouted("/model_explore/SearchActivity");
    }

    @Test
    public void reTappingTheHomeTabPostsThePageShown() {
        HomeScreen screen = HomeScreen.open("20230001", "Campus2024");
        ViewPager pager = screen.home.getView().findViewById(R.id.fh_vp);
        List<TabType> posted = new ArrayList<>();
        // Subscribed before the first post, so the list also holds the test's own HOME posts, not
        // only the answers.
        Disposable d = RxBus.getDefault().toObservable(TabType.class).subscribe(posted::add);

        RxBus.getDefault().post(TabType.HOME);
        pager.setCurrentItem(2);
        AppHost.idle();
        RxBus.getDefault().post(TabType.HOME);
        d.dispose();

        // Each HOME post is heard, then answered with the shown page's type: WORK while page 0
        // shows, INFORMATION after the pager moved to page 2.
        assertEquals(List.of(TabType.HOME, TabType.WORK, TabType.HOME, TabType.INFORMATION), posted);
    }
}
