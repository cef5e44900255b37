/*
 * Checks that WebCacheCleaner.clearAll removes a page's cookie and the webview.db and
 * webviewCache.db databases. The page is opened first, then the cookie and the empty databases are
 * created. The cookie is read back before clearing, so a later null shows that clearing removed it
 * rather than that setting it failed.
 */
package com.syneren.library_x5;

import static com.syneren.library_x5.X5WebActivityTest.openPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.webkit.CookieManager;

import com.syneren.library_x5.cache.WebCacheCleaner;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Clearing what web pages left behind (the mine settings' clear-cache row calls this). */
@RunWith(RobolectricTestRunner.class)
public class WebCacheCleanerTest {

    @After
    public void tearDown() {
        X5WebActivityTest.closeAll();
    }

    @Test
    public void clearsCookiesAndTheWebDatabases() {
        String page = AppHost.server().baseUrl() + "/web/page/login.html";
        openPage(page);
        Application app = RuntimeEnvironment.getApplication();
        CookieManager.getInstance().setCookie(page, "session=abc");
        // Opening and closing each database creates its file, so exists() can tell whether
        // clearing deleted it.
        app.openOrCreateDatabase("webview.db", Context.MODE_PRIVATE, null).close();
        app.openOrCreateDatabase("webviewCache.db", Context.MODE_PRIVATE, null).close();
        assertEquals("session=abc", CookieManager.getInstance().getCookie(page));

        WebCacheCleaner.clearAll();
        // Idling runs anything left queued on the main looper before the checks are made.
        AppHost.idle();

        assertNull(CookieManager.getInstance().getCookie(page));
        assertFalse(app.getDatabasePath("webview.db").exists());
        assertFalse(app.getDatabasePath("webviewCache.db").exists());
    }
}
