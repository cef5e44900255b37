/*
 * Tests the one-category message list, AllMessageActivity, against a test server seeded with
 * messages. openToRead logs in a student, opens the message tab and enters category 1; the to-deal
 * test uses category 0. Each test drives the screen through its views and popups, reading the
 * newest PopupWindow from the shadow application. It then checks activity.viewModel.messages and
 * MessageEndpoints for the outcome. tap clicks and then idles the main looper, so whatever the
 * click causes is in place before the next step reads it.
 */
package com.syneren.model_message;

import static com.syneren.model_message.MessageScreens.rows;
import static com.syneren.model_message.MessageScreens.texts;
import static com.syneren.model_message.MessageScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.library_x5.X5WebActivity;
import com.syneren.model_message.data.entity.MessageItem;
import com.syneren.model_message.ui.activity.AllMessageActivity;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import campusserver.MessageEndpoints;
import cn.jpush.android.api.JPushInterface;

/** The list of one category, opened from the message tab's summary. */
@RunWith(RobolectricTestRunner.class)
public class AllMessageActivityTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** Pages of 20, the unread tip, the status filter, a new push. */
    @Test
    public void listPagesFiltersAndTips() {
        AllMessageActivity activity = openToRead();
        // The first load fills one page of 20, starting with the first message.
        assertEquals(20, activity.viewModel.messages.size());
        assertEquals("教务通知第1条", activity.viewModel.messages.get(0).getContent());
        // The tip may be filled after the list, so the test polls for its text instead of reading
        // it at once.
        waitFor("the unread tip", () -> "106条待阅消息".equals(activity.binding.tipView.getText().toString()));

        // Scrolling far past the end triggers load-more, which appends a second page: 20 plus 20
        // gives 40.
        activity.binding.messageRecyclerView.scrollBy(0, 1_000_000);
        waitFor("the second page", () -> activity.viewModel.messages.size() == 40);
        assertEquals("教务通知第40条", activity.viewModel.messages.get(39).getContent());

        // Opens the status popup; the idle lets it show before popupRow reads its rows.
        activity.binding.messageTypeLayout.performClick();
        AppHost.idle();
        tap(popupRow("已阅消息"));
        waitFor("the read ones", () -> activity.viewModel.messages.size() == 5);
        assertEquals("已阅消息", activity.binding.messageTypeText.getText().toString());
        assertEquals("已阅", activity.viewModel.messages.get(0).getState());

        // Broadcasts JPush's notification-received action for this package. The open list reacts
        // by replacing the unread tip with the new-message text.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .addCategory(RuntimeEnvironment.getApplication().getPackageName()).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7));
        AppHost.idle();
        assertEquals("您有一条新消息！", activity.binding.tipView.getText().toString());
    }

    /** Opening a message reports the click, then shows its page; the stand-in has it read. */
    @Test
    public void openingAMessageMarksItReadAndShowsItsPage() {
        AllMessageActivity activity = openToRead();
        List<View> rows = rows(activity.binding.messageRecyclerView);
        assertEquals("待阅", text(rows.get(0), R.id.iam_state_tv));
        // iam_ll is the row body. Clicking it reports the click and starts the web page with that
        // message's url.
        rows.get(0).findViewById(R.id.iam_ll).performClick();
        Intent page = MessageScreens.next(X5WebActivity.class);
        assertEquals("http://campus.example/message/R001", page.getStringExtra("url"));
        assertEquals("YES", MessageEndpoints.message(AppHost.server(), "R001").get("hasRead").getAsString());

        // autoRefresh reloads the list, so the row is looked up again rather than read from the
        // old rows list.
        activity.binding.refreshLayout.autoRefresh();
        waitFor("the list shows it read", () -> "已阅".equals(text(rows(activity.binding.messageRecyclerView).get(0), R.id.iam_state_tv)));
    }

    /** Long press, delete, confirm: the row goes and the tip says so. */
    @Test
    public void deletingOneMessage() {
        AllMessageActivity activity = openToRead();
        // A long press on a row opens the action popup with its delete and multi-select entries.
        rows(activity.binding.messageRecyclerView).get(0).findViewById(R.id.iam_ll).performLongClick();
        AppHost.idle();
        tap(popupView(R.id.pdm_delete_tv));
        assertEquals("是否删除该条消息？", ((TextView) popupView(R.id.pdmc_title_tv)).getText().toString());
        // Confirming deletes on the server, which adds a "hidden" field to the message, and the
        // list drops the row: 20 becomes 19.
        tap(popupView(R.id.pdmc_confirm_tv));
        waitFor("the row goes", () -> !"R001".equals(activity.viewModel.messages.get(0).getMessageCode()));
        assertEquals(19, activity.viewModel.messages.size());
        assertTrue(MessageEndpoints.message(AppHost.server(), "R001").has("hidden"));
        // The success note is itself a popup and is found by its text.
        assertTrue(texts(latestPopup().getContentView()).contains("删除成功"));
    }

    /** Multi-select: none ticked gives a tip; two ticked are deleted; back leaves the mode. */
    @Test
    public void deletingTickedMessages() throws InterruptedException {
        AllMessageActivity activity = openToRead();
        rows(activity.binding.messageRecyclerView).get(0).findViewById(R.id.iam_ll).performLongClick();
        AppHost.idle();
        // Entering multi-select turns the filter button into a delete button.
        tap(popupView(R.id.pdm_multiple_tv));
        assertEquals("删除", activity.binding.filterButton.getText().toString());
        activity.binding.filterButton.performClick();
        AppHost.idle();
        // With nothing ticked, delete only shows a tip popup.
        assertTrue(texts(latestPopup().getContentView()).contains("请选择您要删除的消息！"));

        List<View> rows = rows(activity.binding.messageRecyclerView);
        // Ticks R002 and R003 through their checkbox areas, so after deletion R001 stays first and
        // R004 becomes second.
        tap(rows.get(1).findViewById(R.id.iam_cb_rl));
        tap(rows.get(2).findViewById(R.id.iam_cb_rl));
        Thread.sleep(2100); // the filter button takes one tap in two seconds
        activity.binding.filterButton.performClick();
        AppHost.idle();
        tap(popupView(R.id.pdmc_confirm_tv));
        // Two removed from 20 leaves 18.
        waitFor("the ticked rows go", () -> activity.viewModel.messages.size() == 18);
        List<String> codes = new ArrayList<>();
        for (MessageItem item : activity.viewModel.messages) {
            codes.add(item.getMessageCode());
        }
        assertEquals("R001", codes.get(0));
        assertEquals("R004", codes.get(1));
        assertTrue(MessageEndpoints.message(AppHost.server(), "R002").has("hidden"));
        assertTrue(MessageEndpoints.message(AppHost.server(), "R003").has("hidden"));

        // The back control leaves multi-select: the button reverts to the filter label and the row
        // checkboxes hide.
        backButton(activity).performClick();
        AppHost.idle();
        assertEquals("筛选", activity.binding.filterButton.getText().toString());
        assertEquals(View.GONE, rows(activity.binding.messageRecyclerView).get(0).findViewById(R.id.iam_cb_rl).getVisibility());
    }

    /** The application wheel ("全部" last) filters the list by the chosen application. */
    @Test
    public void applicationWheelFiltersTheList() {
        AllMessageActivity activity = openToRead();
        // Waits until the applications are loaded, so the wheel in the filter popup has entries to
        // show.
        AppHost.await(() -> !activity.viewModel.applications.get().isEmpty());
        activity.binding.filterButton.performClick();
        AppHost.idle();
        View wheel = popupView(R.id.pc_wv);
        // Wheel rows are taken as 40 dp tall. At density 1, a drag from y 120 up to y 80 moves the
        // choice by exactly one row.
        float row = 40 * wheel.getResources().getDisplayMetrics().density;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 3 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 2 * row, 0));
        tap(popupView(R.id.pc_confirm_tv));
        // The first library message in the list is its third, and the whole page of 20 comes from
        // that source.
        waitFor("the library's messages", () -> "图书馆通知第3条".equals(activity.viewModel.messages.get(0).getContent()));
        assertEquals(20, activity.viewModel.messages.size());
        for (MessageItem item : activity.viewModel.messages) {
            assertEquals("图书馆", item.getSource());
        }
    }

    /** A filter change starts again from page 1: the next load-more asks for its page 2. */
    @Test
    public void loadMoreAfterAFilterChangeAsksForTheNextPageOfTheNewList() {
        AllMessageActivity activity = openToRead();
        // Page 2 of the unfiltered list is loaded first, so the filter change below must start
        // counting pages again.
        activity.binding.messageRecyclerView.scrollBy(0, 1_000_000);
        waitFor("the second page", () -> activity.viewModel.messages.size() == 40);

        activity.binding.messageTypeLayout.performClick();
        AppHost.idle();
        tap(popupRow("待阅消息"));
        waitFor("the first page of unread ones", () -> activity.viewModel.messages.size() == 20);
        // Scrolling back to the top first lets the next scroll to the end count as a fresh
        // load-more.
        activity.binding.messageRecyclerView.scrollBy(0, -1_000_000);
        activity.binding.messageRecyclerView.scrollBy(0, 1_000_000);
        waitFor("the second page of unread ones", () -> activity.viewModel.messages.size() == 40);
        // all but every 22nd message is unread: the 21st unread one is R021
        assertEquals("R021", activity.viewModel.messages.get(20).getMessageCode());
    }

    /** The to-deal list: its three states, the unread tip and the deal-status filter. */
    @Test
    public void toDealListShowsStatesAndFiltersByDealStatus() throws InterruptedException {
        // Category 0 is the to-deal list, seeded with six messages in three states.
        AllMessageActivity activity = MessageScreens.open(MessageScreens.messageTab(
                MessageScreens.main(MessageScreens.STUDENT, "Campus2024")), 0);
        List<String> states = new ArrayList<>();
        for (MessageItem item : activity.viewModel.messages) {
            states.add(item.getState());
        }
        // Three of the six are in the first state, which matches the count of three in the tip
        // below.
        assertEquals(java.util.Arrays.asList("待办未读", "待办未读", "未办已读", "已办已读", "已办已读", "待办未读"), states);
        waitFor("the unread tip", () -> "3条未读消息".equals(activity.binding.tipView.getText().toString()));

        activity.binding.messageTypeLayout.performClick();
        AppHost.idle();
        // The dealt filter keeps only the two messages in the third state, with D04 first.
        tap(popupRow("已办消息"));
        waitFor("the dealt ones", () -> activity.viewModel.messages.size() == 2);
        assertEquals("D04", activity.viewModel.messages.get(0).getMessageCode());
    }

    /** Ticks dropped by leaving multi-select are not deleted with the next ones. */
    @Test
    public void leavingMultiSelectDropsItsTicks() throws InterruptedException {
        AllMessageActivity activity = openToRead();
        rows(activity.binding.messageRecyclerView).get(0).findViewById(R.id.iam_ll).performLongClick();
        AppHost.idle();
        tap(popupView(R.id.pdm_multiple_tv));
        tap(rows(activity.binding.messageRecyclerView).get(1).findViewById(R.id.iam_cb_rl));
        // Row 1 is ticked, then back leaves multi-select; that tick must not carry into the next
        // round.
        tap(backButton(activity));

        rows(activity.binding.messageRecyclerView).get(0).findViewById(R.id.iam_ll).performLongClick();
        AppHost.idle();
        tap(popupView(R.id.pdm_multiple_tv));
        // Only row 3, R004, is ticked this time. R002 then staying second shows the earlier tick
        // was dropped.
        tap(rows(activity.binding.messageRecyclerView).get(3).findViewById(R.id.iam_cb_rl));
        activity.binding.filterButton.performClick();
        AppHost.idle();
        tap(popupView(R.id.pdmc_confirm_tv));
        // Waits for any drop, then asserts exactly one, so a second, stray deletion fails the test
        // instead of timing out.
        waitFor("the ticked row goes", () -> activity.viewModel.messages.size() < 20);
        assertEquals(19, activity.viewModel.messages.size());
        assertEquals("R002", activity.viewModel.messages.get(1).getMessageCode());
        assertTrue(MessageEndpoints.message(AppHost.server(), "R004").has("hidden"));
    }

    private static AllMessageActivity openToRead() {
        return MessageScreens.open(MessageScreens.messageTab(MessageScreens.main(MessageScreens.STUDENT, "Campus2024")), 1);
    }

    private static View backButton(AllMessageActivity activity) {
        ArrayList<View> out = new ArrayList<>();
        // Found by its visible text, and the first match is used; if nothing matches, get(0)
        // throws and the test fails.
        activity.binding.getRoot().findViewsWithText(out, "返回", View.FIND_VIEWS_WITH_TEXT);
        return out.get(0);
    }

    private static PopupWindow latestPopup() {
        // The newest popup shown anywhere in the application; every popup the tests read is the
        // one the last click opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View popupView(int id) {
        return latestPopup().getContentView().findViewById(id);
    }

    /** The row of the status popup that shows that name. */
    private static View popupRow(String name) {
        // Scans the shown rows of the status popup's list and returns the clickable layout of the
        // row whose label matches. A name that is not shown fails the test.
        for (View row : rows(latestPopup().getContentView().findViewById(R.id.popup_mt_rv))) {
            if (name.equals(text(row, R.id.item_mt_tv))) {
                return row.findViewById(R.id.item_mt_rl);
            }
        }
        throw new AssertionError("no popup row " + name);
    }

    private static void tap(View view) {
        view.performClick();
        AppHost.idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
