/*
 * Tests collecting and uncollecting services from the services page, opened through
 * ServerListTest.openServices. Each click on a row's collect button is followed by waiting for the
 * tip, then checking the flag stored in ExploreServerListLitePal and the home-refresh message on
 * RxBus. A collected service also has to appear among the home favourites in
 * CollectApplicationListLitePal. A final pull to refresh reloads the list and waits for the
 * server's counts.
 */
package com.syneren.model_explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syneren.librarybase.sqlite.litepal.explore.ExploreServerListLitePal;
import com.syneren.librarybase.sqlite.litepal.home.CollectApplicationListLitePal;
import com.syneren.model_explore.ui.fragment.ServerFragment;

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

/** Collect and uncollect a service from the services page; a collected one is a home favourite. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CollectServiceTest {

    @After
    public void tearDown() {
        ExploreHost.tearDown();
    }

    @Test
    public void collectAndUncollectAServiceStoreTheFlagAndTellHome() {
        ServerFragment services = ServerListTest.openServices(ExploreHost.openMain("20230001"));
        List<String> bus = new ArrayList<>();
        Disposable d = RxBus.getDefault().toObservable(String.class).subscribe(bus::add);
        // The try makes sure the bus subscription is disposed even when a wait or assertion fails.
        try {
            collectIcon(services, "校车时刻").performClick();
            ExploreHost.waitUntil("收藏成功", () -> "收藏成功".equals(ExploreHost.tip()));
            assertEquals("YES", stored("S002"));
            assertTrue(bus.toString(), bus.contains("刷新首页服务应用列表数据"));
            // the home page reloads its favourites on that message: the service is among them
            ExploreHost.waitUntil("the home favourites", () -> LitePal.where("applicationCode=?", "S002")
                    .findFirst(CollectApplicationListLitePal.class) != null);

            // Cleared so the next check sees only the uncollect's post.
            bus.clear();
            collectIcon(services, "成绩查询").performClick();
            ExploreHost.waitUntil("已取消收藏", () -> "已取消收藏".equals(ExploreHost.tip()));
            assertEquals("NO", stored("S003"));
            assertTrue(bus.toString(), bus.contains("刷新首页服务应用列表数据"));

            // the server keeps the collects: pulling to refresh shows them
            services.binding.refreshLayout.autoRefresh();
            ExploreHost.waitUntil("the reloaded list", () -> {
                String rows = ExploreHost.rows(services.binding.recyclerView);
                // Both rows must show the server's counts after the reload for the wait to end.
                return rows.contains("校车时刻|访问 2.0k · 收藏 16") && rows.contains("成绩查询|访问 5.6w · 收藏 1.2k");
            });
        } finally {
            d.dispose();
        }
    }

    private static View collectIcon(ServerFragment services, String name) {
        // The collect button sits in the row of the service with this name.
        return ExploreHost.row(services.binding.recyclerView, name).findViewById(R.id.item_fsv_collect_rl);
    }

    private static String stored(String code) {
        // Reads the collect flag stored for the service with this code.
        return LitePal.where("applicationCode=?", code).findFirst(ExploreServerListLitePal.class).getIsCollect();
    }
}
