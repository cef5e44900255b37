/*
 * Robolectric tests for the evaluate lists of applications and services, their search, and the
 * rating screen. openList reaches a list from the mine tab's menu. rows forces a layout, then
 * reads headers and item names in order, and tapRow taps a named row's evaluate button. evaluate()
 * keeps tapping until the rating screen starts, then builds it. stars and tapStar find the five
 * stars by content descriptions "1星" to "5星". The tests check the section and index-bar grouping,
 * the extras passed on, the local storage of services, and that a submitted grade and comment come
 * back when the screen reopens.
 */
package com.syneren.model_mine;

import static com.syneren.model_mine.MineScreens.findText;
import static com.syneren.model_mine.MineScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.sqlite.litepal.mine.EvaluateServerLitePal;
import com.syneren.librarybase.sqlite.litepal.mine.EvaluateServerPrimaryKeyLitePal;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.model_mine.ui.activity.EvaluateActivity;
import com.syneren.model_mine.ui.activity.EvaluateListActivity;
import com.syneren.model_mine.ui.activity.EvaluateSearchActivity;
import com.syneren.testsupport.AppHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The evaluate lists, their search, rating and commenting. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

    @After
    public void tearDown() {
        // Destroys the router so the next test sets up routing afresh.
        ARouter.getInstance().destroy();
    }

    /** Signs in as the student, taps the mine tab's menu row and starts the list it opens. */
    private static EvaluateListActivity openList(String menuRow) {
        // Every list test uses the student account, which has graded some entries.
        MainTabActivity main = MineScreens.openMainTab("20230001", "Campus2024", "我的");
        waitFor("the menu", () -> findText(main, menuRow) != null);
        View row = findText(main, menuRow);
        // Climbs from the label to the view with id im_tv. Its parent is the clickable menu row.
        while (row.getId() != R.id.im_tv) {
            row = (View) row.getParent();
        }
        ((View) row.getParent()).performClick();
        AppHost.idle();
        EvaluateListActivity list = Robolectric.buildActivity(EvaluateListActivity.class,
                MineScreens.nextStarted(EvaluateListActivity.class)).setup().get();
        AppHost.idle();
        return list;
    }

    /** The texts of the list's rows as shown: headers, and names (with 已评价 when it shows). */
    private static List<String> rows(ViewGroup recycler) {
        // Forces a 1080 by 5000 layout, so the RecyclerView attaches enough children for the whole
        // list, up to 15 rows, to be read.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);
            // Section headers are bare TextViews; item rows are groups holding a name and a graded
            // marker.
            if (child instanceof TextView) {
                rows.add(((TextView) child).getText().toString());
            } else {
                String name = ((TextView) child.findViewById(R.id.item_evaluate_name)).getText().toString();
                // 已评价 is appended only while the marker view is visible, for example "请假审批 已评价".
                rows.add(child.findViewById(R.id.item_evaluate_intranet_tv).getVisibility() == View.VISIBLE ? name + " 已评价" : name);
            }
        }
        return rows;
    }

    /** Taps the evaluate button of the row showing that name. */
    private static void tapRow(ViewGroup recycler, String name) {
        // Called for its layout side effect, so the children exist before they are searched.
        rows(recycler);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView text = recycler.getChildAt(i).findViewById(R.id.item_evaluate_name);
            if (text != null && name.equals(text.getText().toString())) {
                recycler.getChildAt(i).findViewById(R.id.item_evaluate_collect_rl).performClick();
                AppHost.idle();
                return;
            }
        }
        // No row had that name, so the test fails naming it.
        throw new AssertionError(name + " shows");
    }

    @Test
    public void applicationsInSectionsOpenTheEvaluateScreen() {
        EvaluateListActivity list = openList("评价应用");
        // Two sections of 2 and 3 applications, plus their two headers, make 7 rows.
        waitFor("the applications", () -> rows(list.binding.recyclerView).size() == 7);
        assertEquals(Arrays.asList("办公审批 - 合计2个", "请假审批 已评价", "用车申请", "学生服务 - 合计3个", "迎新系统", "奖助学金", "图书馆座位预约"),
                rows(list.binding.recyclerView));
        assertTrue(AppHost.screenText(list), AppHost.screenText(list).contains("评价应用"));
        // The index bar stays hidden for applications, which are grouped by category, not initial.
        assertEquals(View.GONE, list.binding.indexBar.getVisibility());

        tapRow(list.binding.recyclerView, "用车申请");
        Intent evaluate = MineScreens.nextStarted(EvaluateActivity.class);
        // Tapping a row passes its code, name, icon path and type on to the evaluate screen.
        assertEquals("A102", evaluate.getStringExtra("applicationCode"));
        assertEquals("用车申请", evaluate.getStringExtra("applicationName"));
        assertEquals("/icons/A102.png", evaluate.getStringExtra("iconPath"));
        assertEquals("APPLICATION", evaluate.getStringExtra("applicationType"));
    }

    @Test
    public void servicesAreStoredAndGroupedByInitialWithTheIndexBar() {
        EvaluateListActivity list = openList("评价服务");
        // 8 services plus 7 initial headers make 15 rows.
        waitFor("the services", () -> rows(list.binding.recyclerView).size() == 15);
        assertEquals(Arrays.asList("C - 合计2个", "成绩查询 已评价", "财务缴费", "K - 合计1个", "课表", "S - 合计1个", "宿舍报修",
                "T - 合计1个", "图书借阅", "W - 合计1个", "WiFi认证", "X - 合计1个", "校车时刻", "Y - 合计1个", "一卡通充值"),
                rows(list.binding.recyclerView));
        // One index letter per header, in the same order as the sections.
        assertEquals(Arrays.asList("C", "K", "S", "T", "W", "X", "Y"), list.binding.indexBar.getIndexTitles());
        // All 8 services are stored locally.
        assertEquals(8, LitePal.findAll(EvaluateServerLitePal.class).size());
        // one row per initial: the index bar's letters point at their headers
        assertEquals(7, LitePal.findAll(EvaluateServerPrimaryKeyLitePal.class).size());
        // T maps to its header's position. C at 0 with two services, K at 3, S at 5, so T falls at
        // 7.
        assertEquals(7, list.binding.indexBar.getPositionForLetter("T"));

        tapRow(list.binding.recyclerView, "图书借阅");
        Intent evaluate = MineScreens.nextStarted(EvaluateActivity.class);
        // The service's code and the SERVICE type are passed on.
        assertEquals("S001", evaluate.getStringExtra("applicationCode"));
        assertEquals("SERVICE", evaluate.getStringExtra("applicationType"));
    }

    /** Taps the list's 搜索 and starts the search screen it opens. */
    private static EvaluateSearchActivity openSearch(EvaluateListActivity list) {
        // The list's 搜索 opens the search screen, which is built from the started intent.
        findText(list, "搜索").performClick();
        AppHost.idle();
        EvaluateSearchActivity search = Robolectric.buildActivity(EvaluateSearchActivity.class,
                MineScreens.nextStarted(EvaluateSearchActivity.class)).setup().get();
        AppHost.idle();
        return search;
    }

    /**
     * Types the keyword and sends it with the keyboard's search action, then idles for the reply.
     */
    private static void searchFor(EvaluateSearchActivity search, String keyword) {
        search.binding.searchEdit.setText(keyword);
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle();
    }

    @Test
    public void searchFiltersApplicationsAndClearingEmptiesTheList() {
        EvaluateSearchActivity search = openSearch(openList("评价应用"));
        // The hint depends on which list opened the search.
        assertEquals("搜索应用用于评价", search.binding.searchEdit.getHint().toString());

        // Searching with an empty box gives a toast and no results.
        findText(search, "搜索").performClick();
        AppHost.idle();
        assertEquals("请输入你要评价的应用", ShadowToast.getTextOfLatestToast());

        searchFor(search, "审批");
        // Only the graded leave approval matches, and it keeps its 已评价 marker.
        waitFor("the match", () -> rows(search.binding.recyclerView).equals(Arrays.asList("请假审批 已评价")));
        searchFor(search, "食堂");
        // A keyword with no match shows the empty page instead of rows.
        waitFor("the empty page", () -> findText(search, "暂无相关数据") != null);

        searchFor(search, "申请");
        waitFor("the match", () -> rows(search.binding.recyclerView).equals(Arrays.asList("用车申请")));
        // The clear button is the box's sibling at index 1 and shows while the box has text.
        View clear = ((ViewGroup) search.binding.searchEdit.getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        AppHost.idle();
        assertEquals("", search.binding.searchEdit.getText().toString());
        // Clearing empties the box and the results rather than listing everything.
        assertEquals(Arrays.asList(), rows(search.binding.recyclerView));
    }

    @Test
    public void searchFindsServicesByName() {
        EvaluateSearchActivity search = openSearch(openList("评价服务"));
        assertEquals("搜索服务用于评价", search.binding.searchEdit.getHint().toString());
        searchFor(search, "校车");
        waitFor("the match", () -> rows(search.binding.recyclerView).equals(Arrays.asList("校车时刻")));
        tapRow(search.binding.recyclerView, "校车时刻");
        // Search results open the evaluate screen with the matched service's code.
        assertEquals("S002", MineScreens.nextStarted(EvaluateActivity.class).getStringExtra("applicationCode"));
    }

    /** Starts the evaluate screen of the list row showing that name and waits for its grade to load. */
    private static EvaluateActivity evaluate(EvaluateListActivity list, String name) {
        // the row takes one tap in 2 seconds: the user taps again until the screen opens
        Intent[] started = new Intent[1];
        // waitFor reruns the lambda, tapping again on each try. getNextStartedActivity consumes
        // the intent, so it is kept in the array.
        waitFor("the evaluate screen to open", () -> {
            tapRow(list.binding.recyclerView, name);
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null;
        });
        // Confirms the intent started is the evaluate screen before building it.
        assertEquals(EvaluateActivity.class.getName(), started[0].getComponent().getClassName());
        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class, started[0]).setup().get();
        AppHost.idle();
        return evaluate;
    }

    /** The stars lit on the evaluate screen, as a count. */
    private static int stars(EvaluateActivity evaluate) {
        // Checks stars 1 to 5 in turn. A star counts as lit when its drawable was created from
        // evaluate_select_start, so an earlier grade of 4 lights stars 1 to 4.
        int lit = 0;
        for (int i = 1; i <= 5; i++) {
            ArrayList<View> star = new ArrayList<>();
            evaluate.getWindow().getDecorView().findViewsWithText(star, i + "星", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            if (shadowOf(((ImageView) star.get(0)).getDrawable()).getCreatedFromResId() == R.mipmap.evaluate_select_start) {
                lit++;
            }
        }
        return lit;
    }

    /**
     * Taps the star whose content description is n followed by 星.
     */
    private static void tapStar(EvaluateActivity evaluate, int n) {
        ArrayList<View> star = new ArrayList<>();
        evaluate.getWindow().getDecorView().findViewsWithText(star, n + "星", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        star.get(0).performClick();
        AppHost.idle();
    }

    @Test
    public void theEarlierGradeLoadsAndANewOneIsSentAndStored() {
        EvaluateListActivity list = openList("评价应用");
        waitFor("the applications", () -> rows(list.binding.recyclerView).size() == 7);

        EvaluateActivity evaluate = evaluate(list, "请假审批");
        waitFor("the earlier comment", () -> "审批很快".equals(evaluate.binding.commentEdit.getText().toString()));
        // The rating prompt sits below the name only when the setting turns stars on, so the text
        // is waited for before stars are counted.
        waitFor("the stars the setting shows", () -> AppHost.screenText(evaluate).contains("请假审批\n请给应用评分\n"));
        assertEquals(4, stars(evaluate));
        // Tapping star 2 lowers the grade from 4, leaving two lit.
        tapStar(evaluate, 2);
        assertEquals(2, stars(evaluate));
        evaluate.binding.commentEdit.setText("偶尔卡顿");
        findText(evaluate, "提交").performClick();
        // shownTip is used here rather than lastTip, as the tip must be on screen when read.
        waitFor("the success tip", () -> "评价成功".equals(MineScreens.shownTip()));
        waitFor("the screen to close", evaluate::isFinishing);

        // Reopening shows the comment and grade stored by the submit.
        EvaluateActivity again = evaluate(list, "请假审批");
        waitFor("the stored comment", () -> "偶尔卡顿".equals(again.binding.commentEdit.getText().toString()));
        waitFor("the stars the setting shows", () -> findText(again, "请给应用评分") != null);
        assertEquals(2, stars(again));
    }

    @Test
    public void withoutAScoreNothingIsSent() {
        EvaluateListActivity list = openList("评价服务");
        waitFor("the services", () -> rows(list.binding.recyclerView).size() == 15);
        EvaluateActivity evaluate = evaluate(list, "图书借阅");
        // the setting for services is off: no stars to tap
        assertEquals(null, findText(evaluate, "请给服务评分"));
        // Submitting with no stars is refused with a tip, and the screen stays open.
        findText(evaluate, "提交").performClick();
        AppHost.idle();
        assertEquals("请评分", MineScreens.shownTip());
        assertFalse(evaluate.isFinishing());
        // the screen's two loads reach the server before the next test resets it
        waitFor("the screen's loads", () -> AppHost.server().calls().containsAll(Arrays.asList(
                "GET /ump/officeHallPageHome/applicationGradeByUser", "GET /ump/configSetting/all")));
    }
}
