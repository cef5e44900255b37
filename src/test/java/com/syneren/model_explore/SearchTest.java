/*
 * Exercises the search screen reached from the explore tab's search box, against the campus server
 * that AppHost provides. openSearch logs in, opens explore, counts the search-log requests made so
 * far, taps the box and builds SearchActivity from the intent it started. It then waits until
 * there are six hot items, a new search-log request and some history. search types a keyword and
 * taps the shown "搜索" text found by view. The tests cover sectioned results, the empty result, the
 * empty keyword, hot search taps, deleting history one chip at a time or all at once, and
 * collecting from the results, with tips read through ExploreHost.tip.
 */
package com.syneren.model_explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syneren.model_explore.ui.activity.SearchActivity;
import com.syneren.model_explore.ui.fragment.ExploreFragment;
import com.syneren.testsupport.AppHost;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import me.andy.mvvmhabit.bus.RxBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import campusserver.CampusServer;

/** The search screen: search, hot searches, history, collect from the results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SearchTest {

    @After
    public void tearDown() {
        ExploreHost.tearDown();
    }

    /** From the explore tab's search box; waits for the hot searches and the history. */
    private static SearchActivity openSearch(String account) {
        CampusServer server = AppHost.server();
        ExploreFragment explore = ExploreHost.openExplore(ExploreHost.openMain(account));
        // The count taken before the tap lets the wait below tell a fresh search-log request from
        // the ones made before it.
        int logs = ServerListTest.count(server.calls(), "GET /ump/serveCenter/mobileSelectSearchLog");
        explore.binding.searchLayout.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric only records the started intent, so the activity is built and set up here
        // from that intent.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // the history has arrived (not only been asked for), so that no late answer mixes into a later reload
        ExploreHost.waitUntil("hot searches and history", () -> search.viewModel.hotItems.size() == 6
                && ServerListTest.count(server.calls(), "GET /ump/serveCenter/mobileSelectSearchLog") > logs
                && !search.viewModel.historyItems.isEmpty());
        AppHost.idle();
        return search;
    }

    private static void search(SearchActivity search, String keyword) {
        search.binding.searchEditText.setText(keyword);
        // The button is found by its shown text on the whole decor view; if it were hidden, view
        // would return null and the click would throw.
        view(search.getWindow().getDecorView(), "搜索").performClick();
    }

    @Test
    public void aKeywordShowsTheFoundServicesAndApplicationsInSections() {
        SearchActivity search = openSearch("20230001");
        search(search, "图书");
        // The 4 results are two section headers, one service and one application, as the rows
        // string below shows.
        ExploreHost.waitUntil("the results", () -> search.viewModel.results.get().size() == 4);
        assertEquals("服务\n图书借阅|内网|NEW|访问 1.2w · 收藏 320\n应用\n图书馆座位预约|内网|访问 640 · 收藏 21\n",
                ExploreHost.rows(search.binding.searchRecyclerView));
        // clearing the box shows the history again, the keyword first
        search.findViewById(R.id.search_clear_iv).performClick();
        // In these tests hotRecyclerView holds the history chips, and the keyword just searched
        // becomes the first of them.
        ExploreHost.waitUntil("the history", () -> ExploreHost.rows(search.binding.hotRecyclerView).startsWith("图书\n"));
    }

    @Test
    public void nothingFoundAndAnEmptyKeywordAreTold() {
        SearchActivity search = openSearch("20230001");
        search(search, "不存在的应用");
        // The empty-result text appears only after the server answers, so it is read inside the
        // wait.
        ExploreHost.waitUntil("the empty result", () -> AppHost.screenText(search).contains("未找到结果，换个关键词吧"));

        CampusServer server = AppHost.server();
        // The POST count is taken before the empty search; it must stay the same, which shows that
        // the empty keyword sends no request.
        int searches = ServerListTest.count(server.calls(), "POST /ump/serveCenter/appSearchByValue");
        search(search, "");
        AppHost.idle();
        // For an empty keyword, the toast is the reaction the test checks.
        assertEquals("请输入您想要搜索的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(searches, ServerListTest.count(server.calls(), "POST /ump/serveCenter/appSearchByValue"));
    }

    @Test
    public void aHotSearchIsSearchedWhenTapped() {
        SearchActivity search = openSearch("20230001");
        // historyRecyclerView holds the six hot searches, one per line, in the order given here.
        assertEquals("成绩查询\n课表\n迎新系统\n图书借阅\n财务缴费\n校车时刻\n", ExploreHost.rows(search.binding.historyRecyclerView));
        // view narrows the row to the shown text that is exactly "课表", so the click lands on the
        // chip itself.
        view(ExploreHost.row(search.binding.historyRecyclerView, "课表"), "课表").performClick();
        ExploreHost.waitUntil("the results", () -> search.viewModel.results.get().size() == 2);
        // A tapped hot search fills the box before the search runs; the 2 results are one header
        // and one service.
        assertEquals("课表", search.binding.searchEditText.getText().toString());
        assertTrue(ExploreHost.rows(search.binding.searchRecyclerView).startsWith("服务\n课表|"));
    }

    @Test
    public void historyItemsAreDeletedOneByOneOrAllAfterConfirming() {
        SearchActivity search = openSearch("20230001");
        // the seeded history, newest first, after what other searches of this user added
        ExploreHost.waitUntil("the history", () -> ExploreHost.rows(search.binding.hotRecyclerView).endsWith("成绩\n食堂\n"));
        String history = ExploreHost.rows(search.binding.hotRecyclerView);
        // first is the newest chip; deleting it must leave exactly the rest of history, the part
        // after its first newline.
        String first = history.substring(0, history.indexOf('\n'));

        View chip = ExploreHost.row(search.binding.hotRecyclerView, first);
        // The delete icon iv_is stays hidden until the chip's text gets a long press.
        assertEquals(View.GONE, chip.findViewById(R.id.iv_is).getVisibility());
        chip.findViewById(R.id.tv_is).performLongClick();
        AppHost.idle();
        // The row is looked up again after the long press, since the list may have bound new views
        // for it.
        chip = ExploreHost.row(search.binding.hotRecyclerView, first);
        assertEquals(View.VISIBLE, chip.findViewById(R.id.iv_is).getVisibility());
        chip.findViewById(R.id.iv_is).performClick();
        ExploreHost.waitUntil("the chip is gone", () -> ExploreHost.rows(search.binding.hotRecyclerView)
                .equals(history.substring(history.indexOf('\n') + 1)));

        view(search.getWindow().getDecorView(), "清空").performClick();
        // "清空" does not delete at once; it opens a confirm popup whose pt_content text is checked
        // before pt_confirm is tapped.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("确认删除所有历史搜索？", ((TextView) confirm.getContentView()
                .findViewById(com.syneren.librarybase.R.id.pt_content)).getText().toString());
        confirm.getContentView().findViewById(com.syneren.librarybase.R.id.pt_confirm).performClick();
        // After the confirm the view model's history empties and the screen shows the
        // empty-history text.
        ExploreHost.waitUntil("no history", () -> search.viewModel.historyItems.isEmpty());
        assertTrue(AppHost.screenText(search).contains("暂无搜索历史"));
    }

    @Test
    public void aFoundServiceIsCollectedAndUncollectedFromTheResults() {
        SearchActivity search = openSearch("20230001");
        search(search, "宿舍");
        // The 2 results are one header and the one service that matches.
        ExploreHost.waitUntil("the results", () -> search.viewModel.results.get().size() == 2);
        List<String> bus = new ArrayList<>();
        // The collect posts a String on RxBus asking for the home service list to be refreshed;
        // this subscription captures it and is disposed of in finally.
        Disposable d = RxBus.getDefault().toObservable(String.class).subscribe(bus::add);
        try {
            ExploreHost.row(search.binding.searchRecyclerView, "宿舍报修").findViewById(R.id.item_fsv_collect_rl).performClick();
            ExploreHost.waitUntil("收藏成功", () -> "收藏成功".equals(ExploreHost.tip()));
            assertTrue(bus.contains("刷新首页服务应用列表数据"));

            // A second tap on the same row's collect area undoes the first and shows the uncollect
            // tip.
            ExploreHost.row(search.binding.searchRecyclerView, "宿舍报修").findViewById(R.id.item_fsv_collect_rl).performClick();
            ExploreHost.waitUntil("已取消收藏", () -> "已取消收藏".equals(ExploreHost.tip()));
        } finally {
            d.dispose();
        }
    }

    /** The shown view under root whose text is text. */
    private static View view(View root, String text) {
        // isShown requires the view and all its ancestors to be visible, so a hidden view with the
        // same text is skipped. The search is depth-first and returns null when nothing matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = view(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
