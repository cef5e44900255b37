package com.syneren.model_explore;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_explore.ui.fragment.ExploreFragment;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.model_user_info.UserInfoManager;
import com.syneren.testsupport.AppHost;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import campusserver.CampusServer;

/** The way the user reaches explore: log in, the main screen, its 探索 tab. */
final class ExploreHost {
    private ExploreHost() {
    }

    /**
     * After each test: ARouter's state and the app's bus go, as in a new app process (screens
     * left open by one test would otherwise answer the next test's bus events).
     */
    static void tearDown() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().destroy();
        try {
            java.lang.reflect.Field bus = me.andy.mvvmhabit.bus.RxBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in (20230001 or T1001), runs the log-in chain from the launcher and opens the main screen. */
    static MainTabActivity openMain(String account) {
        AppHost.forgetPreferences();
        CampusServer server = AppHost.server();
        AppHost.signIn(account, server.password(account));
        Activity launcher = AppHost.launch();
        UserInfoManager.getInstance().loadUserInfoOrLogin(RxUtils.bindLifecycle((LifecycleProvider) launcher));
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class, AppHost.started(MainTabActivity.class)).setup();
        AppHost.idle();
        return controller.get();
    }

    /** Taps the 探索 tab and waits for the explore fragment's first lists. */
    static ExploreFragment openExplore(MainTabActivity main) {
        main.binding.tab2.performClick();
        AppHost.idle();
        ExploreFragment explore = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExploreFragment) {
                explore = (ExploreFragment) f;
            }
        }
        assertNotNull("the 探索 tab shows the explore fragment", explore);
        return explore;
    }

    /** The page of the explore pager (the explore fragment's own) of that type, once its first list has arrived. */
    static <T extends Fragment> T page(MainTabActivity main, Class<T> type) {
        Object[] found = new Object[1];
        waitUntil("the " + type.getSimpleName() + " page", () -> {
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                if (tab instanceof ExploreFragment && tab.isAdded()) {
                    for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                        if (type.isInstance(f) && f.getView() != null) {
                            found[0] = f;
                        }
                    }
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The row of a list whose texts contain text. */
    static View row(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            if (row.toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in\n" + rows(list));
    }

    /** The text of the latest tip popup (收藏成功 ...), or null. */
    static String tip() {
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.TextView text = window == null ? null
                : window.getContentView().findViewById(com.syneren.librarybase.R.id.tips_tv);
        return text == null || !window.isShowing() ? null : text.getText().toString();
    }

    /** AppHost.await, naming what was awaited when it times out. */
    static void waitUntil(String what, BooleanSupplier condition) {
        try {
            AppHost.await(condition);
        } catch (AssertionError e) {
            throw new AssertionError("timed out: " + what, e);
        }
    }

    /** Lets a list lay out its rows (the tests use a tall screen so that all rows fit). */
    static void layOut(View view) {
        view.requestLayout();
        AppHost.idle();
    }

    /** The texts of the rows a list has bound, one row a line ("a|b|..."). */
    static String rows(RecyclerView list) {
        layOut(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            out.append(row).append('\n');
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder row) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            row.append(row.length() > 0 ? "|" : "").append(((android.widget.TextView) view).getText());
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView && row.length() > 0)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }
}
