/*
 * Robolectric tests for searching the office phone directory, run against the test host's
 * in-process server. Each test first signs in. The test then goes through the directory screen,
 * taps its search bar and works the search screen that tap opens. searches() counts the search
 * requests the server has recorded, so the tests can tell how many queries were sent or held back.
 * tearDown clears the router and the loading dialog that MicroScreens keeps between tests.
 */
package com.syneren.model_micro_application;

import static com.syneren.model_micro_application.MicroScreens.findText;
import static com.syneren.model_micro_application.MicroScreens.screen;
import static com.syneren.model_micro_application.MicroScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.model_micro_application.activity.OfficePhoneActivity;
import com.syneren.model_micro_application.activity.SearchPhoneActivity;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Phone search: from the office phone directory's search bar. */
@RunWith(RobolectricTestRunner.class)
public class SearchPhoneTest {

    @Before
    public void signIn() {
        // Signs in before each test, so the directory and the searches are requested as this
        // account.
        AppHost.signIn("20230001", "Campus2024");
    }

    @After
    public void tearDown() {
        // Destroying the router and clearing the remembered loading dialog lets the next test
        // start without this test's state.
        ARouter.getInstance().destroy();
        MicroScreens.forgetLoadingDialog();
    }

    /**
     * Opens the search screen the way a user reaches it, so the directory's own loading also runs
     * on the path.
     */
    private SearchPhoneActivity openSearch() {
        OfficePhoneActivity phones = MicroScreens.openRoute("/model_micro_application/OfficePhoneActivity", "办公电话", OfficePhoneActivity.class);
        // The directory loads asynchronously; the test waits for a known office before tapping, so
        // the search bar is there to tap.
        waitUntil("the directory is listed", () -> screen(phones).contains("后勤保障处"));
        MicroScreens.tap(findText(phones.getWindow().getDecorView(), "搜索电话"));
        // Returns the search screen that the tap on 搜索电话 started.
        return MicroScreens.start(SearchPhoneActivity.class);
    }

    /** A search lists the matching offices with their numbers; clearing the box hides the list. */
    @Test
    public void searchListsMatchesAndClearingHidesThem() {
        SearchPhoneActivity search = openSearch();
        search.binding.searchEt.setText("教务");
        // The keyboard's search action submits the query; only the text set on the line above is
        // sent.
        search.binding.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the matches are listed", () -> screen(search).contains("教务处"));
        // Each row's screen text is the office name, a newline, then its numbers separated by two
        // spaces.
        assertTrue(screen(search).contains("教务处\n0571-88880002  0571-88880012\n"));
        // Exactly one adapter item, so only this office matched the query.
        assertEquals(1, search.binding.spRv.getAdapter().getItemCount());

        // A second query must replace the list. The wait keys on the new office appearing, and the
        // count of one shows the old match is gone.
        search.binding.searchEt.setText("8888012");
        search.binding.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the new matches replace the old", () -> screen(search).contains("校医院急诊"));
        assertEquals(1, search.binding.spRv.getAdapter().getItemCount());

        // a number's digits match every office with a number: one page; a pull-up adds no second copy, a pull-down starts again
        search.binding.searchEt.setText("0571");
        search.binding.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the count itself rather than for a name, because all six rows must arrive.
        waitUntil("every office with a number is listed", () -> search.binding.spRv.getAdapter().getItemCount() == 6);
        // Scrolling to the end, then dragging the refresh layout upward from y 600 to 100, is a
        // pull-up for the next page. That is request 4: the three queries already sent (教务,
        // 8888012, 0571) plus this one.
        search.binding.spRv.scrollBy(0, 100_000);
        AppHost.drag(search.binding.srl, 600, 100);
        waitUntil("the second page is asked for", () -> searches() == 4);
        MicroScreens.idle();
        // Still six after the extra page, so the reply added no second copy of any row.
        assertEquals(6, search.binding.spRv.getAdapter().getItemCount());
        search.binding.spRv.scrollToPosition(0);
        MicroScreens.idle();
        // From the top, a downward drag from y 100 to 600 refreshes. This is request 5, and the
        // count staying at six shows the list was replaced, not appended to.
        AppHost.drag(search.binding.srl, 100, 600);
        waitUntil("the first page is asked for again", () -> searches() == 5);
        MicroScreens.idle();
        assertEquals(6, search.binding.spRv.getAdapter().getItemCount());

        // Runs the delete command directly. It must empty the box, hide the refresh layout and
        // empty the adapter.
        search.viewModel.deleteBindingCommand.execute();
        assertEquals("", search.binding.searchEt.getText().toString());
        assertEquals(View.GONE, search.binding.srl.getVisibility());
        assertEquals(0, search.binding.spRv.getAdapter().getItemCount());
    }

    private static long searches() {
        // Matches the recorded call string exactly, method and path, so other endpoints are not
        // counted.
        return AppHost.server().calls().stream().filter("GET /generalservice/contact/searchPhoneNumber"::equals).count();
    }

    /** An empty query is not sent. */
    @Test
    public void emptyQueryIsNotSent() {
        SearchPhoneActivity search = openSearch();
        // The baseline is taken after opening, because reaching the screen already makes its own
        // calls.
        long before = searches();
        search.binding.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MicroScreens.idle();
        // An empty box gives this toast, and the equal counts on the next line show no request was
        // made.
        assertEquals("请输入点什么吧~", ShadowToast.getTextOfLatestToast());
        assertEquals(before, searches());
    }
}
