package com.syneren.model_mine;

import static com.syneren.model_mine.MineScreens.findText;
import static com.syneren.model_mine.MineScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/** Y18 the evaluate lists, Y19 their search, Y20 rating and commenting. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** Signs in as the student, taps the mine tab's menu row and starts the list it opens. */
    private static EvaluateListActivity openList(String menuRow) {
        MainTabActivity main = MineScreens.openMainTab("20230001", "Campus2024", "我的");
        View row = findText(main, menuRow);
        assertNotNull(menuRow + " shows", row);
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
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);
            if (child instanceof TextView) {
                rows.add(((TextView) child).getText().toString());
            } else {
                String name = ((TextView) child.findViewById(R.id.item_evaluate_name)).getText().toString();
                rows.add(child.findViewById(R.id.item_evaluate_intranet_tv).getVisibility() == View.VISIBLE ? name + " 已评价" : name);
            }
        }
        return rows;
    }

    /** Taps the evaluate button of the row showing that name. */
    private static void tapRow(ViewGroup recycler, String name) {
        rows(recycler);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView text = recycler.getChildAt(i).findViewById(R.id.item_evaluate_name);
            if (text != null && name.equals(text.getText().toString())) {
                recycler.getChildAt(i).findViewById(R.id.item_evaluate_collect_rl).performClick();
                AppHost.idle();
                return;
            }
        }
        throw new AssertionError(name + " shows");
    }

    @Test
    public void applicationsInSectionsOpenTheEvaluateScreen() {
        EvaluateListActivity list = openList("评价应用");
        waitFor("the applications", () -> rows(list.binding.recyclerView).size() == 7);
        assertEquals(Arrays.asList("办公审批 - 合计2个", "请假审批 已评价", "用车申请", "学生服务 - 合计3个", "迎新系统", "奖助学金", "图书馆座位预约"),
                rows(list.binding.recyclerView));
        assertTrue(AppHost.screenText(list), AppHost.screenText(list).contains("评价应用"));
        assertEquals(View.GONE, list.binding.indexBar.getVisibility());

        tapRow(list.binding.recyclerView, "用车申请");
        Intent evaluate = MineScreens.nextStarted(EvaluateActivity.class);
        assertEquals("A102", evaluate.getStringExtra("applicationCode"));
        assertEquals("用车申请", evaluate.getStringExtra("applicationName"));
        assertEquals("/icons/A102.png", evaluate.getStringExtra("iconPath"));
        assertEquals("APPLICATION", evaluate.getStringExtra("applicationType"));
    }

    @Test
    public void servicesAreStoredAndGroupedByInitialWithTheIndexBar() {
        EvaluateListActivity list = openList("评价服务");
        waitFor("the services", () -> rows(list.binding.recyclerView).size() == 15);
        assertEquals(Arrays.asList("C - 合计2个", "成绩查询 已评价", "财务缴费", "K - 合计1个", "课表", "S - 合计1个", "宿舍报修",
                "T - 合计1个", "图书借阅", "W - 合计1个", "WiFi认证", "X - 合计1个", "校车时刻", "Y - 合计1个", "一卡通充值"),
                rows(list.binding.recyclerView));
        assertEquals(Arrays.asList("C", "K", "S", "T", "W", "X", "Y"), list.binding.indexBar.getIndexTitles());
        assertEquals(8, LitePal.findAll(EvaluateServerLitePal.class).size());
        // one row per initial: the index bar's letters point at their headers
        assertEquals(7, LitePal.findAll(EvaluateServerPrimaryKeyLitePal.class).size());
        assertEquals(7, list.binding.indexBar.getPositionForLetter("T"));

        tapRow(list.binding.recyclerView, "图书借阅");
        Intent evaluate = MineScreens.nextStarted(EvaluateActivity.class);
        assertEquals("S001", evaluate.getStringExtra("applicationCode"));
        assertEquals("SERVICE", evaluate.getStringExtra("applicationType"));
    }
}
