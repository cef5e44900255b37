/*
 * Exercises the main tab screen after a real log-in through MainScreen.open, where the account
 * chosen decides the tab layout. Tests drive the screen by clicks, RxBus strings, SPUtils values
 * and key events. They read the result from tab alpha, started intents, toasts and the latest
 * popup window. tearDown removes the two preference keys the tests write and destroys the router.
 */
package com.syneren.model_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.R;
import com.syneren.librarybase.sqlite.litepal.home.ApplicationMobileVisitIdentLitePal;
import com.syneren.librarybase.view.TabView;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.testsupport.AppHost;

import java.security.Permission;

import me.andy.mvvmhabit.bus.RxBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import campusserver.CampusServer;
import campusserver.MainEndpoints;

/** Tab switching, the message badge, the privacy policy, back twice and a pending url. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    /**
     * Class name the url tab, the application tab and a pending url are expected to start; started
     * intents are matched against it.
     */
    private static final String X5 = "com.syneren.library_x5.X5WebActivity";

    @After
    public void tearDown() {
        // SPUtils keeps its preferences across tests; the web page clears "url" when it opens
        SPUtils.getInstance().remove("url");
        SPUtils.getInstance().remove("showMessageCircle");
        ARouter.getInstance().destroy();
    }

    /** DEFAULT tabs switch the shown part (the fragments are not in yet: nothing shows, the app runs). */
    @Test
    public void defaultTabsSwitchInFourTabs() {
        // This account's tabs switch in place: the fourth hides the status bar view, and the first
        // shows it again.
        MainTabActivity main = MainScreen.open("20230001");
        main.binding.tab4.performClick();
        AppHost.idle();
        assertTrue(checked(main.binding.tab4));
        assertFalse(checked(main.binding.tab1));
        assertEquals("the mine tab is fullscreen", View.GONE, main.binding.statusBarView.getVisibility());
        main.binding.tab1.performClick();
        AppHost.idle();
        assertTrue(checked(main.binding.tab1));
        assertEquals(View.VISIBLE, main.binding.statusBarView.getVisibility());
        assertFalse(main.isFinishing());
    }

    /** The teacher's URL tab (fifth of five) opens its page. */
    @Test
    public void urlTabOpensTheWebPage() {
        MainTabActivity main = MainScreen.open("T1001");
        // For this account the third tab view holds the url tab; its click starts the web activity
        // with the configured address as the "url" extra.
        main.binding.tab3.performClick();
        Intent web = MainScreen.nextStarted(X5);
        assertNotNull("the web page opened", web);
        assertEquals("http://campus.example/office", web.getStringExtra("url"));
    }

    /**
     * The APPLICATION tab; the log-in chain clears the visit idents the navigation stored, so
     * it opens its page once a list has stored the ident again, here the home favourites.
     */
    @Test
    public void applicationTabOpensTheApplicationOnceItsIdentIsStored() {
        CampusServer server = AppHost.server();
        // Stored preferences are cleared before log-in, so the screen starts without values left
        // by earlier tests.
        AppHost.forgetPreferences();
        MainTabActivity main = MainScreen.open("S3001");
        int logged = MainEndpoints.accessLog(server).size();
        // The tab can only open its page once the "library" visit ident is back in LitePal;
        // awaiting that row keeps the click from finding no ident.
        AppHost.await(() -> LitePal.where("applicationCode=?", "library").findFirst(ApplicationMobileVisitIdentLitePal.class) != null);
        main.binding.tab3.performClick();
        Intent web = MainScreen.nextStarted(X5);
        assertNotNull("the application's page opened", web);
        assertEquals("http://campus.example/library/index.html?openId=op-S3001&applicationCode=library", web.getStringExtra("url"));
        // A web application adds no access-log entry, so the count taken after log-in is
        // unchanged.
        assertEquals("a web application is not logged", logged, MainEndpoints.accessLog(server).size());
    }

    /** The bus strings drive the message tab's badge; "添加收藏" checks the explore tab alone. */
    @Test
    public void busStringsDriveTheBadgeAndTheExploreTab() {
        MainTabActivity main = MainScreen.open("20230001");
        View badge = main.binding.tab3.findViewById(R.id.tab_red_circle);
        assertEquals(View.GONE, badge.getVisibility());
        RxBus.getDefault().post("接收到新推送消息");
        AppHost.idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The message-count string makes the badge follow the showMessageCircle preference: false
        // hides it and true shows it again.
        SPUtils.getInstance().put("showMessageCircle", false);
        RxBus.getDefault().post("消息条数");
        AppHost.idle();
        assertEquals(View.GONE, badge.getVisibility());
        SPUtils.getInstance().put("showMessageCircle", true);
        RxBus.getDefault().post("消息条数");
        AppHost.idle();
        assertEquals(View.VISIBLE, badge.getVisibility());

        RxBus.getDefault().post("添加收藏");
        AppHost.idle();
        // After the favourite string, only the second tab, index 1, may read as checked.
        TabView[] tabs = {main.binding.tab1, main.binding.tab2, main.binding.tab3, main.binding.tab4};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals("tab " + (i + 1), i == 1, checked(tabs[i]));
        }
    }

    /** The policy shows until agreed; agreeing needs the tick; the agreement is stored. */
    @Test
    public void policyIsAgreedOnceTicked() {
        CampusServer server = AppHost.server();
        MainScreen.open("T1001");
        // The policy popup appears asynchronously after the screen opens, so shownPolicy awaits
        // it.
        PopupWindow popup = shownPolicy();
        View content = popup.getContentView();
        content.findViewById(R.id.pop_pa_agree_tv).performClick();
        assertEquals("请阅读并同意《隐私政策与用户协议》！", ShadowToast.getTextOfLatestToast());
        assertTrue("not agreed without the tick", popup.isShowing());

        // Ticking the checkbox row first lets the agreement go through: the popup closes and the
        // agreement is posted to the server.
        content.findViewById(R.id.pop_pa_ll).performClick();
        content.findViewById(R.id.pop_pa_agree_tv).performClick();
        AppHost.idle();
        assertFalse(popup.isShowing());
        AppHost.await(() -> server.calls().contains("POST /ump/privacyAgreementUser/agree"));

        // Counts earlier show requests, then builds a second main screen and waits for a new one,
        // proving the new screen asked the server again; the idle loop gives the answer time to
        // arrive before the popup is read.
        int shows = count(server, "GET /ump/privacyAgreementUser/show");
        MainTabActivity again = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        AppHost.await(() -> count(server, "GET /ump/privacyAgreementUser/show") > shows);
        for (int i = 0; i < 10; i++) {
            AppHost.idle();
            MainScreen.sleep();
        }
        // an earlier test's screen may still show its own popup: the new main screen must not
        PopupWindow latest = latestPopup();
        // Passes if no new popup appeared, if the latest popup belongs to another activity, or if
        // it is not a policy popup.
        assertTrue("not shown again", latest == popup || latest.getContentView().getContext() != again
                || latest.getContentView().findViewById(R.id.pop_pa_agree_tv) == null);
    }

    /** Disagreeing exits the app. */
    @Test
    public void disagreeingExits() {
        MainTabActivity main = MainScreen.open("20230001");
        PopupWindow popup = shownPolicy();
        // A temporary SecurityManager turns System.exit into a SecurityException carrying the
        // status, so exit code 0 can be checked without stopping the JVM. The empty
        // checkPermission lets every other check pass, and the previous manager is restored in
        // finally.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            popup.getContentView().findViewById(R.id.pop_pa_disagree_tv).performClick();
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }

    /** Back once shows the hint; again within 2 s exits. */
    @Test
    public void backTwiceExits() {
        MainTabActivity main = MainScreen.open("20230001");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows the hint; the second, sent straight
        // away, finishes the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /** A url left pending (a message opened while the app was closed) opens at start. */
    @Test
    public void pendingUrlOpensAtStart() {
        // Stored before log-in, so the main screen finds the url when it starts.
        SPUtils.getInstance().put("url", "http://campus.example/notice/1");
        MainScreen.open("20230001");
        Intent web = MainScreen.nextStarted(X5);
        assertNotNull("the pending page opened", web);
        assertEquals("http://campus.example/notice/1", web.getStringExtra("url"));
    }

    private static PopupWindow shownPolicy() {
        // getLatestPopupWindow returns null until a popup has been created, so the null check
        // comes before isShowing.
        AppHost.await(() -> latestPopup() != null
                && latestPopup().isShowing());
        return latestPopup();
    }

    /**
     * Counts exact matches of a call string in the server's call list, giving 0 if the call was
     * never made.
     */
    private static int count(CampusServer server, String call) {
        int n = 0;
        for (String c : server.calls()) {
            n += c.equals(call) ? 1 : 0;
        }
        return n;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A checked tab shows its selected name. */
    private static boolean checked(TabView tab) {
        // A checked TabView shows its selected name fully opaque, so an alpha of exactly 1 reads
        // as checked and any other alpha as unchecked.
        return tab.findViewById(R.id.tab_name_select).getAlpha() == 1f;
    }
}
