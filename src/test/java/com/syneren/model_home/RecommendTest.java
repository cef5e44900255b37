/*
 * Checks the recommend page, the home tab's second page: the catalogue the server sends is stored
 * in LitePal, shown as a head row per group followed by that group's grid of tiles, stored again
 * on a pull to refresh without a second copy, and a tile routes to its application. A data
 * observer counts full list rebuilds so the refresh can be waited for.
 */
package com.syneren.model_home;

import static com.syneren.model_home.HomeScreen.assertRouted;
import static com.syneren.model_home.HomeScreen.texts;
import static com.syneren.model_home.HomeScreen.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.sqlite.litepal.home.ApplicationItemizeNameLitePal;
import com.syneren.librarybase.sqlite.litepal.home.ApplicationListLitePal;
import com.syneren.model_home.ui.fragment.RecommendFragment;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The recommend tab, the home tab's second page, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class RecommendTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
        HomeScreen.close();
    }

    @Test
    public void catalogueIsStoredShownInSectionsRefreshedAndATileOpens() {
        HomeScreen screen = HomeScreen.open("20230001", "Campus2024");
        RecommendFragment recommend = (RecommendFragment) screen.page(1);
        RecyclerView list = recommend.binding.recyclerView;
        // An array so the anonymous observer can change the count.
        int[] rebuilt = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rebuilt[0]++;
            }
        });
        // Four rows are two groups, each a head row and a grid row.
        waitUntil("the catalogue", () -> list.getAdapter().getItemCount() == 4);
        AppHost.idle();
        // stored as served: the groups, and each application under its group
        List<String> groups = new ArrayList<>();
        LitePal.findAll(ApplicationItemizeNameLitePal.class).forEach(g -> groups.add(g.getItemizeName()));
        assertEquals(List.of("学习", "生活"), groups);
        assertEquals("生活", LitePal.where("applicationCode=?", "card").findFirst(ApplicationListLitePal.class).getItemizeName());
        // a head row per group, then its grid of tiles
        assertEquals(List.of("学习"), texts(row(list, 0)));
        // texts lists every shown text of the grid row in layout order, across all its tiles.
        assertEquals(List.of("内网", "新", "图书馆"), texts(row(list, 1)));
        assertEquals(List.of("生活"), texts(row(list, 2)));
        assertEquals(List.of("校历", "一卡通"), texts(row(list, 3)));

        // a pull to refresh stores the catalogue again, once
        int before = rebuilt[0];
        recommend.binding.refreshLayout.autoRefresh();
        // Waits for two rebuilds after the refresh before counting requests and stored rows.
        waitUntil("the refreshed catalogue", () -> rebuilt[0] >= before + 2);
        // Two catalogue requests in all: one when the page opened, one for the refresh.
        assertEquals(2, screen.calls("GET /ump/officeHallPageHome/mobileApplicationItemize"));
        // A second stored copy would add to the first; three rows means it was replaced.
        assertEquals(3, LitePal.findAll(ApplicationListLitePal.class).size());
        assertEquals(4, list.getAdapter().getItemCount());

        AppHost.idle();
        // Row 3 is the second group's grid, itself a RecyclerView; its tile 0 is the first tile of
        // that grid.
        RecyclerView grid = (RecyclerView) row(list, 3);
        grid.getLayoutManager().findViewByPosition(0).performClick();
        AppHost.idle();
        assertRouted("/model_micro_application/CalendarActivity");
    }

    private static View row(RecyclerView list, int position) {
        // Null for a row that is not laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }
}
