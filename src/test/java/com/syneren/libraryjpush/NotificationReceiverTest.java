/*
 * Tests that a broadcast to NotificationReceiver with a "className" extra starts that activity as
 * a new task, and that a name with no class in the app starts nothing. Each test launches the app
 * first and clears the recorded starts, so the next start read is the receiver's own; ARouter is
 * destroyed after each test.
 */
package com.syneren.libraryjpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.broadcastReceiver.NotificationReceiver;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A notification's broadcast to NotificationReceiver opens the activity it names. */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void theNamedActivityOpens() {
        AppHost.launch();
        // Drops the starts made by the launch, so only what the broadcast causes is read.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(app, NotificationReceiver.class).putExtra("className", MainTabActivity.class.getName()));
        AppHost.idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), started.getComponent().getClassName());
        // Masking with the flag checks that it is set whatever other flags are present.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void aClassNotInTheAppOpensNothing() {
        AppHost.launch();
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(app, NotificationReceiver.class).putExtra("className", "com.syneren.model_pay.PayActivity"));
        AppHost.idle();
        // A null here means nothing at all was started after the clear.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
