/*
 * Checks the services page: rows grouped by initial with a matching index bar, what LitePal
 * stores, opening a service from its row and from the recent strip, scrolling through the index
 * bar, and where IndexBar puts names that have no letter. openServices and count are shared with
 * the other explore tests. openServices opens the explore tab, finds the ServerFragment page and
 * waits for 8 services and 2 stored label headers. count tallies exact entries in the server's
 * call log, and the tests detect an opened service by counting OPEN entries.
 */
package com.syneren.model_explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.syneren.librarybase.sqlite.litepal.explore.ExploreServerListLitePal;
import com.syneren.librarybase.sqlite.litepal.explore.LabelHeaderListLitePal;
import com.syneren.librarybase.sqlite.litepal.explore.RecentlyUseLitePal;
import com.syneren.librarybase.sqlite.litepal.home.ApplicationMobileVisitIdentLitePal;
import com.syneren.librarybase.view.indexBar.widget.IndexBar;
import com.syneren.model_explore.data.entity.ServerItem;
import com.syneren.model_explore.ui.fragment.ServerFragment;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.testsupport.AppHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import campusserver.CampusServer;

/** The services page: grouped by initial with the index bar, a tap opens and records a service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ServerListTest {
    /**
     * The exact log entry for a request of a service's open URL; count matches whole entries only.
     */
    private static final String OPEN = "GET /ump/officeHall/getApplicationUrl";

    @After
    public void tearDown() {
        ExploreHost.tearDown();
    }

    static ServerFragment openServices(MainTabActivity main) {
        ExploreHost.openExplore(main);
        ServerFragment services = ExploreHost.page(main, ServerFragment.class);
        // Both conditions must hold: the list view model has its 8 services and both label headers
        // are stored, which the filter popup in other tests reads.
        ExploreHost.waitUntil("the services and their labels", () -> services.viewModel.services.size() == 8
                && LitePal.findAll(LabelHeaderListLitePal.class).size() == 2);
        return services;
    }

    @Test
    public void servicesAreGroupedByInitialAndStored() {
        ServerFragment services = openServices(ExploreHost.openMain("20230001"));

        String rows = ExploreHost.rows(services.binding.recyclerView);
        // Services with initial C come first; for the first row only the text up to "收藏 " is
        // fixed.
        assertTrue(rows, rows.startsWith("财务缴费|访问 4.2k · 收藏 ")
                && rows.contains("\n成绩查询|访问 5.6w · 收藏 1.2k\n课表|访问 3.0w · 收藏 700\n宿舍报修|内网|NEW|"));
        // Only initials that occur get a title, in alphabetical order.
        assertEquals(Arrays.asList("C", "K", "S", "T", "W", "X", "Y"), services.binding.indexBar.getIndexTitles());
        // the section headers count the stored services of their initial ("C - 合计2个")
        assertEquals(2, LitePal.where("initial=?", "C").find(ExploreServerListLitePal.class).size());
        // All eight services are stored, one row each.
        assertEquals(8, LitePal.findAll(ExploreServerListLitePal.class).size());
        // how each service opens is kept for the launcher
        assertEquals("http://campus.example/app/bus", LitePal.where("applicationCode=?", "S002")
                .findFirst(ApplicationMobileVisitIdentLitePal.class).getH5Url());
    }

    @Test
    public void tappingAServiceOpensItAndTheRecentStripReopensIt() {
        CampusServer server = AppHost.server();
        ServerFragment services = openServices(ExploreHost.openMain("20230001"));
        // Clears the recent table so that the tap below leaves exactly one recent row.
        LitePal.deleteAll(RecentlyUseLitePal.class);
        // opened is the baseline: each open adds one OPEN entry, so the waits expect opened + 1
        // and then opened + 2.
        int opened = count(server.calls(), OPEN);

        // item_fsv_parent_rl is the row's body, as opposed to the collect area the other tests
        // tap.
        ExploreHost.row(services.binding.recyclerView, "校车时刻").findViewById(R.id.item_fsv_parent_rl).performClick();
        ExploreHost.waitUntil("the service is opened", () -> count(server.calls(), OPEN) == opened + 1);
        List<RecentlyUseLitePal> recent = LitePal.where("openId=?", "op-20230001").find(RecentlyUseLitePal.class);
        assertEquals(1, recent.size());
        assertEquals("校车时刻", recent.get(0).getApplicationName());

        // the first column of the strip above the list is the latest service used
        long now = SystemClock.uptimeMillis();
        // x = screen width / 8 is the middle of the first quarter of the width, 45dp on this 360dp
        // screen; y = 100dp is taken to fall inside the strip at the top of the list.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                ScreenUtils.getScreenWidth() / 8f, SizeUtils.dp2px(100), 0);
        // Only an ACTION_UP is sent, to the RecyclerView that holds the strip, and that single
        // event is enough to reopen the service.
        services.binding.recyclerView.dispatchTouchEvent(up);
        ExploreHost.waitUntil("the recent service is opened again", () -> count(server.calls(), OPEN) == opened + 2);
        // Reopening the same service keeps one recent row rather than adding a second.
        assertEquals(1, LitePal.where("openId=?", "op-20230001").find(RecentlyUseLitePal.class).size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void touchingALetterOfTheIndexBarScrollsToItsSection() {
        ServerFragment services = openServices(ExploreHost.openMain("20230001"));
        ExploreHost.layOut(services.binding.recyclerView);
        IndexBar bar = services.binding.indexBar;
        int letter = bar.getIndexTitles().indexOf("S");
        // The bar's inner height, between its paddings, is treated as 27 equal slots, and the
        // touch goes to the middle of the slot at the index of "S". With titles C, K, S the index
        // is 2, so y = paddingTop + 2.5 × innerHeight / 27.
        float y = bar.getPaddingTop() + (letter + 0.5f) * (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / 27f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point make the bar pick that letter and scroll the list to
        // it.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        ExploreHost.layOut(services.binding.recyclerView);
        LinearLayoutManager list = (LinearLayoutManager) services.binding.recyclerView.getLayoutManager();
        // After the scroll, the first visible item is the first service under "S".
        assertEquals("宿舍报修", services.viewModel.services.get(list.findFirstVisibleItemPosition()).getName());
    }

    @Test
    public void namesWithoutALetterGoLastInOrderAndAnEmptyNameIsAmongThem() {
        List<ServerItem> items = new ArrayList<>();
        for (String name : new String[] {"校车时刻", "2号楼自习室", "", "1号楼自习室", "财务缴费"}) {
            // Every item has the same code and the same empty or zero fields, so only the name
            // decides the order.
            items.add(new ServerItem("S", name, "", "", "", "0", "0", "", ""));
        }
        // With setNeedRealIndex(true), setSourceData reorders items in place, as the names read
        // back show, and builds titles only from the initials that occur.
        IndexBar bar = new IndexBar(RuntimeEnvironment.getApplication()).setNeedRealIndex(true).setSourceData(items);
        List<String> names = new ArrayList<>();
        for (ServerItem item : items) {
            names.add(item.getName());
        }
        // Names with a letter sort by initial, C before X; the names without one follow, the empty
        // name first and then the digits in ascending order.
        assertEquals(Arrays.asList("财务缴费", "校车时刻", "", "1号楼自习室", "2号楼自习室"), names);
        // Every name without a letter falls under the single "#" title, placed last.
        assertEquals(Arrays.asList("C", "X", "#"), bar.getIndexTitles());
    }

    /**
     * Counts the entries exactly equal to call, giving 0 for an empty list.
     */
    static int count(List<String> calls, String call) {
        int n = 0;
        for (String c : calls) {
            n += c.equals(call) ? 1 : 0;
        }
        return n;
    }
}
