/*
 * Launches the app in a Robolectric test and prints each screen's text to standard output. start()
 * runs AppHost.server() and AppHost.launch() and stops after the first screen when the start.login
 * property is absent. Otherwise it moves the guide to its last page and clicks start, then logs
 * in. Each screen opened after that is built by next() from the application's queue of started
 * intents, one intent per call, in the order they were started.
 */
package com.syneren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.syneren.model_launch.GuideActivity;
import com.syneren.modellogin.activity.LoginMainActivity;
import com.syneren.testsupport.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): starts the campus server stand-in, then the app from its
 * manifest start, and prints what the launcher screen shows. With -Dstart.login=ACCOUNT:PASSWORD
 * it then taps the guide's start, logs in on the log-in screen and prints each screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        System.out.print(AppHost.screenText(activity));
    }

    /**
     * Robolectric only records a started intent. This waits for one, takes it off the queue, loads
     * its target class by name, and builds and sets up that activity with the same intent so the
     * extras reach it.
     */
    private static Activity next() {
        AppHost.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            AppHost.idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() {
        AppHost.server();
        Activity activity = AppHost.launch();
        print(activity);
        String login = System.getProperty("start.login");
        if (login == null) {
            return;
        }
        GuideActivity guide = (GuideActivity) activity;
        // Start is clicked only after the pager is on its last item: with a count of 4 it is set
        // to item 3.
        guide.binding.guidePager.setCurrentItem(guide.binding.guidePager.getAdapter().getCount() - 1);
        AppHost.idle();
        guide.binding.guideStart.performClick();
        LoginMainActivity loginScreen = (LoginMainActivity) next();
        print(loginScreen);
        // The property is split at its first colon, so "user:pa:ss" gives account "user" and
        // password "pa:ss". With no colon, indexOf returns -1 and substring(0, -1) throws.
        loginScreen.binding.accountInput.setText(login.substring(0, login.indexOf(':')));
        loginScreen.binding.passwordInput.setText(login.substring(login.indexOf(':') + 1));
        loginScreen.binding.btnLogin.performClick();
        print(next());
    }
}
