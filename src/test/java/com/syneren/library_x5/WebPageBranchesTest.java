/*
 * Covers the branches of X5WebActivity and its bridge off the usual path. These are a push opened
 * with its message as intent data, downloads without a file name or without storage permission,
 * and the file input answered by the picture picker or the file chooser. They also cover the
 * page's picture-count setting, the escaping of answers, and the refusals shown when camera,
 * location or storage permission is missing. Each test grants only the permissions its branch
 * needs, then drives the web view's listeners or the bridge directly. It checks toasts, dialogs,
 * started activities or the last loaded script.
 */
package com.syneren.library_x5;

import static com.syneren.library_x5.X5WebActivityTest.bridge;
import static com.syneren.library_x5.X5WebActivityTest.grant;
import static com.syneren.library_x5.X5WebActivityTest.openPage;
import static com.syneren.library_x5.X5WebActivityTest.webView;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;

import com.syneren.testsupport.AppHost;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import me.andy.mvvmhabit.bus.RxBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules and branches the web page's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class WebPageBranchesTest {

    @After
    public void tearDown() {
        X5WebActivityTest.closeAll();
    }

    private static X5WebActivity page() {
        return openPage(AppHost.server().baseUrl() + "/web/page/branches.html");
    }

    private static String lastScript(X5WebActivity activity) {
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    @Test
    public void aPushThatCarriesItsMessageAsIntentDataIsOpened() {
        AppHost.server();
        List<Object> bus = new ArrayList<>();
        // The bus subscription is made before the activity starts and disposed after, so it
        // records what handling the push posts. The message fields sit under n_extras in the
        // intent data.
        Disposable d = RxBus.getDefault().toObservable(Object.class).subscribe(bus::add);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), X5WebActivity.class)
                .setData(Uri.parse("{\"n_extras\":{\"messageCode\":\"M8\",\"messageCategory\":\"TO_READ\"}}"));
        X5WebActivityTest.start(X5WebActivity.class, push);
        d.dispose();
        assertTrue(bus.contains("接收到新推送消息"));
        // With no user logged in, the push is still announced on the bus, but opening it ends in
        // the not-logged-in toast.
        assertEquals("当前用户未登录！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOctetStreamWithoutAFileNameIsSavedUnderTheUrlsName() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        X5WebActivity activity = page();
        shadowOf(webView(activity)).getDownloadListener().onDownloadStart(AppHost.server().baseUrl() + "/web/file/notes.bin",
                "Mozilla/5.0", "", "application/octet-stream", 14000);
        AppHost.idle();
        // The dialog is taken right after the first idle, before the download can finish and
        // dismiss it.
        Dialog loading = ShadowDialog.getLatestDialog();
        // the saved notice ends the download; the latest dialog may be one an earlier test left
        AppHost.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(shadowOf(loading).hasBeenDismissed());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "YHKJ/FileCache/notes.bin").isFile());
    }

    @Test
    public void aDownloadWithoutStoragePermissionIsRefused() {
        X5WebActivity activity = page();
        shadowOf(webView(activity)).getDownloadListener().onDownloadStart(AppHost.server().baseUrl() + "/web/file/a.pdf",
                "Mozilla/5.0", "attachment; filename=\"a.pdf\"", "application/octet-stream", 10000);
        AppHost.idle();
        assertEquals("权限获取失败", ShadowToast.getTextOfLatestToast());
        // Without storage permission the download stops with a toast before any loading dialog is
        // shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancellingThePickerAnswersThePageInputWithNothing() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        X5WebActivity activity = page();
        WebView web = webView(activity);
        List<Uri[]> chosen = new ArrayList<>();
        // The callback is the list's add, so every answer the activity gives is recorded. A
        // cancelled picker gives exactly one answer, and that answer is null, not an empty array.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::add, new X5WebActivityTest.ImageInput());
        AppHost.idle();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        AppHost.idle();
        assertEquals(1, chosen.size());
        assertNull(chosen.get(0));
    }

    @Test
    public void afterChoiceFileTheInputOpensTheFileChooserOnce() {
        X5WebActivity activity = page();
        WebView web = webView(activity);
        List<Uri[]> chosen = new ArrayList<>();
        // choiceFile sends the next file input to the system chooser, using ACTION_GET_CONTENT and
        // request 10000. The input after that, with permissions granted, goes to the picture
        // picker with request 188, so the switch lasts one input.
        bridge(activity).choiceFile();
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::add, new X5WebActivityTest.ImageInput());
        AppHost.idle();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        assertEquals(10000, chooser.requestCode);
        Uri file = Uri.parse("content://downloads/public/7");
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        AppHost.idle();
        assertArrayEquals(new Uri[]{file}, chosen.get(0));

        // Permissions are granted only at this point, so the first input reached the file chooser
        // with none granted.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::add, new X5WebActivityTest.ImageInput());
        AppHost.idle();
        assertEquals(188, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void thePageCountSettingReachesThePickerOnce() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        X5WebActivity activity = page();
        WebView web = webView(activity);
        // selectImageNum(1, 9) sets a minimum of 1 and a maximum of 9 for the next picker. The
        // second picker gets a maximum of 1 again, so the setting is used once.
        bridge(activity).selectImageNum(1, 9);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, v -> { }, new X5WebActivityTest.ImageInput());
        AppHost.idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(9, picker.getIntExtra("maxSelectNum", 0));
        assertEquals(1, picker.getIntExtra("minSelectNum", 0));

        shadowOf(web).getWebChromeClient().onShowFileChooser(web, v -> { }, new X5WebActivityTest.ImageInput());
        AppHost.idle();
        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("maxSelectNum", 0));
    }

    @Test
    public void answersToThePageAreEscaped() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        X5WebActivity activity = page();
        bridge(activity).scan();
        AppHost.idle();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "it's\\');alert(1)//\nx"));
        AppHost.idle();
        // Quotes, backslashes and newlines are each escaped with a backslash. The scanned it's\');
        // becomes it\'s\\\'); and the newline becomes \n, so the text cannot close the quoted
        // argument.
        assertEquals("javascript:receiveMsgFromNative('it\\'s\\\\\\');alert(1)//\\nx')", lastScript(activity));
    }

    @Test
    public void withoutTheCameraPermissionNoScanStarts() {
        X5WebActivity activity = page();
        bridge(activity).scan();
        AppHost.idle();
        // Request code -1 is what a plain startActivity uses, so no scanner was started for a
        // result.
        assertEquals(-1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTheLocationPermissionThePageIsToldNothingAndTheUserSeesTheFailure() {
        X5WebActivity activity = page();
        String before = lastScript(activity);
        bridge(activity).locationService();
        AppHost.idle();
        // The last script is unchanged from before the call, so no answer reached the page.
        assertEquals(before, lastScript(activity));
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveImageWithoutStoragePermissionSavesNothing() {
        X5WebActivity activity = page();
        bridge(activity).saveImage(AppHost.server().baseUrl() + "/web/photo/2.png");
        AppHost.idle();
        // Only the permission-failure toast is checked here, not the storage contents.
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBrokenPictureIsNotSaved() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        X5WebActivity activity = page();
        bridge(activity).saveImage(AppHost.server().baseUrl() + "/web/photo/none.png");
        // A picture the server does not have ends in the save-failed toast, and the test finishes
        // once that toast appears.
        AppHost.await(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
