package com.syneren.model_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.R;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.login.CheckAccountEntity;
import com.syneren.librarybase.net.entity.login.GetLoginTicketEntity;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.librarybase.view.TabView;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.model_user_info.UserInfoManager;
import com.syneren.testsupport.AppHost;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import campusserver.CampusServer;

/** M1: after log-in the main screen shows the tabs the server listed for the user. */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void studentSeesFourTabsWithHomeSelected() {
        MainTabActivity main = logInAndOpenMain("20230001");
        assertEquals(Arrays.asList("首页", "探索", "消息", "我的"), shownNames(main));
        assertEquals(View.GONE, main.binding.tab5.getVisibility());
        assertSelectedOnly(main, 0);
    }

    @Test
    public void teacherSeesFiveTabs() {
        MainTabActivity main = logInAndOpenMain("T1001");
        assertEquals(Arrays.asList("首页", "探索", "办公", "消息", "我的"), shownNames(main));
        assertEquals(View.VISIBLE, main.binding.tab5.getVisibility());
        assertSelectedOnly(main, 0);
    }

    /**
     * Logs in with the app's own requests (ticket, password; a simple password is reset), stores
     * the authentication as the log-in screen does, then runs the log-in chain from the launcher
     * and starts the screen it navigates to.
     */
    private MainTabActivity logInAndOpenMain(String account) {
        CampusServer server = AppHost.server();
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        params.put("accountNumber", account);
        params.put("loginWay", "ACCOUNT");
        params.put("appCode", "mobilePlatformApplicationCode");
        String ticket = ((GetLoginTicketEntity) IdeaApi.getApiService().getLoginTicket(RequestParams.getInstance()
                .encryptParams(params, "/ump/common/login/getLoginTicket")).blockingFirst()).getContent().getTicket();
        params = RequestParams.getInstance().getCommonParams();
        params.put("password", server.password(account));
        CheckAccountEntity result = (CheckAccountEntity) IdeaApi.getApiService().checkAccount(ticket, RequestParams.getInstance()
                .encryptParams(params, "/ump/mobile/login/account/checkAccount/" + ticket)).blockingFirst();
        if ("20101".equals(result.getCode())) {
            params = RequestParams.getInstance().getCommonParams();
            params.put("password", "Campus2025x");
            result = (CheckAccountEntity) IdeaApi.getApiService().simplePassword(ticket, RequestParams.getInstance()
                    .encryptParams(params, "/ump/mobile/login/simplePassword/reset/" + ticket)).blockingFirst();
        }
        UserInfoManager.getInstance().saveAuthentication(result);

        Activity launcher = AppHost.launch();
        UserInfoManager.getInstance().loadUserInfoOrLogin(RxUtils.bindLifecycle((LifecycleProvider) launcher));
        Intent intent = null;
        for (long end = System.currentTimeMillis() + 10_000; intent == null && System.currentTimeMillis() < end; ) {
            AppHost.idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && MainTabActivity.class.getName().equals(next.getComponent().getClassName())) {
                intent = next;
            }
            sleep();
        }
        assertNotNull("the log-in chain opened the main screen", intent);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
        AppHost.idle();
        return main;
    }

    private static List<TabView> tabs(MainTabActivity main) {
        return Arrays.asList(main.binding.tab1, main.binding.tab2, main.binding.tab3, main.binding.tab4, main.binding.tab5);
    }

    /** The name each shown tab shows: of its plain and selected names, the opaque one. */
    private static List<String> shownNames(MainTabActivity main) {
        List<String> names = new ArrayList<>();
        for (TabView tab : tabs(main)) {
            if (tab.getVisibility() == View.VISIBLE) {
                TextView plain = tab.findViewById(R.id.tab_name);
                TextView selected = tab.findViewById(R.id.tab_name_select);
                names.add((plain.getAlpha() == 1f ? plain : selected).getText().toString());
            }
        }
        return names;
    }

    /** Only that tab shows its selected name, in the theme's title colour. */
    private static void assertSelectedOnly(MainTabActivity main, int index) {
        List<TabView> tabs = tabs(main);
        for (int i = 0; i < tabs.size(); i++) {
            TextView selected = tabs.get(i).findViewById(R.id.tab_name_select);
            assertEquals("tab " + (i + 1) + " selected", i == index, selected.getAlpha() == 1f);
        }
        TextView selected = tabs.get(index).findViewById(R.id.tab_name_select);
        assertEquals(Color.parseColor("#333333"), selected.getCurrentTextColor());
        assertEquals(0f, tabs.get(index).findViewById(R.id.tab_name).getAlpha(), 0f);
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
