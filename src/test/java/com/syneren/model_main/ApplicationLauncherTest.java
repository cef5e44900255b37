/*
 * Checks ApplicationLauncher.openApplication on a main screen reached through a real log-in. Each
 * case stores a visit ident for an application code, the way loaded lists do, and may register a
 * fake installed package with the package manager. It then calls openApplication with a flag and
 * reads which intent was started. Native and platform flags start an activity directly and add
 * access-log entries on the server. Web and schema flags open a server-built url in a browser, a
 * component or the app's data. Missing idents or routes only show a toast.
 */
package com.syneren.model_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.net.entity.home.ApplicationListEntity;
import com.syneren.librarybase.sqlite.litepal.store.MobileVisitIdentSaver;
import com.syneren.librarybase.util.ApplicationLauncher;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.testsupport.AppHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import campusserver.CampusServer;
import campusserver.MainEndpoints;

/** An application tile opened from the main screen, by the flag of its application. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationLauncherTest {
    /**
     * Download address that every ident built by ident() carries; when the named package cannot be
     * resolved, the launcher views it with ACTION_VIEW.
     */
    private static final String DOWNLOAD = "http://campus.example/download/card.apk";

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** Native and platform applications start at once and are logged by the server. */
    @Test
    public void nativeAndPlatformApplicationsOpenAndAreLogged() {
        CampusServer server = AppHost.server();
        MainTabActivity main = MainScreen.open("20230001");
        // Baseline count of access-log entries: log-in may already have added some, so only
        // entries after this index are compared.
        int logged = MainEndpoints.accessLog(server).size();
        install("com.campus.card", "com.campus.card.Main");

        // The package is registered as installed, so the launcher starts its launcher activity,
        // which nextStarted waits for by class name.
        store("card", ident("com.campus.card", "", "", ""));
        ApplicationLauncher.getInstance().openApplication(main, "MOBILE_APP", "card", "一卡通");
        Intent started = MainScreen.nextStarted("com.campus.card.Main");
        assertNotNull("the installed app started", started);

        // The same code is stored again with a package the package manager cannot resolve, so the
        // launcher falls back to viewing the download.
        store("card", ident("com.campus.missing", "", "", ""));
        ApplicationLauncher.getInstance().openApplication(main, "MOBILE_APP", "card", "一卡通");
        assertEquals(Uri.parse(DOWNLOAD), viewed().getData());

        // A platform application carries an ARouter path in the class-name field; it resolves to
        // the X5 web activity, and the tile name travels as the "title" extra.
        store("repair", ident("", "/library_x5/X5WebActivity", "", ""));
        ApplicationLauncher.getInstance().openApplication(main, "MOBILE_PLATFORMAPP", "repair", "报修");
        Intent route = MainScreen.nextStarted("com.syneren.library_x5.X5WebActivity");
        assertNotNull("the platform route opened", route);
        assertEquals("报修", route.getStringExtra("title"));

        // Three logged opens: both native attempts, including the one that fell back to the
        // download, and the platform route. After sorting, that makes two card entries and one
        // repair entry.
        AppHost.await(() -> MainEndpoints.accessLog(server).size() == logged + 3);
        // the three logs are sent on io threads: their order is not fixed
        List<String> log = new ArrayList<>(MainEndpoints.accessLog(server).subList(logged, logged + 3));
        Collections.sort(log);
        assertEquals(Arrays.asList("20230001 card", "20230001 card", "20230001 repair"), log);
    }

    /** Web and schema applications ask the server for their url, then open it by their settings. */
    @Test
    public void webAndSchemaApplicationsOpenTheServersUrl() {
        CampusServer server = AppHost.server();
        MainTabActivity main = MainScreen.open("20230001");
        int logged = MainEndpoints.accessLog(server).size();
        // Expected urls are built by the server from the account's openId and the application
        // code; the schema one is used as intent data, not opened in a browser.
        String library = "http://campus.example/library/index.html?openId=op-20230001&applicationCode=library";
        String card = "campuscard://pay?openId=op-20230001&applicationCode=card";
        install("com.campus.card", "com.campus.card.Main");

        // An h5UrlOpenWay of "0" makes the web url open outside the app with ACTION_VIEW.
        store("library", ident("", "", "0", ""));
        ApplicationLauncher.getInstance().openApplication(main, "MOBILE_WEB", "library", "图书馆");
        assertEquals("opened outside the app", Uri.parse(library), viewed().getData());

        // An empty flag takes the same path as MOBILE_WEB for this stored ident.
        ApplicationLauncher.getInstance().openApplication(main, "", "library", "图书馆");
        assertEquals("no flag: opened outside the app", Uri.parse(library), viewed().getData());

        // The fourth ident field picks how a schema opens. "ComponentName" starts the class given
        // as the ident's last argument, with openId and applicationCode as extras. "NO" starts the
        // package's launcher activity with the url as data. With the package missing, the download
        // is viewed even though the field is "YES".
        store("card", ident("com.campus.card", "", "", "ComponentName"));
        ApplicationLauncher.getInstance().openApplication(main, "MOBILE_SCHEMA", "card", "一卡通");
        Intent component = MainScreen.nextStarted("com.campus.card.Pay");
        assertNotNull("the schema's page started", component);
        assertEquals("op-20230001", component.getStringExtra("openId"));
        assertEquals("card", component.getStringExtra("applicationCode"));

        store("card", ident("com.campus.card", "", "", "NO"));
        ApplicationLauncher.getInstance().openApplication(main, "MOBILE_SCHEMA", "card", "一卡通");
        Intent withData = MainScreen.nextStarted("com.campus.card.Main");
        assertEquals(Uri.parse(card), withData.getData());

        store("card", ident("com.campus.missing", "", "", "YES"));
        ApplicationLauncher.getInstance().openApplication(main, "MOBILE_SCHEMA", "card", "一卡通");
        assertEquals("not installed: its download", Uri.parse(DOWNLOAD), viewed().getData());

        // Idling lets the request callbacks finish and dismiss the loading dialog shown while the
        // url was fetched.
        AppHost.idle();
        assertFalse("the loading dialog is gone", ShadowDialog.getLatestDialog().isShowing());
        assertEquals("web and schema applications are not logged", logged, MainEndpoints.accessLog(server).size());
    }

    /** No stored visit ident, or a platform application without a route: unavailable. */
    @Test
    public void applicationWithoutIdentOrRouteIsUnavailable() {
        MainTabActivity main = MainScreen.open("20230001");
        // Toasts are reset before each call, so the latest toast can only come from that call;
        // "removed" has no stored ident at all.
        ShadowToast.reset();
        ApplicationLauncher.getInstance().openApplication(main, "MOBILE_WEB", "removed", "已删除");
        assertEquals("该应用已下架或删除！", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // A platform application whose route field is empty is reported as unavailable, just like
        // a missing ident.
        store("repair", ident("", "", "", ""));
        ApplicationLauncher.getInstance().openApplication(main, "MOBILE_PLATFORMAPP", "repair", "报修");
        assertEquals("该应用已下架或删除！", ShadowToast.getTextOfLatestToast());
    }

    /** The next ACTION_VIEW started (a browser or the download), waited for. */
    private static Intent viewed() {
        // Goes through MainScreen.nextStarted, which discards non-matching intents started before
        // the view intent.
        Intent view = MainScreen.nextStarted(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertNotNull("a view intent started", view);
        return view;
    }

    /**
     * Only the package, class name, open way and schema mode vary; the download address and the
     * schema component class are the same in every ident.
     */
    private static ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean ident(
            String packageName, String className, String h5UrlOpenWay, String androidThelf) {
        return new ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean("", packageName, DOWNLOAD, className,
                "", "", "", "", h5UrlOpenWay, androidThelf, "com.campus.card.Pay");
    }

    /** Stores the ident as the application lists do when they load. */
    private static void store(String code, ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean ident) {
        MobileVisitIdentSaver.getInstance().save(code, "", ident);
    }

    /** A package with a launcher activity, as an installed app. */
    private static void install(String packageName, String activity) {
        // The resolve info answers a launcher-category query scoped to the package, which is how
        // the package manager finds a launch intent for it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = activity;
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launch, info);
    }
}
