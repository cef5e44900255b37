/*
 * Robolectric tests for X5WebActivity that open pages the way the app does: WebNavigator starts an
 * intent, openPage checks that the intent targets X5WebActivity and runs it through start. start
 * records each controller in STARTED, and tearDown hands them to closeAll, which closes them and
 * resets ARouter. Helpers reach into the activity's binding for the platform WebView inside
 * X5WebView and for the object registered as "jsAndroid". The tests drive back navigation, a
 * push-started screen, the file chooser and the download listener, then check the views, bus
 * posts, server calls, toasts and files these produce.
 */
package com.syneren.library_x5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.syneren.librarybase.sqlite.litepal.UserInfo;
import com.syneren.librarybase.util.WebNavigator;
import com.syneren.testsupport.AppHost;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;
import me.andy.mvvmhabit.bus.RxBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The web page screen, opened by WebNavigator or by a push; its uploads and downloads. */
@RunWith(RobolectricTestRunner.class)
public class X5WebActivityTest {

    /**
     * Controllers made by start, in start order; static so the static helpers can add to it, and
     * emptied by closeAll after each test.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so no screen from one test is still alive
        // in the next.
        closeAll();
    }

    /** Starts a screen as the system does; closeAll ends it (the bus outlives a test). */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Robolectric's setup() drives create, start, post-create, resume and visible, so the
        // screen is fully shown before the test touches it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        AppHost.idle();
        return controller.get();
    }

    static void closeAll() {
        for (ActivityController<?> controller : STARTED) {
            // Pause, stop and destroy follow the lifecycle's own order, so each activity's
            // teardown code runs as it would on a device.
            controller.pause().stop().destroy();
        }
        // Cleared so a later closeAll does not destroy these controllers a second time.
        STARTED.clear();
        AppHost.idle();
        // ARouter is a process-wide singleton, so it is destroyed here rather than carried into
        // the next test.
        ARouter.getInstance().destroy();
    }

    /** Opens url as the app does, through WebNavigator and its route. */
    static X5WebActivity openPage(String url) {
        WebNavigator.getInstance().openWebActivity(url);
        // Robolectric records the started intent on the application instead of launching it, so
        // the test takes it from there and launches it itself.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at once if the navigator's route leads to another screen.
        assertEquals(X5WebActivity.class.getName(), intent.getComponent().getClassName());
        return start(X5WebActivity.class, intent);
    }

    /** The platform web view X5 runs on here. */
    static WebView webView(X5WebActivity activity) {
        // webFrame's first child has to be the X5WebView; its getView() is cast to the platform
        // class so Robolectric's ShadowWebView can be used on it.
        return (WebView) ((X5WebView) activity.binding.webFrame.getChildAt(0)).getView();
    }

    static JsBridge bridge(X5WebActivity activity) {
        // Returns the object the activity registered as "jsAndroid", the one a page's script would
        // call; the cast fails if another type is registered there.
        return (JsBridge) shadowOf(webView(activity)).getJavascriptInterface("jsAndroid");
    }

    /** Opens a stand-in page, then follows a link to a second one, each load finishing. */
    static X5WebActivity openTwoPages() {
        String first = AppHost.server().baseUrl() + "/web/page/first.html";
        X5WebActivity activity = openPage(first);
        ShadowWebView web = shadowOf(webView(activity));
        // Checks that the activity loaded the url it was given before the test simulates anything
        // more.
        assertEquals(first, web.getLastLoadedUrl());
        // The shadow keeps no history by itself; pushing entries is what gives goBack and
        // canGoBack a page to work with.
        web.pushEntryToHistory(first);
        // Fires the client's page-load callbacks, so the activity's finished-load handlers run as
        // on a real load.
        web.performSuccessfulPageLoadClientCallbacks();
        String second = AppHost.server().baseUrl() + "/web/page/second.html";
        // loadUrl alone adds nothing to the shadow's history, so the second page is pushed next,
        // leaving two entries and one step back.
        webView(activity).loadUrl(second);
        web.pushEntryToHistory(second);
        AppHost.idle();
        return activity;
    }

    @Test
    public void backGoesBackInThePageThenCloses() {
        X5WebActivity activity = openTwoPages();
        ShadowWebView web = shadowOf(webView(activity));
        // After the finished load the progress bar is hidden and the title's right icon is shown.
        assertEquals(View.GONE, activity.binding.webProgressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.titleRightIcon.getVisibility());

        activity.binding.titleLeftLayout.performClick();
        // With two entries in history, the first back click goes back one page and the screen
        // stays open.
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Now history sits at the first page, so there is nothing to go back to: goBack stays at 1
        // and this click finishes the screen.
        activity.binding.titleLeftLayout.performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageThatAskedForBackGetsGoBack() {
        X5WebActivity activity = openTwoPages();
        ShadowWebView web = shadowOf(webView(activity));
        // Calls fromOA with "oa" as a page's script would; idling lets whatever it schedules on
        // the main thread run.
        bridge(activity).fromOA("oa");
        AppHost.idle();

        activity.binding.titleLeftLayout.performClick();
        // Instead of goBack, the back click loads a javascript: url that hands 'goBack' to the
        // page's receiveMsgFromNative, and the screen stays open.
        assertEquals("javascript:receiveMsgFromNative('goBack')", web.getLastLoadedUrl());
        assertEquals(0, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPushOpensItsMessage() {
        AppHost.server();
        // A user record of type STUDENT is saved before the screen starts, so the database holds a
        // user when the screen handles the push.
        UserInfo user = new UserInfo();
        user.setUserType("STUDENT");
        user.save();
        List<Object> bus = new ArrayList<>();
        // Subscribing before start catches posts made while the screen starts.
        Disposable d = RxBus.getDefault().toObservable(Object.class).subscribe(bus::add);
        // The push payload comes as a JSON string under "JMessageExtra"; its n_extras carry the
        // message code M7 and the WAIT_TO_DEAL category.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), X5WebActivity.class)
                .putExtra("JMessageExtra", "{\"n_extras\":{\"messageCode\":\"M7\",\"messageCategory\":\"WAIT_TO_DEAL\"}}");
        start(X5WebActivity.class, push);
        // Disposed before the assertions, so the subscription does not outlive the test even if
        // one of them fails.
        d.dispose();
        assertTrue(bus.contains("接收到新推送消息"));
        // a to-deal message is clicked through at the server, which records the call
        AppHost.await(() -> AppHost.server().calls().contains("POST /ump/message/clickMessageToDeal"));
    }

    @Test
    public void pickedPicturesGoToThePageFileInput() throws Exception {
        // Both storage permissions are granted up front, so the picker starts without a permission
        // request in between.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        X5WebActivity activity = openPage(AppHost.server().baseUrl() + "/web/page/upload.html");
        WebView web = webView(activity);
        List<Uri[]> chosen = new ArrayList<>();
        // Calls the chrome client's file-chooser hook as a page's image input would; each Uri[]
        // the activity returns through the callback is added to chosen.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::add, new ImageInput());
        AppHost.idle();

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The activity starts the picker for a result with request code 188; the result below is
        // delivered for that same intent.
        assertEquals(188, picker.requestCode);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 8 by 8 PNG is written, so the path handed back points to a non-empty file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        // Only the compress path is set, so a non-empty file at the end shows the activity took
        // the picture from it.
        media.setCompressPath(photo.getPath());
        // PictureSelector packs the media list into a result intent the way the picker returns it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        AppHost.idle();

        // Exactly one callback, holding one Uri, whose file has data.
        assertEquals(1, chosen.size());
        assertEquals(1, chosen.get(0).length);
        assertTrue(new File(chosen.get(0)[0].getPath()).length() > 0);
    }

    @Test
    public void downloadIsSavedTheLoadingDialogClosesAndAnotherAppOpensIt() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Marks external storage as mounted, since the download is saved there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        X5WebActivity activity = openPage(AppHost.server().baseUrl() + "/web/page/files.html");
        // Simulates the page starting a download of report.pdf with a content length of 16000 and
        // the generic octet-stream type.
        shadowOf(webView(activity)).getDownloadListener().onDownloadStart(AppHost.server().baseUrl() + "/web/file/report.pdf",
                "Mozilla/5.0", "attachment; filename=\"report.pdf\"", "application/octet-stream", 16000);
        AppHost.idle();
        // Taken right after the download starts, while the loading dialog is the latest one.
        Dialog loading = ShadowDialog.getLatestDialog();
        // The toast is the sign that saving has ended, so the test waits for it before checking
        // the file.
        AppHost.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The file goes under external storage in YHKJ/FileCache, named after the disposition's
        // file name.
        File saved = new File(Environment.getExternalStorageDirectory(), "YHKJ/FileCache/report.pdf");
        assertEquals("文件已保存：" + saved.getPath(), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(loading).hasBeenDismissed());
        // The saved length matches the 16000 bytes the download declared.
        assertEquals(16000, saved.length());

        // OpenFailActivity is started after the save; running it yields the next start, a VIEW
        // intent for the saved file.
        OpenFailActivity screen = start(OpenFailActivity.class, TBSFileViewTest.nextStarted());
        Intent other = TBSFileViewTest.nextStarted();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        // The data is a FileProvider uri for the authority package name plus ".fileprovider", so
        // the other app reads the file through the provider.
        assertEquals(FileProvider.getUriForFile(screen, screen.getPackageName() + ".fileprovider", saved), other.getData());
        // The type is application/pdf even though the download declared application/octet-stream.
        assertEquals("application/pdf", other.getType());
        assertTrue(screen.isFinishing());
    }

    static void grant(String... permissions) {
        // Grants on the application's shadow, so permission checks report these as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** A page's &lt;input type=file accept=image/*&gt;. */
    static class ImageInput extends WebChromeClient.FileChooserParams {
        @Override
        public int getMode() {
            // Asks for multiple selection, though the test returns a single picture.
            return MODE_OPEN_MULTIPLE;
        }

        @Override
        public String[] getAcceptTypes() {
            return new String[]{"image/*"};
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            // A null title and filename hint, as an input without them would give.
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            // The intent the platform would build for an image input.
            return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
    }
}
