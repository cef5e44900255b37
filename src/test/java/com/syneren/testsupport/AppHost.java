package com.syneren.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syneren.librarybase.crypto.RsaKeys;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import campusserver.CampusServer;

/**
 * Runs the app as a phone does, against the campus server stand-in: one server for the run, its
 * key pair given to the app, and the app's host setting pointed at it.
 */
public final class AppHost {
    private static CampusServer server;

    public static synchronized CampusServer server() {
        if (server == null) {
            server = CampusServer.start();
        }
        RsaKeys.publicKey = server.publicKeyBase64();
        RsaKeys.privateKey = server.privateKeyBase64();
        System.setProperty("campus.server", server.baseUrl());
        return server;
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the text views on screen in the activity's window, one a line. */
    public static String screenText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
