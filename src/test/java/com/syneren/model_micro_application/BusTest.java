/*
 * Drives the bus routes screen and its notices list through the app's router, and checks what the
 * test server's answers put on screen. Each test signs in first, then opens the routes screen
 * through openBus, which waits until a route name is shown. The router is destroyed after each
 * test, so the next test builds its own. One test reads the routes, the notices header and the
 * notes footer, then expands a row to its timetable; the other follows the header into the notices
 * list and pages through it with pull-up drags.
 */
package com.syneren.model_micro_application;

import static com.syneren.model_micro_application.MicroScreens.findText;
import static com.syneren.model_micro_application.MicroScreens.screen;
import static com.syneren.model_micro_application.MicroScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.model_micro_application.activity.BusActivity;
import com.syneren.model_micro_application.activity.BusQueryActivity;
import com.syneren.model_micro_application.bean.Level0Item;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bus routes and bus notices: opened from the applications as the route /model_micro_application/BusActivity. */
@RunWith(RobolectricTestRunner.class)
public class BusTest {

    @Before
    public void signIn() {
        AppHost.signIn("20230001", "Campus2024");
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    private BusActivity openBus() {
        // The title is passed as the "title" extra, as the launcher does; it comes back as the
        // screen's heading, checked at the start of the first test.
        BusActivity bus = MicroScreens.openRoute("/model_micro_application/BusActivity", "班车查询", BusActivity.class);
        waitUntil("the routes are listed", () -> screen(bus).contains("西校区"));
        return bus;
    }

    /** Routes with their times, the notices' header (first title, count) and the notes footer; a row expands to its timetable. */
    @Test
    public void routesExpandToTheirTimesUnderTheNoticesHeader() {
        BusActivity bus = openBus();
        // Route names alone don't mean the page is done, so the test also waits for the notes
        // footer and the notice count 12 before it reads the whole screen once.
        waitUntil("the notices and notes are shown", () -> screen(bus).contains("请提前5分钟到站候车") && screen(bus).contains("12"));
        String text = screen(bus);
        assertTrue(text, text.contains("班车查询"));
        assertTrue(text, text.contains("东校区\n西校区\n多站点\n07:00-21:30"));
        assertTrue(text, text.contains("南门\n地铁站\n06:40-22:00"));
        assertTrue(text, text.contains("国庆假期班车停运通知\n12"));
        // 07:30 appears only once the first route is expanded below, so its absence here shows
        // that rows start collapsed.
        assertFalse("no timetable before a row is opened", text.contains("07:30"));

        MicroScreens.tap(findText(bus.binding.busRv, "东校区"));
        waitUntil("the first route's timetable shows", () -> screen(bus).contains("07:30"));
        // Checks the view model's first item as well as the screen, so the expansion is known to
        // be kept in the data and not only drawn.
        assertTrue(((Level0Item) bus.viewModel.multiItemEntities.get(0)).isExpanded());
        assertTrue(screen(bus).contains("08:00\n12:10\n17:30\n21:30"));
    }

    /** The header opens the notices, ten a page; scrolling to the end loads the last two and no more. */
    @Test
    public void noticesPageWithLoadMore() {
        BusActivity bus = openBus();
        waitUntil("the notices header shows", () -> bus.viewModel.bus_query_notice_lin.getVisibility() == View.VISIBLE);
        bus.viewModel.bus_query_notice_lin.performClick();
        BusQueryActivity notices = MicroScreens.start(BusQueryActivity.class);
        waitUntil("the first page is listed", () -> notices.binding.bqSrv.getAdapter().getItemCount() == 10);
        assertTrue(screen(notices).contains("国庆假期班车停运通知"));

        // Scrolls far past the end so the list rests at its bottom; the upward drag on the refresh
        // layout, from y 1500 to 200, then acts as a load-more pull.
        notices.binding.bqSrv.scrollBy(0, 100_000);
        AppHost.drag(notices.binding.srl, 1500, 200);
        waitUntil("the second page is added", () -> notices.binding.bqSrv.getAdapter().getItemCount() == 12);
        // A second pull after the last page must not add rows; idling lets any posted work run
        // before the count of 12 is read.
        AppHost.drag(notices.binding.srl, 1500, 200);
        MicroScreens.idle();
        assertEquals("no third page", 12, notices.binding.bqSrv.getAdapter().getItemCount());
        // Brings the twelfth notice into view so that it is bound before the screen text is read.
        notices.binding.bqSrv.scrollToPosition(11);
        assertTrue(screen(notices).contains("元旦班车安排"));
    }
}
