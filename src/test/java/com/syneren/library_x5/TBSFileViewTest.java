/*
 * Follows a download from a web page to the file screen and on to the photo browser, and checks
 * how the file screen refuses an empty path. The download listener is called directly on the
 * shadow web view. Each screen the app then starts is read from the started-intent queue with
 * nextStarted() and built by X5WebActivityTest.start with that intent.
 */
package com.syneren.library_x5;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.syneren.testsupport.AppHost;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The file screen opens a file downloaded from a web page; a picture goes to the photo browser. */
@RunWith(RobolectricTestRunner.class)
public class TBSFileViewTest {

    @After
    public void tearDown() {
        X5WebActivityTest.closeAll();
    }

    /** The next started activity, once there is one. */
    static Intent nextStarted() {
        // A one-element array lets the lambda keep the intent it took, since a lambda cannot
        // assign a local. getNextStartedActivity removes the intent it returns, so the intent has
        // to be kept on the first non-null read.
        Intent[] next = new Intent[1];
        AppHost.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void aDownloadedPictureShowsInThePhotoBrowser() {
        X5WebActivityTest.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        X5WebActivity page = X5WebActivityTest.openPage(AppHost.server().baseUrl() + "/web/page/photos.html");
        shadowOf(X5WebActivityTest.webView(page)).getDownloadListener().onDownloadStart(
                AppHost.server().baseUrl() + "/web/photo/3.png", "Mozilla/5.0", "", "image/png", 0);
        Intent fileScreen = nextStarted();
        assertEquals(OpenFailActivity.class.getName(), fileScreen.getComponent().getClassName());
        OpenFailActivity screen = X5WebActivityTest.start(OpenFailActivity.class, fileScreen);
        assertEquals("3.png", screen.binding.titleText.getText().toString());
        // For a picture, the file screen takes its title from the file name, finishes at once and
        // starts the next screen.
        assertTrue(screen.isFinishing());

        Intent next = nextStarted();
        // The picture is expected under YHKJ/FileCache on external storage with its URL's file
        // name. The browser gets that local path as its only URL.
        String picture = new File(Environment.getExternalStorageDirectory(), "YHKJ/FileCache/3.png").getPath();
        assertEquals(PhotoBrowserActivity.class.getName(), next.getComponent().getClassName());
        assertArrayEquals(new String[]{picture}, next.getStringArrayExtra("imageUrls"));
        PhotoBrowserActivity browser = X5WebActivityTest.start(PhotoBrowserActivity.class, next);
        // Waits until the browser records page 0 in loadedPageIndexes[0].
        AppHost.await(() -> browser.loadedPageIndexes[0] == 0);
    }

    @Test
    public void noPathIsRefusedAndTheTitleBarClosesTheFileScreen() {
        // An empty filePath gives the invalid-path toast and leaves the screen open. Clicking the
        // title text's parent then finishes it.
        OpenFailActivity screen = X5WebActivityTest.start(OpenFailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OpenFailActivity.class).putExtra("filePath", ""));
        assertEquals("文件路径无效！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        ((View) screen.binding.titleText.getParent()).performClick();
        AppHost.idle();
        assertTrue(screen.isFinishing());
    }
}
