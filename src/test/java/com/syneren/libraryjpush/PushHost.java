package com.syneren.libraryjpush;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.model_user_info.UserInfoManager;
import com.syneren.testsupport.AppHost;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.Predicate;

import me.andy.mvvmhabit.base.BaseViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Log-in as the log-in screen finishes it, and waits on the app's background requests. */
final class PushHost {
    private PushHost() {
    }

    /**
     * Signs in and runs the log-in screen's last step (user info, tabs, theme), as it does after the
     * password was accepted.
     */
    static void logIn(String account, String password) {
        AppHost.signIn(account, password);
        Activity launcher = AppHost.launch();
        UserInfoManager.getInstance().loadUserInfo(RxUtils.bindLifecycle((LifecycleProvider) launcher),
                new BaseViewModel(RuntimeEnvironment.getApplication()));
    }

    /** Starts the app with a stored log-in: the start's log-in chain opens the main screen. */
    static MainTabActivity openMain(String account, String password) {
        AppHost.signIn(account, password);
        Activity launcher = AppHost.launch();
        UserInfoManager.getInstance().loadUserInfoOrLogin(RxUtils.bindLifecycle((LifecycleProvider) launcher));
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, nextStarted(MainTabActivity.class)).setup().get();
        AppHost.idle();
        return main;
    }

    /** The next activity started whose class is the given one (others are skipped), waited for. */
    static Intent nextStarted(Class<?> type) {
        return nextStarted(type, intent -> true);
    }

    /** The same, for the next one of the class that the intent test accepts. */
    static Intent nextStarted(Class<?> type, Predicate<Intent> accepted) {
        Intent[] found = new Intent[1];
        AppHost.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())
                    && accepted.test(next)) {
                found[0] = next;
            }
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }

    /** How many devices the push service binds to the alias (its own REST query). */
    static int devicesBoundTo(String alias) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + "/v3/aliases/" + alias).openConnection();
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(
                "YOUR_JPUSH_APPKEY:YOUR_JPUSH_APP_SECRET".getBytes(StandardCharsets.UTF_8)));
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("registration_ids").size();
    }
}
