package com.syneren.modellogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syneren.model_launch.GuideActivity;
import com.syneren.modellogin.activity.LoginMainActivity;
import com.syneren.testsupport.AppHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The log-in screens as the app opens them: from the launcher's guide, then by taps. */
final class LoginScreens {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The launcher, through the guide's last page, to the log-in screen. */
    LoginMainActivity openLogin() {
        AppHost.server();
        GuideActivity guide = (GuideActivity) AppHost.launch();
        guide.binding.guidePager.setCurrentItem(2);
        AppHost.idle();
        guide.binding.guideStart.performClick();
        AppHost.idle();
        return next(LoginMainActivity.class);
    }

    /** Starts the activity the app asked for next, which must be of the given class. */
    <T extends Activity> T next(Class<T> type) {
        AppHost.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Starts the next activity of the given class the app asks for; others asked before it are passed over. */
    <T extends Activity> T nextOf(Class<T> type) {
        AppHost.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && !type.getName().equals(next.getComponent().getClassName())) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next != null && type.getName().equals(next.getComponent().getClassName());
        });
        return start(type, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        AppHost.idle();
        return c.get();
    }

    /** The user leaves the screen and comes back to it. */
    void leaveAndReturn(Activity activity) {
        for (ActivityController<?> c : opened) {
            if (c.get() == activity) {
                c.pause().stop().restart().start().resume();
            }
        }
        AppHost.idle();
    }

    /** Ends the screens opened here (their RxBus subscriptions end with them). */
    void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> c = opened.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /** Taps the shown view whose text (or content description) is the given one. */
    static void tap(Activity activity, String text) {
        shown(activity, text).performClick();
        AppHost.idle();
    }

    /** The shown view whose text (or content description) is the given one. */
    static View shown(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        return view;
    }

    /** Taps a popup's view whose text is the given one. */
    static void tap(View popupContent, String text) {
        View view = find(popupContent, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        AppHost.idle();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The app started the main screen. */
    static boolean mainScreenAsked() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals("com.syneren.model_main.ui.MainTabActivity");
    }
}
