/*
 * Exercises the two routers that turn a tap into a started screen: RedirectRouter for ConfigEntity
 * items and MessageClickHandler for messages. Each test logs in through MainScreen and triggers a
 * route or click. It then polls MainScreen.nextStarted for the matching intent and checks the
 * CampusServer's call list or access log for the request that should follow. The stored "url"
 * preference and ARouter outlive a single test, so tearDown clears both.
 */
package com.syneren.model_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.net.entity.ConfigEntity;
import com.syneren.librarybase.net.entity.home.ApplicationListEntity;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.librarybase.sqlite.litepal.store.MobileVisitIdentSaver;
import com.syneren.librarybase.util.MessageClickHandler;
import com.syneren.librarybase.util.RedirectRouter;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.testsupport.AppHost;

import me.andy.mvvmhabit.base.AppManager;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import campusserver.CampusServer;
import campusserver.MainEndpoints;

/** RedirectRouter.route (banners, mine items) and MessageClickHandler.clickMessage. */
@RunWith(RobolectricTestRunner.class)
public class RedirectAndMessageTest {
    /**
     * A class name given as a string; nextStarted uses it to pick out intents aimed at the web
     * page activity.
     */
    private static final String X5 = "com.syneren.library_x5.X5WebActivity";

    @After
    public void tearDown() {
        // SPUtils keeps its preferences across tests; the web page clears "url" when it opens
        SPUtils.getInstance().remove("url");
        ARouter.getInstance().destroy();
    }

    /** An APPLICATION item opens that application (logged), a URL item its page. */
    @Test
    public void itemsOpenTheirApplicationOrPage() {
        CampusServer server = AppHost.server();
        MainScreen.open("20230001");
        // The log size is taken before routing, so the one entry the application open adds sits at
        // exactly this index.
        int logged = MainEndpoints.accessLog(server).size();
        // Registers how "repair" is reached before it is routed. Its path field names the web page
        // activity, which is where the APPLICATION item below must land.
        MobileVisitIdentSaver.getInstance().save("repair", "MOBILE_PLATFORMAPP", new ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean(
                "", "", "", "/library_x5/X5WebActivity", "", "", "", "", "", "", ""));
        RedirectRouter.getInstance().route(item("APPLICATION", "repair", "MOBILE_PLATFORMAPP", "在线报修"));
        Intent application = MainScreen.nextStarted(X5);
        assertNotNull("the application opened", application);
        assertEquals("在线报修", application.getStringExtra("title"));
        // The log entry may lag behind the started activity, so the test waits for the count to
        // grow by one. The entry reads as account, a space, then the application code.
        AppHost.await(() -> MainEndpoints.accessLog(server).size() == logged + 1);
        assertEquals("20230001 repair", MainEndpoints.accessLog(server).get(logged));

        // A URL item carries its address in the action slot and has an empty service type.
        RedirectRouter.getInstance().route(item("URL", "http://campus.example/news/7", "", "校园新闻"));
        Intent page = MainScreen.nextStarted(X5);
        assertNotNull("the page opened", page);
        assertEquals("http://campus.example/news/7", page.getStringExtra("url"));
    }

    /**
     * A to-deal message goes through the deal path, a read one through the read path; both open
     * the message's page in the running app; with the app closed the page waits for the next start.
     */
    @Test
    public void messagesOpenTheirPageByTheirPath() {
        CampusServer server = AppHost.server();
        MainTabActivity main = MainScreen.open("20230001");
        MessageClickHandler.getInstance().clickMessage(main, "WAIT_TO_DEAL", "M-20230001-2");
        Intent deal = MainScreen.nextStarted(X5);
        assertNotNull("the message's page opened", deal);
        assertEquals(server.baseUrl() + "/web/page/leave.html", deal.getStringExtra("url"));
        assertTrue(server.calls().contains("POST /ump/message/clickMessageToDeal"));
        assertFalse(server.calls().contains("POST /ump/message/clickMessageToRead"));

        // appExit closes the app's activities, so the next click has only the Application as its
        // context.
        AppManager.getInstance().appExit();
        Application app = RuntimeEnvironment.getApplication();
        MessageClickHandler.getInstance().clickMessage(app, "NOTICE", "M-20230001-1");
        // With no activity running, the page is not opened directly. A launch intent for the app
        // is started instead, and the page's url is left in SPUtils under "url", which tearDown
        // removes.
        Intent restart = MainScreen.nextStarted(i -> Intent.ACTION_MAIN.equals(i.getAction()));
        assertNotNull("the app restarted", restart);
        assertEquals(app.getPackageName(), restart.getComponent().getPackageName());
        assertEquals(server.baseUrl() + "/web/page/course.html", SPUtils.getInstance().getString("url"));
        assertTrue(server.calls().contains("POST /ump/message/clickMessageToRead"));
    }

    /** Once the user has logged out (as the mine page's log-out does), a message is not opened. */
    @Test
    public void messageNeedsALoggedInUser() {
        CampusServer server = AppHost.server();
        MainTabActivity main = MainScreen.open("20230001");
        // Clears the logged-in user. The call count is taken afterwards, so only requests caused
        // by the click are looked at.
        CurrentUserStore.getInstance().clear();
        int calls = server.calls().size();
        MessageClickHandler.getInstance().clickMessage(main, "WAIT_TO_DEAL", "M-20230001-2");
        assertEquals("当前用户未登录！", ShadowToast.getTextOfLatestToast());
        // Ten rounds of idling and sleeping give a late request time to reach the server before
        // the test asserts that none came.
        for (int i = 0; i < 10; i++) {
            AppHost.idle();
            MainScreen.sleep();
        }
        List<String> after = server.calls();
        assertFalse(after.subList(calls, after.size()).contains("POST /ump/message/clickMessageToDeal"));
    }

    private static ConfigEntity.ListBean item(String type, String action, String serviceType, String name) {
        // The constructor's order differs from item's own: service type first, then type and
        // action.
        ConfigEntity.ListBean item = new ConfigEntity.ListBean(serviceType, type, action, null, "", "banner-1");
        item.setWidgetName(name);
        return item;
    }
}
