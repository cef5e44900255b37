/*
 * Tests the push alias tied to the user's staff code. setUp deletes any alias, then a test logs in
 * through PushHost and waits until JPushInterface reports the staff code as the alias.
 * PushHost.devicesBoundTo asks the test server's push REST endpoint how many devices the alias
 * binds, so counts taken before and after log-in show whether other devices were unbound.
 */
package com.syneren.libraryjpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.sqlite.litepal.UserInfo;
import com.syneren.testsupport.AppHost;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push starts with the app; log-in makes the staff code the device's push alias. */
@RunWith(RobolectricTestRunner.class)
public class PushAliasTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clears an alias left by an earlier test, so each wait can only be satisfied by an alias
        // set in this test.
        JPushInterface.deleteAlias(app, 0);
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void logInUnbindsTheAliasFromOtherDevicesAndSetsTheStaffCode() throws Exception {
        assertFalse("push registered at start", JPushInterface.getRegistrationID(app).isEmpty());
        // One device is bound before log-in, so a count of 0 afterwards shows that binding was
        // removed.
        assertEquals(1, PushHost.devicesBoundTo("20230001"));
        PushHost.logIn("20230001", "Campus2024");
        AppHost.await(() -> "20230001".equals(JPushInterface.getAlias()));
        assertEquals(0, PushHost.devicesBoundTo("20230001"));
    }

    // the rules the alias rests on

    @Test
    public void aRefusedUnbindingStillSetsTheAlias() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("JPUSH_APP_SECRET", "not-the-secret");
        int bound = PushHost.devicesBoundTo("20230001");
        PushHost.logIn("20230001", "Campus2024");
        AppHost.await(() -> "20230001".equals(JPushInterface.getAlias()));
        assertEquals(bound, PushHost.devicesBoundTo("20230001"));
    }

    @Test
    public void aUserWithoutStaffCodeGetsNoAlias() throws Exception {
        UserInfo user = new UserInfo();
        user.setOpenId("op-20230001");
        // An empty staff code: after clearAlias no alias may be set.
        user.setStaffCode("");
        user.save();
        new JpushManager(app).clearAlias();
        // Sleeps, then idles, so any background alias work has had time to finish before the null
        // check.
        Thread.sleep(200);
        AppHost.idle();
        assertNull(JPushInterface.getAlias());
    }
}
