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

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.syneren.librarybase.crypto.RsaKeys;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.login.CheckAccountEntity;
import com.syneren.librarybase.net.entity.login.GetLoginTicketEntity;
import com.syneren.librarybase.net.entity.user_info.UserInfoEntity;
import com.syneren.librarybase.sqlite.litepal.UserInfo;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.model_user_info.UserInfoManager;

import org.litepal.LitePal;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import campusserver.CampusServer;

/**
 * Runs the app as a phone does, against the campus server stand-in: one server for the run, its
 * key pair given to the app, and the app's host setting pointed at it.
 */
public final class AppHost {
    private static CampusServer server;
    private static Application stateOf;

    /** The server, back to its seed at the first call of each test (each test has its own app). */
    public static synchronized CampusServer server() {
        if (server == null) {
            server = CampusServer.start();
        }
        if (stateOf != RuntimeEnvironment.getApplication()) {
            stateOf = RuntimeEnvironment.getApplication();
            server.reset();
            forgetLoadingDialog();
            // FileProvider keeps each authority's folders for the process; this test's app has its own.
            ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        }
        RsaKeys.publicKey = server.publicKeyBase64();
        RsaKeys.privateKey = server.privateKeyBase64();
        System.setProperty("campus.server", server.baseUrl());
        return server;
    }

    /**
     * The app keeps one loading dialog for its whole process; a new test's app starts without one
     * (else the next screen's show() reshows the last test's dialog, already dismissed, and a test
     * waiting for "its" dialog to close goes on at once).
     */
    private static void forgetLoadingDialog() {
        try {
            java.lang.reflect.Field dialog = me.andy.mvvmhabit.util.LoadingDialogManager.class.getDeclaredField("dialog");
            dialog.setAccessible(true);
            dialog.set(me.andy.mvvmhabit.util.LoadingDialogManager.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs in as the log-in screen does, through the app's own request code (ticket, then account
     * and password), and stores the authentication and the user as the log-in chain does.
     */
    public static void signIn(String account, String password) {
        server();
        try {
            Map<String, Object> params = new HashMap<>(RequestParams.getInstance().getCommonParams());
            params.put("accountNumber", account);
            params.put("loginWay", "ACCOUNT");
            params.put("appCode", "mobilePlatformApplicationCode");
            GetLoginTicketEntity ticket = (GetLoginTicketEntity) IdeaApi.getApiService().getLoginTicket(
                    RequestParams.getInstance().encryptParams(params, "/ump/common/login/getLoginTicket")).blockingFirst();
            String t = ticket.getContent().getTicket();
            params = new HashMap<>(RequestParams.getInstance().getCommonParams());
            params.put("password", password);
            CheckAccountEntity result = (CheckAccountEntity) IdeaApi.getApiService().checkAccount(t,
                    RequestParams.getInstance().encryptParams(params, String.format("/ump/mobile/login/account/checkAccount/%s", t))).blockingFirst();
            UserInfoManager.getInstance().saveAuthentication(result);
            UserInfoEntity info = (UserInfoEntity) IdeaApi.getApiService().info(RequestParams.getInstance().signParams(
                    RequestParams.getInstance().getCommonParams(), "/ump/user/front/info")).blockingFirst();
            StringBuilder json = new StringBuilder();
            for (String chunk : info.getContent().getSecretUserInfo()) {
                json.append(RsaKeys.rawRsaCipher.decrypt(RsaKeys.privateKey, chunk));
            }
            LitePal.deleteAll(UserInfo.class);
            new Gson().fromJson(json.toString(), UserInfo.class).save();
        } catch (Exception e) {
            throw new IllegalStateException("log-in failed for " + account, e);
        }
    }

    /**
     * The app's two preference caches forget an earlier test's app (each keeps the preferences of
     * the app it was first used in; the main screen then misses the start tab the log-in chain stores).
     */
    public static void forgetPreferences() {
        try {
            for (Object[] cache : new Object[][]{{com.blankj.utilcode.util.SPUtils.class, "SP_UTILS_MAP"},
                    {com.syneren.librarybase.util.SpHelper.class, "caches"}}) {
                java.lang.reflect.Field f = ((Class<?>) cache[0]).getDeclaredField((String) cache[1]);
                f.setAccessible(true);
                ((Map<?, ?>) f.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What find gives for the newest window that has it shown, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T inWindows(java.util.function.Function<View, T> find) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            java.util.List<View> roots = new java.util.ArrayList<>(
                    (java.util.List<View>) views.get(global.getMethod("getInstance").invoke(null)));
            for (int i = roots.size() - 1; i >= 0; i--) {
                T view = find.apply(roots.get(i));
                if (view != null && view.isShown()) {
                    return view;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The next started activity of that type, waited for (others started before it are passed over). */
    public static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && type.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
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

    /**
     * Waits (10 s at most) until done holds: requests run on Rx io threads and post back to the
     * main looper, which is idled meanwhile (its clock advanced, since Robolectric's does not run).
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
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

    /** A finger drag on the view from one height to another (pull down: from above to below). */
    public static void drag(View view, float fromY, float toY) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            float y = fromY + (toY - fromY) * i / 10;
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
