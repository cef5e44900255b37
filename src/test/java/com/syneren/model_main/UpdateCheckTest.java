/*
 * Covers the update flow in two halves. First, UpdateDialog.checkUpdate asks the server for the
 * latest version and posts the apk's url as a String on the default RxBus when that version is
 * newer. Second, showUpdateDialog downloads the url into the cache directory as zhxy.apk and
 * starts an ACTION_VIEW intent for the installer. listen() subscribes to String events and
 * collects them in posted. tearDown disposes the subscription so it cannot collect events from
 * later tests.
 */
package com.syneren.model_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.util.FileHelper;
import com.syneren.librarybase.util.UpdateDialog;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.testsupport.AppHost;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.andy.mvvmhabit.bus.RxBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import campusserver.CampusServer;
import campusserver.MainEndpoints;

/** The update check posts a newer version's url; the dialog downloads it and hands it on. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * A thread-safe list, because the subscriber adds to it while the test thread reads it.
     */
    private final List<String> posted = new CopyOnWriteArrayList<>();
    private Disposable listening;

    @After
    public void tearDown() {
        if (listening != null) {
            listening.dispose();
        }
        ARouter.getInstance().destroy();
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        CampusServer server = AppHost.server();
        MainTabActivity main = MainScreen.open("20230001");
        // Publishes version 2 of zhxy-2.0.0.apk for ANDROID; the check must judge it newer than
        // the installed build.
        MainEndpoints.publishVersion(server, "ANDROID", 2, "zhxy-2.0.0.apk");
        listen();
        UpdateDialog.getInstance().checkUpdate();
        // listen() catches every String on the bus, so exactly one post is expected: the file
        // endpoint's url for that apk.
        AppHost.await(() -> !posted.isEmpty());
        String url = server.baseUrl() + "/web/file/zhxy-2.0.0.apk";
        assertEquals(List.of(url), posted);

        // Both storage permissions are granted before the dialog opens, ahead of the download into
        // the cache directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpdateDialog.getInstance().showUpdateDialog(main, url);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = MainScreen.nextStarted(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertNotNull("the apk was handed on", install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(FileHelper.getInstance().getCacheDirPath(), "zhxy.apk");
        // The installer is handed a content uri from the app's ".fileprovider" authority, not a
        // raw file path.
        assertEquals(FileProvider.getUriForFile(main, main.getPackageName() + ".fileprovider", apk), install.getData());
        // The server's body begins with "file", the name and a newline, which shows the download
        // saved the requested file.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("file zhxy-2.0.0.apk\n"));
        assertEquals("开始下载文件，请稍后！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNewerVersionPostsNothing() {
        CampusServer server = AppHost.server();
        MainScreen.open("20230001");
        listen();
        // Counted before the check, so the test waits only for the latest-version call this check
        // makes.
        int checks = server.calls().size();
        UpdateDialog.getInstance().checkUpdate();
        AppHost.await(() -> {
            List<String> calls = server.calls();
            return calls.subList(checks, calls.size()).contains("GET /ump/configAppUpdate/getLatestVersion");
        });
        // Twenty idle-and-sleep rounds leave time for a late post before the test asserts that the
        // list is still empty.
        for (int i = 0; i < 20; i++) {
            AppHost.idle();
            MainScreen.sleep();
        }
        assertEquals("the same version, and iOS's newer one, post nothing", List.of(), posted);
    }

    private void listen() {
        listening = RxBus.getDefault().toObservable(String.class).subscribe(posted::add);
    }
}
