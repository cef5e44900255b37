/*
 * Drives the office phone directory through the router and checks the stored copy of the
 * directory, the lists for each level, a department's contacts, and dialling with the call
 * permission granted or denied. Each test signs in and then opens the directory through
 * openDirectory, which waits for a top-level name. After each test the router is destroyed and the
 * shared loading dialog is cleared, so a later test in the same JVM starts without them. listCalls
 * counts directory requests in the test server's call log; a test compares the count before and
 * after a pull to tell whether the pull fetched again.
 */
package com.syneren.model_micro_application;

import static com.syneren.model_micro_application.MicroScreens.findText;
import static com.syneren.model_micro_application.MicroScreens.screen;
import static com.syneren.model_micro_application.MicroScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.sqlite.litepal.micro.OfficePhoneLitePal;
import com.syneren.model_micro_application.activity.DepartmentActivity;
import com.syneren.model_micro_application.activity.OfficePhoneActivity;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The office phone directory, a department's contacts and dialling: opened as the route /model_micro_application/OfficePhoneActivity. */
@RunWith(RobolectricTestRunner.class)
public class OfficePhoneTest {

    @Before
    public void signIn() {
        AppHost.signIn("20230001", "Campus2024");
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
        // The directory shows the loading dialog, which is kept in a process-wide singleton;
        // clearing it stops the next test, which runs under a new application, from getting this
        // test's dialog back.
        MicroScreens.forgetLoadingDialog();
    }

    private OfficePhoneActivity openDirectory() {
        OfficePhoneActivity phones = MicroScreens.openRoute("/model_micro_application/OfficePhoneActivity", "办公电话", OfficePhoneActivity.class);
        waitUntil("the top level is listed", () -> screen(phones).contains("后勤保障处"));
        return phones;
    }

    /**
     * Counts only GET listContact calls, so other requests made meanwhile do not change the count.
     */
    private static long listCalls() {
        return AppHost.server().calls().stream().filter("GET /generalservice/contact/listContact"::equals).count();
    }

    /** The directory is stored; the top level lists its departments with their numbers; a name opens its level, titled by it; a pull refreshes. */
    @Test
    public void departmentsByLevelFromTheStoredDirectory() {
        OfficePhoneActivity phones = openDirectory();
        // Seven entries are stored after the first load; the same count is checked after the
        // refresh, so a refresh must replace the stored rows and not add to them.
        assertEquals(7, LitePal.findAll(OfficePhoneLitePal.class).size());
        String text = screen(phones);
        // Each name is followed by its numbers, and 教务处 has two of them, so the exact order shows
        // how the rows are laid out.
        assertTrue(text, text.startsWith("办公电话\n搜索电话\n校长办公室\n0571-88880001\n教务处\n0571-88880002\n0571-88880012\n后勤保障处"));
        // 考试中心 sits one level down, under 教务处, so it must not show at the top level.
        assertTrue(text, !text.contains("考试中心"));

        MicroScreens.tap(findText(phones.binding.opRv, "教务处"));
        // A department's name opens another OfficePhoneActivity for that level, not a different
        // screen.
        OfficePhoneActivity level = MicroScreens.start(OfficePhoneActivity.class);
        waitUntil("the second level is listed", () -> screen(level).contains("学籍科"));
        assertEquals(View.VISIBLE, level.binding.showTitle.getVisibility());
        assertEquals("办公电话\n搜索电话\n教务处\n考试中心\n0571-88880021\n学籍科\n0571-88880022\n", screen(level));

        long before = listCalls();
        // A downward drag, from y 200 to 1500, on the first screen's refresh layout; that screen
        // is still alive beneath the level screen.
        AppHost.drag(phones.binding.srl, 200, 1500);
        // Exactly one more fetch is expected, which shows the pull triggered a single request.
        waitUntil("the directory is fetched again", () -> listCalls() == before + 1);
        MicroScreens.idle();
        assertEquals(7, LitePal.findAll(OfficePhoneLitePal.class).size());
        assertTrue(screen(phones).contains("校长办公室"));
    }

    /** A department's row opens its contacts, read from the stored levels. */
    @Test
    public void departmentRowListsItsContacts() {
        OfficePhoneActivity phones = openDirectory();
        // The row itself is clicked, not the name as in the first test, and it opens the contacts
        // screen.
        View row = (View) findText(phones.binding.opRv, "后勤保障处").getParent();
        row.performClick();
        DepartmentActivity department = MicroScreens.start(DepartmentActivity.class);
        // The whole screen is compared exactly, so an extra or reordered contact fails the test.
        assertEquals("后勤保障处\n校医院急诊\n0571-88880120\n宿舍报修\n0571-88880110\n", screen(department));
    }

    /** A tapped number opens the dialer with it, once the call permission is granted. */
    @Test
    public void tappedNumberOpensTheDialer() {
        OfficePhoneActivity phones = openDirectory();
        // The permission is granted before the tap, because the dial is only started once the
        // permission is held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MicroScreens.tap(findText(phones.binding.opRv, "0571-88880012"));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880012", dial.getDataString());
    }

    /** Without the permission nothing is dialled and the user is told. */
    @Test
    public void deniedPermissionDoesNotDial() {
        OfficePhoneActivity phones = openDirectory();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        MicroScreens.tap(findText(phones.binding.opRv, "0571-88880001"));
        // Null means no activity was started at all, so no dial intent was sent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
    }
}
