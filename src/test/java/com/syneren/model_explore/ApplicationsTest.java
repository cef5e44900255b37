/*
 * Tests the explore section's applications page on a 360 by 1600 dp screen. openApplications opens
 * the main screen through ExploreHost, switches the explore pager to its second page and waits
 * until the view model holds seven items. The tests then read the rows' text, click a row or its
 * collect button, and check the started web page, the tip shown, the bus and the collect flag
 * stored in LitePal. tearDown hands cleanup to ExploreHost.
 */
package com.syneren.model_explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syneren.library_x5.X5WebActivity;
import com.syneren.librarybase.sqlite.litepal.explore.ExploreApplicationListLitePal;
import com.syneren.model_explore.ui.fragment.ApplyFragment;
import com.syneren.model_explore.ui.fragment.ExploreFragment;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.testsupport.AppHost;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import me.andy.mvvmhabit.bus.RxBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The applications page: classifies with their applications, collect, open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ApplicationsTest {

    @After
    public void tearDown() {
        ExploreHost.tearDown();
    }

    private static ApplyFragment openApplications(MainTabActivity main) {
        ExploreFragment explore = ExploreHost.openExplore(main);
        // Index 1 of the explore pager is the applications page.
        explore.binding.viewPager.setCurrentItem(1);
        ApplyFragment apps = ExploreHost.page(main, ApplyFragment.class);
        // Seven items are headers and applications together: 2 headers plus the 2 and 3
        // applications under them.
        ExploreHost.waitUntil("the applications", () -> apps.viewModel.applicationItems.size() == 7);
        return apps;
    }

    @Test
    public void applicationsAreListedUnderTheirClassifiesAndOpen() {
        ApplyFragment apps = openApplications(ExploreHost.openMain("20230001"));

        String rows = ExploreHost.rows(apps.binding.recyclerView);
        // Rows are joined by newlines; a header reads name, dash and total, and an application's
        // fields are separated by |.
        assertTrue(rows, rows.startsWith("办公审批 - 合计2个\n请假审批|访问 1.5k · 收藏 "));
        assertTrue(rows, rows.contains("\n用车申请|内网|NEW|访问 260 · 收藏 12\n学生服务 - 合计3个\n迎新系统|"));
        // Only the 5 applications are stored, not the 2 headers: 7 items minus 2 headers.
        assertEquals(5, LitePal.findAll(ExploreApplicationListLitePal.class).size());

        // a web application opens in the app's web page, at the address the server gives
        ExploreHost.row(apps.binding.recyclerView, "奖助学金").findViewById(R.id.item_fsv_parent_rl).performClick();
        // The address comes from the server and carries the user's openId and the application's
        // code.
        assertEquals("http://campus.example/app/grant?openId=op-20230001&applicationCode=A202",
                AppHost.started(X5WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void collectAndUncollectAnApplication() {
        ApplyFragment apps = openApplications(ExploreHost.openMain("20230001"));
        List<String> bus = new ArrayList<>();
        // Subscribed before the clicks, so the home-refresh post each one makes is caught.
        Disposable d = RxBus.getDefault().toObservable(String.class).subscribe(bus::add);
        try {
            ExploreHost.row(apps.binding.recyclerView, "请假审批").findViewById(R.id.item_fsv_collect_rl).performClick();
            ExploreHost.waitUntil("收藏成功", () -> "收藏成功".equals(ExploreHost.tip()));
            assertEquals("YES", stored("A101"));
            assertTrue(bus.contains("刷新首页服务应用列表数据"));

            // This application is already collected, so the same button now uncollects it and
            // stores NO.
            ExploreHost.row(apps.binding.recyclerView, "迎新系统").findViewById(R.id.item_fsv_collect_rl).performClick();
            ExploreHost.waitUntil("已取消收藏", () -> "已取消收藏".equals(ExploreHost.tip()));
            assertEquals("NO", stored("A201"));
        } finally {
            d.dispose();
        }
    }

    private static String stored(String code) {
        // Reads the collect flag stored for the application with this code.
        return LitePal.where("applicationCode=?", code).findFirst(ExploreApplicationListLitePal.class).getIsCollect();
    }
}
