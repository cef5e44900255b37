/*
 * Tests the message tab's summary, MessageFragment, inside the main screen after a student logs
 * in. One test expires the server's tokens so both of the tab's messageHome requests come back
 * expired together. It then checks that the two resulting token refreshes start no log-in screen
 * and leave a token the server still lists for the student. The other test reads the summary rows'
 * labels and badges, reads a whole category, refreshes and opens a category. count matches calls
 * by prefix, so a call with extra text after the path still counts.
 */
package com.syneren.model_message;

import static com.syneren.model_message.MessageScreens.rows;
import static com.syneren.model_message.MessageScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.sqlite.litepal.Authentication;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.model_message.ui.activity.AllMessageActivity;
import com.syneren.model_message.ui.fragment.MessageFragment;
import com.syneren.modellogin.activity.LoginMainActivity;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import campusserver.CampusServer;
import campusserver.MessageEndpoints;

/** The message tab's summary of categories. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** The tab's two requests answered 30006 together each refresh; the user stays logged in. */
    @Test
    public void twoExpiredAnswersTogetherLeaveTheUserLoggedIn() {
        CampusServer server = AppHost.server();
        MainTabActivity main = MessageScreens.main(MessageScreens.STUDENT, "Campus2024");
        // Counted before the tokens expire, so the loop below waits only for the tab's two new
        // requests.
        long asked = count(server, "POST /ump/message/messageHome");
        server.expireTokens();
        MessageScreens.tapMessageTab(main);
        AppHost.idle();
        // the main thread waits for both requests to reach the server: it handles both answers before any refresh's
        long until = System.currentTimeMillis() + 10_000;
        // Thread.onSpinWait spins without running the main looper. The ten-second bound ends the
        // loop if a request never arrives, instead of hanging the test.
        while (count(server, "POST /ump/message/messageHome") < asked + 2 && System.currentTimeMillis() < until) {
            Thread.onSpinWait();
        }
        // At least two refresh calls are expected, one for each expired answer.
        waitFor("two refreshes", () -> count(server, "POST /ump/mobile/login/refreshToken/") >= 2);
        // a refused refresh would send the user to log in 2.5 s later
        long end = System.currentTimeMillis() + 3000;
        // Waits three seconds, past the 2.5 s delay plus a margin, so any log-in screen would
        // already have been started.
        AppHost.await(() -> System.currentTimeMillis() > end);
        // Drains every started intent; one aimed at LoginMainActivity fails the test.
        for (Intent next; (next = shadowOf(main.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(LoginMainActivity.class.getName(), next.getComponent().getClassName());
        }
        // The token stored in LitePal must be one the server still holds for the student.
        assertTrue(server.tokens(MessageScreens.STUDENT).contains(LitePal.findFirst(Authentication.class).getToken()));
    }

    private static long count(CampusServer server, String call) {
        return server.calls().stream().filter(c -> c.startsWith(call)).count();
    }

    @Test
    public void summaryShowsBadgesAndReadAllClearsTheBadge() {
        MainTabActivity main = MessageScreens.main(MessageScreens.STUDENT, "Campus2024");
        MessageFragment fragment = MessageScreens.messageTab(main);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        List<View> rows = rows(list);
        assertEquals("待办已办", text(rows.get(0), R.id.item_message_state_tv));
        // The to-deal row's badge shows its count of 3, while the to-read row shows 99+ because
        // its count is larger.
        assertEquals("3", text(rows.get(0), R.id.item_message_num_rt));
        assertEquals("张三的请假申请待您审批", text(rows.get(0), R.id.item_message_content_tv));
        assertEquals("待阅已阅", text(rows.get(1), R.id.item_message_state_tv));
        assertEquals("99+", text(rows.get(1), R.id.item_message_num_rt));
        assertEquals("教务通知第1条", text(rows.get(1), R.id.item_message_content_tv));

        // The side-slip action reads the whole category. Only that row's badge hides; the to-deal
        // badge stays visible.
        rows.get(1).findViewById(R.id.item_message_sideslip_tv).performClick();
        waitFor("the to-read badge goes", () ->
                rows(list).get(1).findViewById(R.id.item_message_num_rl).getVisibility() == View.GONE);
        assertEquals("YES", MessageEndpoints.message(AppHost.server(), "R001").get("hasRead").getAsString());
        assertEquals(View.VISIBLE, rows(list).get(0).findViewById(R.id.item_message_num_rl).getVisibility());

        // autoRefresh returns true when a refresh starts. Waiting for RefreshState.None means it
        // has finished and the rows were rebuilt.
        assertTrue(fragment.binding.refreshLayout.autoRefresh());
        waitFor("the refresh ends", () -> fragment.binding.refreshLayout.getState()
                == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertEquals(2, rows(list).size());

        // Tapping the first row opens its category, passed to AllMessageActivity as
        // messageCategory 0.
        rows(list).get(0).findViewById(R.id.item_message_parent_rl).performClick();
        Intent opened = MessageScreens.next(AllMessageActivity.class);
        assertEquals(0, opened.getIntExtra("messageCategory", -1));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
