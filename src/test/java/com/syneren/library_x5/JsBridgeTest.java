/*
 * Checks the calls a web page makes on JsBridge and the answers the activity sends back. Each
 * answer is read as the last URL the shadow web view loaded, a javascript:receiveMsgFromNative
 * call. Each test opens a page from the AppHost server through X5WebActivityTest's helpers and
 * calls a bridge method directly. It then runs the main looper with AppHost.idle() or waits with
 * AppHost.await, and checks that script, a started activity or a saved file. Permissions are
 * granted on the shadow application before the bridge call that needs them.
 */
package com.syneren.library_x5;

import static com.syneren.library_x5.X5WebActivityTest.bridge;
import static com.syneren.library_x5.X5WebActivityTest.openPage;
import static com.syneren.library_x5.X5WebActivityTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Environment;

import com.syneren.testsupport.AppHost;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What a page asks of the app through the bridge "jsAndroid", and the answers it gets back. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    @After
    public void tearDown() {
        X5WebActivityTest.closeAll();
    }

    private static X5WebActivity page() {
        return openPage(AppHost.server().baseUrl() + "/web/page/bridge.html");
    }

    /**
     * Answers reach the page by loading a javascript: URL, so the last loaded URL is the latest
     * answer.
     */
    private static String lastScript(X5WebActivity activity) {
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    /**
     * Grants on the application's shadow, which is what the permission checks made during a bridge
     * call see.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void deviceAnswersGoBackToThePage() {
        X5WebActivity activity = X5WebActivityTest.openTwoPages();
        JsBridge bridge = bridge(activity);

        // The identifier is checked only for its shape: 32 lowercase hex digits inside the quoted
        // argument.
        bridge.getIdfv();
        AppHost.idle();
        assertTrue(lastScript(activity), lastScript(activity).matches("javascript:receiveMsgFromNative\\('[0-9a-f]{32}'\\)"));

        bridge.getDeviceName();
        AppHost.idle();
        // The device name is the brand and the model joined with no space between them.
        assertEquals("javascript:receiveMsgFromNative('" + Build.BRAND + Build.MODEL + "')", lastScript(activity));

        // openTwoPages leaves a page to go back to. With "false" the goBack count stays 0, and
        // with "true" it becomes 1.
        bridge.canGoBack("false");
        AppHost.idle();
        assertEquals(0, shadowOf(webView(activity)).getGoBackInvocations());
        bridge.canGoBack("true");
        AppHost.idle();
        assertEquals(1, shadowOf(webView(activity)).getGoBackInvocations());
    }

    @Test
    public void scanResultGoesToThePage() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        X5WebActivity activity = page();
        bridge(activity).scan();
        AppHost.idle();

        // The scan opens the zxing CaptureActivity for a result. Handing its intent back with a
        // codedContent extra stands in for a finished scan, and that text is what the page
        // receives.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "room 101"));
        AppHost.idle();
        assertEquals("javascript:receiveMsgFromNative('room 101')", lastScript(activity));
    }

    @Test
    public void locationGoesToThePage() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Context app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.25);
        // The fix is set before the page opens, so the location request made by the bridge has a
        // known answer to read.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        X5WebActivity activity = page();
        bridge(activity).locationService();
        AppHost.idle();
        String script = lastScript(activity);
        assertTrue(script, script.startsWith("javascript:receiveMsgFromNative('{"));
        // The answer is a JSON object whose coordinates are strings: 30.5 and 114.25 appear as
        // "30.5" and "114.25".
        assertTrue(script, script.contains("\"latitude\":\"30.5\"") && script.contains("\"longitude\":\"114.25\""));
    }

    @Test
    public void saveImageStoresThePicture() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        X5WebActivity activity = page();
        bridge(activity).saveImage(AppHost.server().baseUrl() + "/web/photo/3.png");

        // The test waits for the success toast rather than idling once. It then expects exactly
        // one non-empty file under out_photo on external storage.
        AppHost.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "out_photo").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void sharingAPageReportsTheResultToThePage() {
        X5WebActivity activity = page();
        // shareHref takes one JSON string with url, title, text and photo fields, and the page is
        // answered with '1'.
        bridge(activity).shareHref("{\"url\":\"" + AppHost.server().baseUrl() + "/web/page/news.html\", \"title\": \"校园新闻\", "
                + "\"text\": \"说明\", \"photo\": \"" + AppHost.server().baseUrl() + "/web/photo/1.png\"}");
        AppHost.idle();
        assertEquals("javascript:receiveMsgFromNative('1')", lastScript(activity));
    }
}
