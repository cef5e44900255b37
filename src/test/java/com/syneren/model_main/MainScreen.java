package com.syneren.model_main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.login.CheckAccountEntity;
import com.syneren.librarybase.net.entity.login.GetLoginTicketEntity;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.model_user_info.UserInfoManager;
import com.syneren.testsupport.AppHost;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Map;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import campusserver.CampusServer;

/** The main screen as the app reaches it: log-in, then the log-in chain from the launcher. */
final class MainScreen {
    private MainScreen() {
    }

    /**
     * Logs in with the app's own requests (ticket, password; a simple password is reset), stores
     * the authentication as the log-in screen does, then runs the log-in chain from the launcher
     * and starts the screen it navigates to.
     */
    static MainTabActivity open(String account) {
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
        Intent intent = nextStarted(MainTabActivity.class.getName());
        assertNotNull("the log-in chain opened the main screen", intent);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
        AppHost.idle();
        return main;
    }

    /** The next started activity of that class (others started before it are passed), or null. */
    static Intent nextStarted(String className) {
        return nextStarted(next -> next.getComponent() != null && className.equals(next.getComponent().getClassName()));
    }

    /** The next started activity intent that matches (others started before it are passed), or null. */
    static Intent nextStarted(Predicate<Intent> which) {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            AppHost.idle();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (which.test(next)) {
                    return next;
                }
            }
            sleep();
        }
        return null;
    }

    static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
