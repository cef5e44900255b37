/*
 * Robolectric tests for the About Us screen, reached from the settings screen as a user would
 * reach it. open() signs in, taps the settings row and creates the About Us screen from the intent
 * that tap started. The tests then check three things: the default reply shows the name, version
 * and an up-to-date notice; a version published on the server can be downloaded and handed to the
 * package installer; and the website row opens the web page screen.
 */
package com.syneren.model_mine;

import static com.syneren.model_mine.MineScreens.findText;
import static com.syneren.model_mine.MineScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.library_x5.X5WebActivity;
import com.syneren.librarybase.util.FileHelper;
import com.syneren.model_mine.ui.activity.AboutUsActivity;
import com.syneren.model_mine.ui.activity.SystemSettingActivity;
import com.syneren.testsupport.AppHost;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import campusserver.MainEndpoints;

/** About us: the app's name and version, the update check and its download, and the website. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @After
    public void tearDown() {
        // Destroys the router so the next test sets up routing afresh.
        ARouter.getInstance().destroy();
    }

    /**
     * The clickable part is the parent of the 关于我们 label, so the label's parent gets the click.
     */
    private static AboutUsActivity open() {
        AppHost.signIn("20230001", "Campus2024");
        SystemSettingActivity settings = MineScreens.open("/model_mine/SystemSettingActivity", SystemSettingActivity.class);
        ((View) findText(settings, "关于我们").getParent()).performClick();
        // Under Robolectric a click only records the start request. The screen is then created
        // from that intent and set up through its lifecycle.
        AppHost.idle();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
                MineScreens.nextStarted(AboutUsActivity.class)).setup().get();
        AppHost.idle();
        return about;
    }

    @Test
    public void showsNameVersionAndNoUpdate() {
        AboutUsActivity about = open();
        String text = AppHost.screenText(about);
        assertTrue(text, text.contains("智慧校园"));
        assertTrue(text, text.contains("当前版本："));
        // With no version published, the update check reports 已是最新版本.
        assertTrue(text, text.contains("已是最新版本"));
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // Storage permissions are granted first, so a permission check cannot stop the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Publishes Android version 99 with file zhxy-99.apk on the server before the screen
        // opens, so the screen's check finds it.
        MainEndpoints.publishVersion(AppHost.server(), "ANDROID", 99, "zhxy-99.apk");
        AboutUsActivity about = open();
        // The update check runs asynchronously, so the test waits for the offer before tapping its
        // row.
        waitFor("the newer version", () -> findText(about, "发现新版本") != null);
        ((View) findText(about, "发现新版本").getParent()).performClick();
        AppHost.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda keep the intent it read. getNextStartedActivity
        // consumes each intent, so the first non-null one must be stored when it is seen.
        Intent[] install = new Intent[1];
        waitFor("the installer", () -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The installer is reached through a VIEW intent with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The download is saved as zhxy.apk in the cache directory, whatever the published file
        // name. Its body must begin with the served file's marker line, which shows the published
        // file was fetched.
        File apk = new File(FileHelper.getInstance().getCacheDirPath(), "zhxy.apk");
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("file zhxy-99.apk\n"));
    }

    @Test
    public void websiteOpensInTheWebPage() {
        AboutUsActivity about = open();
        findText(about, "官方网站").performClick();
        AppHost.idle();
        // The website row must start the web page screen; nextStarted returns the intent it
        // started.
        Intent web = MineScreens.nextStarted(X5WebActivity.class);
        assertNotNull(web);
    }
}
