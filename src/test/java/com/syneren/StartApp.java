package com.syneren;

import android.app.Activity;

import com.syneren.testsupport.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the campus server stand-in, then the app from its
 * manifest start, and prints what the launcher screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        AppHost.server();
        Activity activity = AppHost.launch();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        System.out.print(AppHost.screenText(activity));
    }
}
