/*
 * Checks two rules of the explore services page through the real main screen, against the campus
 * server that AppHost provides. Each test logs in as 20230001, opens the services page through
 * ServerListTest.openServices, drives it with clicks, then waits on the LitePal tables the page
 * writes. recent and storedRecent seed and read recently used rows under the openId "op-20230001",
 * the id these tests pair with that account. After each test, ExploreHost.tearDown clears ARouter
 * and the RxBus singleton so that no screen from one test reacts to the next.
 */
package com.syneren.model_explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.sqlite.litepal.explore.ExploreServerListLitePal;
import com.syneren.librarybase.sqlite.litepal.explore.RecentlyUseLitePal;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.model_explore.ui.fragment.ServerFragment;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules the explore jobs rest on: what a services load keeps, a refused collect. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ExploreRulesTest {

    @After
    public void tearDown() {
        ExploreHost.tearDown();
    }

    /**
     * A filtered load lists one label's services only, so it keeps the recently used services it
     * does not list; an unfiltered load drops those the server no longer has.
     */
    @Test
    public void onlyAnUnfilteredLoadDropsRecentlyUsedServicesThatAreGone() {
        ServerFragment services = ServerListTest.openServices(ExploreHost.openMain("20230001"));
        // Empties the recent table so that only the two seeded rows exist; the unfiltered load
        // later must drop S999 and keep S002, which the services list shows as "校车时刻".
        LitePal.deleteAll(RecentlyUseLitePal.class);
        recent("S999", "已下架的服务");
        recent("S002", "校车时刻");

        services.binding.filtrateLayout.performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ExploreHost.layOut(popup);
        // The popup is laid out first because row reads only the children the list has bound; the
        // chip text item_gi_tv inside the matching row is what takes the tap.
        View label = ExploreHost.row(popup.findViewById(R.id.pe_rv), "缴费").findViewById(R.id.item_gi_tv);
        label.performClick();
        popup.findViewById(R.id.pe_confirm_btn).performClick();
        // A filtered load stores only the services it returned, 2 for this label (the same count
        // LabelFilterTest sees); both recent rows must still be there afterwards.
        ExploreHost.waitUntil("the filtered table", () -> LitePal.findAll(ExploreServerListLitePal.class).size() == 2);
        assertNotNull(storedRecent("S999"));
        assertNotNull(storedRecent("S002"));

        services.binding.filtrateLayout.performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Reset clears the selected label, so the confirm that follows makes an unfiltered load of
        // all 8 services.
        popup.findViewById(R.id.pe_reset_btn).performClick();
        popup.findViewById(R.id.pe_confirm_btn).performClick();
        // Waits on the deletion itself rather than on the table size, because dropping gone recent
        // rows is the step under test.
        ExploreHost.waitUntil("the gone service dropped", () -> storedRecent("S999") == null);
        assertNotNull(storedRecent("S002"));
        assertEquals(8, LitePal.findAll(ExploreServerListLitePal.class).size());
    }

    /** A collect the server refuses shows its message and leaves the stored flag as it was. */
    @Test
    public void aRefusedCollectShowsTheServersMessageAndStoresNothing() {
        ServerFragment services = ServerListTest.openServices(ExploreHost.openMain("20230001"));
        // collected meanwhile elsewhere (another phone): the list still shows it as not collected
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        // The collect for S006 is sent directly with the app's signed common params, so the server
        // records it as collected while the stored flag and the list still say not collected.
        params.put("applicationCode", "S006");
        IdeaApi.getApiService().mobilePersonCollect(RequestParams.getInstance()
                .signParams(params, "/ump/serveCenter/mobilePersonCollect")).blockingFirst();

        // Taps the collect area of the row whose texts contain "财务缴费", the row this test pairs
        // with S006.
        ExploreHost.row(services.binding.recyclerView, "财务缴费").findViewById(R.id.item_fsv_collect_rl).performClick();
        ExploreHost.waitUntil("the refusal", () -> "已收藏该应用".equals(ExploreHost.tip()));
        // The stored flag stays "NO": a refused collect writes nothing to the table.
        assertEquals("NO", LitePal.where("applicationCode=?", "S006").findFirst(ExploreServerListLitePal.class).getIsCollect());
    }

    private static void recent(String code, String name) {
        RecentlyUseLitePal row = new RecentlyUseLitePal();
        row.setOpenId("op-20230001");
        row.setApplicationCode(code);
        row.setApplicationName(name);
        row.setServiceType("MOBILE_WEB");
        row.setTime("" + System.currentTimeMillis());
        row.save();
    }

    private static RecentlyUseLitePal storedRecent(String code) {
        return LitePal.where("applicationCode=? and openId=?", code, "op-20230001").findFirst(RecentlyUseLitePal.class);
    }
}
