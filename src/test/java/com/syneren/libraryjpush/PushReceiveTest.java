/*
 * Tests the app's handling of JPush broadcasts. Most tests open the main screen through
 * PushHost.openMain; one instead signs in and finishes every activity. Each then sends a broadcast
 * built by push: the SDK action, the app's package as category, and a JSON extra with a ticket.
 * Results are read from the tab badge, from X5WebActivity starts found by PushHost.nextStarted,
 * from the click calls the test server recorded, from a tip shown in a window, or from the url
 * kept in SPUtils.
 */
package com.syneren.libraryjpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.R;
import com.syneren.librarybase.sqlite.litepal.UserInfo;
import com.syneren.library_x5.X5WebActivity;
import com.syneren.model_launch.GuideActivity;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.testsupport.AppHost;

import cn.jpush.android.api.JPushInterface;

import me.andy.mvvmhabit.base.AppManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push SDK's broadcasts reach MyJpushBroadcastReceiver: a new push, an opened one. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiveTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void aNewNotificationShowsTheMessageBadge() {
        MainTabActivity main = PushHost.openMain("20230001", "Campus2024");
        // The red circle inside the third tab's view is the message badge.
        View badge = main.binding.tab3.findViewById(R.id.tab_red_circle);
        assertEquals(View.GONE, badge.getVisibility());
        // A received notification needs only its id; push is given a null ticket, so no extra is
        // added.
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, null).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7));
        AppHost.idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void anOpenedNotificationOpensItsMessage() {
        PushHost.openMain("20230001", "Campus2024");
        // Counts the earlier click calls, so the check below sees exactly the one this open makes.
        long clicks = calls("POST /ump/message/clickMessageToRead");
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "pt-20230001-notice"));
        String url = AppHost.server().baseUrl() + "/web/page/course.html";
        // Waits for a web screen whose "url" extra is the message's page; other starts, such as
        // other activities, are skipped.
        PushHost.nextStarted(X5WebActivity.class, page -> url.equals(page.getStringExtra("url")));
        assertEquals(clicks + 1, calls("POST /ump/message/clickMessageToRead"));
    }

    @Test
    public void anOpenedNotificationWithoutTheUsersOpenIdIsTakenByAnotherDevice() {
        PushHost.openMain("20230001", "Campus2024");
        UserInfo user = LitePal.findFirst(UserInfo.class);
        // Replaces the stored user with one that keeps only the staff code, so the user has no
        // openId when the notification is opened.
        LitePal.deleteAll(UserInfo.class);
        UserInfo signedOut = new UserInfo();
        signedOut.setStaffCode(user.getStaffCode());
        signedOut.save();
        // With the call count noted, an unchanged count afterwards shows the open made no server
        // call.
        int calls = AppHost.server().calls().size();
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "pt-20230001-notice"));
        AppHost.idle();
        // looked for among the shown windows: on a loaded CI run a late "未知错误" tip came after it
        assertNotNull(AppHost.inWindows(root -> {
            // Returns the tip view only when it shows the other-device text, and null otherwise.
            TextView tip = root.findViewById(R.id.tips_tv);
            return tip != null && "消息已由其他设备接收！".equals(tip.getText().toString()) ? tip : null;
        }));
        assertEquals(calls, AppHost.server().calls().size());
    }

    // the branches an opened message rests on

    @Test
    public void aMessageToDealIsOpenedThroughTheDealClick() {
        PushHost.openMain("20230001", "Campus2024");
        // A to-deal ticket goes through the deal click, not the read click, and opens the leave
        // page.
        long clicks = calls("POST /ump/message/clickMessageToDeal");
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "pt-20230001-deal"));
        String url = AppHost.server().baseUrl() + "/web/page/leave.html";
        PushHost.nextStarted(X5WebActivity.class, page -> url.equals(page.getStringExtra("url")));
        assertEquals(clicks + 1, calls("POST /ump/message/clickMessageToDeal"));
    }

    @Test
    public void withTheAppNotRunningTheMessageRestartsItWithTheUrl() {
        AppHost.signIn("20230001", "Campus2024");
        // With no activity left, opening the message has to start the app again from
        // GuideActivity.
        AppManager.getInstance().finishAllActivities();
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "pt-20230001-notice"));
        Intent start = PushHost.nextStarted(GuideActivity.class);
        // A start from a broadcast receiver, with no activity running, carries
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The message's page is kept in SPUtils under "url" instead of being opened directly.
        assertEquals(AppHost.server().baseUrl() + "/web/page/course.html", SPUtils.getInstance().getString("url"));
    }

    private static long calls(String call) {
        // Counts exact matches of the method-and-path string among all recorded calls.
        return AppHost.server().calls().stream().filter(call::equals).count();
    }

    /** What the push SDK broadcasts to the app: its action, the app's category, the push's extras. */
    private Intent push(String action, String ticket) {
        Intent intent = new Intent(action).addCategory(app.getPackageName());
        // Only when a ticket is given is it wrapped as {"ticket":"..."}, for example
        // pt-20230001-notice, under EXTRA_EXTRA.
        if (ticket != null) {
            intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"ticket\":\"" + ticket + "\"}");
        }
        return intent;
    }
}
