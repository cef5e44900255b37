/*
 * Covers the QR scan started from the home tab's popup and the scan log-in screen it leads to. The
 * computation scheduler is swapped for a TestScheduler so the screen's countdown only moves when a
 * test advances it. openCamera opens the home screen once per test, opens the popup and taps its
 * scan row; scan feeds a code through CaptureActivity and hands its result back to the main
 * activity, which routes to the scan log-in screen or the web screen. Tests then read the server's
 * ticket for confirm, cancel, lapse and a code no longer waiting.
 */
package com.syneren.model_home;

import static com.syneren.model_home.HomeScreen.assertRouted;
import static com.syneren.model_home.HomeScreen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syneren.model_home.ui.activity.SweepLoginActivity;
import com.syneren.model_home.ui.fragment.HomeFragment;
import com.syneren.testsupport.AppHost;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** QR scan from the home tab's popup and the scan log-in screen it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScanLoginTest {
    private final TestScheduler clock = new TestScheduler(); // the log-in screen's Rx countdown runs on it
    private HomeScreen screen;

    @Before
    public void setUp() {
        // Set before any screen starts its countdown; every computation scheduler lookup then gets
        // the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        // Cleared so later tests get the real computation scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        // Resets the code given to CaptureActivity so it does not carry into a later test.
        CaptureActivity.showCode(null);
        ARouter.getInstance().destroy();
        HomeScreen.close();
    }

    /** The user allows the camera, taps the scan area and the popup's scan row; the camera screen asked for. */
    private ShadowActivity.IntentForResult openCamera() {
        // Opened only on the first call; later scans in one test go back to the same main screen.
        if (screen == null) {
            // Granted before the screen opens so the scan path does not stop at a permission
            // request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
            screen = HomeScreen.open("20230001", "Campus2024");
            // the main screen shows its privacy policy first (not agreed yet); the scan comes after it
            AppHost.await(() -> latestPopup() != null && latestPopup().getContentView().findViewById(R.id.pop_pa_tv) != null);
        }
        ((HomeFragment) screen.home).binding.popupLayout.performClick();
        AppHost.idle();
        RecyclerView rows = latestPopup().getContentView().findViewById(R.id.ph_rv);
        // The popup's list has not been laid out; a layout pass is asked for so getChildAt(0)
        // gives the first row.
        rows.requestLayout();
        AppHost.idle();
        // The first row must be the scan row before it is tapped.
        assertEquals("扫一扫", ((TextView) rows.getChildAt(0)).getText().toString());
        rows.getChildAt(0).performClick();
        AppHost.idle();
        return cameraAsked();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private ShadowActivity.IntentForResult cameraAsked() {
        // Takes the next request off the activity's queue, so each call consumes one.
        ShadowActivity.IntentForResult scan = shadowOf(screen.activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        return scan;
    }

    /** The camera reads the code; its result goes back to the screen that asked. */
    private void scan(ShadowActivity.IntentForResult camera, String code) {
        CaptureActivity.showCode(code);
        // Built with the camera's own intent, so it reads the same extras the main screen sent.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, camera.intent).setup().get();
        // Hands the capture screen's result code and intent to the main screen as the system would
        // on its return.
        shadowOf(screen.activity).receiveResult(camera.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        AppHost.idle();
    }

    @Test
    public void aPortalCodeOpensScanLogInAndOtherTextTheWebPage() {
        // A code at the server's scan path with a query is a log-in code; only the query,
        // sceneId=QR1001&sceneCode=oa, reaches the data extra.
        scan(openCamera(), AppHost.server().baseUrl() + "/uap/scan?sceneId=QR1001&sceneCode=oa");
        assertEquals("sceneId=QR1001&sceneCode=oa", assertRouted("/model_homepage/SweepLoginActivity").getStringExtra("data"));

        // Any other text opens the web screen with the text as its url.
        scan(openCamera(), "http://campus.example/library");
        assertEquals("http://campus.example/library", assertRouted("/library_x5/X5WebActivity").getStringExtra("url"));

        // the portal's scan address with no query is no log-in code: a web page too
        String bare = AppHost.server().baseUrl() + "/uap/scan";
        scan(openCamera(), bare);
        assertEquals(bare, assertRouted("/library_x5/X5WebActivity").getStringExtra("url"));
    }

    /** The log-in screen for a code, opened as the scan opens it. */
    private SweepLoginActivity sweepLogin(String sceneId) {
        scan(openCamera(), AppHost.server().baseUrl() + "/uap/scan?sceneId=" + sceneId + "&sceneCode=oa");
        // Built from the routed intent so the screen gets the data extra the scan produced.
        SweepLoginActivity sweep = Robolectric.buildActivity(SweepLoginActivity.class,
                assertRouted("/model_homepage/SweepLoginActivity")).setup().get();
        AppHost.idle();
        return sweep;
    }

    private static View button(SweepLoginActivity sweep, String text) {
        ArrayList<View> found = new ArrayList<>();
        sweep.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText also matches views whose text only contains the words, ignoring case,
        // so those are dropped and exactly one must stay.
        found.removeIf(v -> !text.equals(((TextView) v).getText().toString())); // the whole text
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    @Test
    public void confirmLogsTheWebPageIn() {
        SweepLoginActivity sweep = sweepLogin("QR1001");
        // The ticket's application is fetched over the network; the wait lets it reach the screen.
        waitUntil("the application", () -> AppHost.screenText(sweep).contains("办公系统扫码登录确认"));
        assertTrue(AppHost.screenText(sweep), AppHost.screenText(sweep).contains("扫码登录\n"));

        button(sweep, "确认登录").performClick();
        // Success is shown in a popup window, so the latest popup's texts are read.
        waitUntil("the answer", () -> {
            PopupWindow tips = latestPopup();
            return tips != null && HomeScreen.texts(tips.getContentView()).contains("授权登录成功");
        });
        JsonObject ticket = screen.server.scanTicket("QR1001");
        assertEquals("CONFIRMED", ticket.get("state").getAsString());
        assertEquals("20230001", ticket.get("account").getAsString());
        // The screen closes itself after the success message.
        AppHost.await(sweep::isFinishing);
    }

    @Test
    public void cancelClosesAndTellsTheServer() {
        SweepLoginActivity sweep = sweepLogin("QR1001");
        waitUntil("the application", () -> AppHost.screenText(sweep).contains("办公系统扫码登录确认"));

        button(sweep, "取消登录").performClick();
        // The screen finishes at once; the server is told afterwards, so its ticket state is
        // awaited.
        assertTrue(sweep.isFinishing());
        AppHost.await(() -> "CANCELLED".equals(screen.server.scanTicket("QR1001").get("state").getAsString()));
    }

    @Test
    public void afterSixtySecondsTheConfirmationLapsesAndRescanAsksForTheCameraAgain() {
        SweepLoginActivity sweep = sweepLogin("QR1001");
        waitUntil("the application", () -> AppHost.screenText(sweep).contains("办公系统扫码登录确认"));
        // 58 seconds leave the confirm button showing; two more reach 60, when the confirmation
        // lapses.
        clock.advanceTimeBy(58, TimeUnit.SECONDS);
        AppHost.idle();
        assertTrue(AppHost.screenText(sweep).contains("确认登录"));

        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        AppHost.idle();
        String text = AppHost.screenText(sweep);
        assertTrue(text, text.contains("登录确认已失效，请重新扫码登录") && text.contains("重新扫码"));
        button(sweep, "重新扫码").performClick();
        AppHost.idle();
        assertTrue(sweep.isFinishing());
        // The camera is asked for through the main screen again, so it is read from that
        // activity's queue.
        cameraAsked();
        // A lapse is only on the phone: the server's ticket stays waiting.
        assertEquals("WAITING", screen.server.scanTicket("QR1001").get("state").getAsString());
    }

    /** Rule: a code already answered (its web page closed) is refused, and the screen offers a new scan. */
    @Test
    public void aCodeNoLongerWaitingIsRefused() {
        // This code's ticket on the server is already cancelled, so the screen shows the refusal
        // instead of the confirm button.
        SweepLoginActivity sweep = sweepLogin("QR1002");
        waitUntil("the refusal", () -> AppHost.screenText(sweep).contains("二维码已失效，请重新扫码"));
        assertTrue(AppHost.screenText(sweep).contains("重新扫码"));
        assertEquals("CANCELLED", screen.server.scanTicket("QR1002").get("state").getAsString());
    }
}
