/*
 * Tests the notification settings screen opened from the system settings' 消息通知 row, where each
 * application has a switch kept by the server and a system line shows whether the app's
 * notifications are on. setUp signs in and opens settings once; open builds a fresh
 * MessageNoticeActivity each time and destroys any earlier one first, so a second open reads its
 * state anew. tearDown destroys the last screen, ARouter and the MineScreens state.
 */
package com.syneren.model_mine;

import static com.syneren.model_mine.MineScreens.findText;
import static com.syneren.model_mine.MineScreens.row;
import static com.syneren.model_mine.MineScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.model_mine.ui.activity.MessageNoticeActivity;
import com.syneren.model_mine.ui.activity.SystemSettingActivity;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Notification switches: from the settings' 消息通知 row. */
@RunWith(RobolectricTestRunner.class)
public class MessageNoticeActivityTest {
    /**
     * The screen built last, kept so it can be torn down before the next open and after the test.
     */
    private ActivityController<MessageNoticeActivity> screen;
    /**
     * Settings stays open for the whole test so open can tap its row more than once.
     */
    private SystemSettingActivity settings;

    @Before
    public void setUp() {
        MineScreens.reset();
        AppHost.signIn("20230001", "Campus2024");
        settings = MineScreens.open("/model_mine/SystemSettingActivity", SystemSettingActivity.class);
    }

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        ARouter.getInstance().destroy();
        MineScreens.reset();
    }

    /** Taps 消息通知 and waits for the application rows. */
    private MessageNoticeActivity open() {
        // The earlier screen is destroyed first so only one MessageNoticeActivity is alive while
        // the next one is read.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        ((View) findText(settings, "消息通知").getParent()).performClick();
        AppHost.idle();
        screen = Robolectric.buildActivity(MessageNoticeActivity.class, MineScreens.nextStarted(MessageNoticeActivity.class)).setup();
        MessageNoticeActivity activity = screen.get();
        waitFor("the rows", () -> findText(activity, "图书馆") != null);
        return activity;
    }

    private static SwitchView switchOf(MessageNoticeActivity activity, String name) {
        return row(activity, name).findViewById(R.id.item_mn_sv);
    }

    @Test
    public void aSwitchIsKeptByTheServerAndTheSystemLineReadsThePushService() {
        MessageNoticeActivity activity = open();
        // Every application switch starts on for this account.
        for (String name : new String[]{"办公系统", "教务系统", "图书馆"}) {
            assertTrue(name, switchOf(activity, name).isOpened());
        }
        assertNotNull(findText(activity, "系统通知"));
        // With system notifications enabled the line offers 去关闭; the screen text serves as the
        // failure message.
        assertNotNull(AppHost.screenText(activity), findText(activity, "去关闭"));

        switchOf(activity, "教务系统").performClick();
        AppHost.idle();
        // The switch is already off right after the tap and idle, before the reload checked next.
        assertEquals(false, switchOf(activity, "教务系统").isOpened());
        // the screen reloads the groups once the switch is answered: 教务系统 then reads OFF from the server
        waitFor("the reloaded groups", () -> activity.viewModel.applications.get().stream()
                .anyMatch(app -> "edu".equals(app.getCode()) && "OFF".equals(app.getReceiveMessage())));

        // Turning notifications off in the shadow NotificationManager changes what the system line
        // shows on the next open.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        // The new screen shows 教务系统 still off, so that state came from the server and not the
        // destroyed screen, while 图书馆 stays on and the system line now offers 去开启.
        MessageNoticeActivity again = open();
        assertEquals(false, switchOf(again, "教务系统").isOpened());
        assertTrue(switchOf(again, "图书馆").isOpened());
        assertNotNull(AppHost.screenText(again), findText(again, "去开启"));
    }
}
