package com.syneren.model_micro_application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.testsupport.AppHost;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the micro applications as the app does and waits for what the server's answers show. */
final class MicroScreens {
    private MicroScreens() {
    }

    /** Navigates to the route as ApplicationLauncher does (with its title) and starts that screen. */
    static <T extends Activity> T openRoute(String route, String title, Class<T> type) {
        ARouter.getInstance().build(route).withString("title", title).navigation();
        return start(type);
    }

    /** Starts the activity the app asked for last, which must be of that type. */
    static <T extends Activity> T start(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        idle();
        return controller.get();
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> STARTED = new java.util.ArrayList<>();

    /** Destroys the started screens that have finished, as the system does after finish(). */
    static void settle() {
        idle();
        for (java.util.Iterator<org.robolectric.android.controller.ActivityController<?>> i = STARTED.iterator(); i.hasNext(); ) {
            org.robolectric.android.controller.ActivityController<?> controller = i.next();
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                i.remove();
            }
        }
    }

    /** Forgets the screens of the last test (each test has a new application). */
    static void reset() {
        STARTED.clear();
    }

    /**
     * The app keeps its loading dialog in a process-wide singleton, made on the first screen that
     * shows it (the directory shows it while nothing is stored); later tests in this JVM have a new
     * application and must not get this test's dialog back.
     */
    static void forgetLoadingDialog() {
        try {
            java.lang.reflect.Field dialog = me.andy.mvvmhabit.util.LoadingDialogManager.class.getDeclaredField("dialog");
            dialog.setAccessible(true);
            dialog.set(me.andy.mvvmhabit.util.LoadingDialogManager.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, its clock moved on a little, so posted and delayed work runs. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles until the condition holds (network answers come on Rx io threads), at most 10 s. */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting until " + what);
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A finger swipe to the left across the view, then the animations run out. */
    static void swipeLeft(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        float from = view.getWidth() - 10;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, from - i * 30, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, from - 300, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static String screen(Activity activity) {
        activity.getWindow().getDecorView().requestLayout();
        idle();
        return AppHost.screenText(activity);
    }

    /** A tap on the view: the nearest view from it up that handles clicks gets it. */
    static void tap(View view) {
        View target = view;
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        target.performClick();
        idle();
    }

    /** The first view under root showing exactly that text. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
