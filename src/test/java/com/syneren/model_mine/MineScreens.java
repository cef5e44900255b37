package com.syneren.model_mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.model_user_info.UserInfoManager;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.testsupport.AppHost;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the mine tests share: opening a screen by its route, finding and tapping what it shows. */
final class MineScreens {
    private MineScreens() {
    }

    /**
     * Signs in, runs the log-in chain from the launcher as the app does after log-in, starts the
     * main screen it opens and taps its tab of that name.
     */
    static MainTabActivity openMainTab(String account, String password, String tab) {
        AppHost.signIn(account, password);
        Activity launcher = AppHost.launch();
        UserInfoManager.getInstance().loadUserInfoOrLogin(RxUtils.bindLifecycle((LifecycleProvider) launcher));
        Intent[] intent = new Intent[1];
        waitFor("the main screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && MainTabActivity.class.getName().equals(next.getComponent().getClassName())) {
                intent[0] = next;
            }
            return intent[0] != null;
        });
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, intent[0]).setup().get();
        AppHost.idle();
        TextView name = findText(main, tab);
        assertNotNull("tab " + tab, name);
        View view = name;
        while (!(view instanceof com.syneren.librarybase.view.TabView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.idle();
        return main;
    }

    /** Opens an activity route as the app does and starts the activity ARouter asked for. */
    static <T extends Activity> T open(String route, Class<T> type) {
        ARouter.getInstance().build(route).navigation();
        Intent intent = nextStarted(type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppHost.idle();
        return activity;
    }

    /** The next started activity's intent, which must be of that type. */
    static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return intent;
    }

    /** Waits with the tests' wait helper, naming what it waited for when it times out. */
    static void waitFor(String what, BooleanSupplier condition) {
        try {
            AppHost.await(condition);
        } catch (AssertionError e) {
            throw new AssertionError("timed out waiting for " + what, e);
        }
    }

    /** The shown text view with exactly this text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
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

    static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Taps the view of that id in the newest window that shows one (a late popup of an earlier
     * test's screen may have been shown after this test's popup).
     */
    static void tapInPopup(int id) {
        View view = shownInWindows(id);
        assertNotNull("a popup shows", view);
        view.performClick();
        AppHost.idle();
    }

    /** The shown view of that id in the newest window that has one, or null. */
    static View shownInWindows(int id) {
        return AppHost.inWindows(root -> root.findViewById(id));
    }

    /**
     * What the app keeps app-wide, fresh for the next screens: a new bus (the screens of earlier
     * tests, of other classes too, stay subscribed to the old one and would answer this test's
     * events), and the two preference caches, which keep the preferences of the first test's app
     * (the main screen then misses the start tab the log-in chain stores).
     */
    static void reset() {
        try {
            java.lang.reflect.Field bus = me.andy.mvvmhabit.bus.RxBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            AppHost.forgetPreferences();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown row (a direct child of a RecyclerView) holding this text. */
    static View row(Activity activity, String text) {
        View view = findText(activity, text);
        assertNotNull(text + " shows", view);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The text of the tip popup showing, or null. */
    static String shownTip() {
        TextView tip = AppHost.inWindows(root -> root.findViewById(com.syneren.librarybase.R.id.tips_tv));
        return tip == null ? null : tip.getText().toString();
    }

    /** The text of the popup shown last if it is a tip (it closes itself after 2 s), else null. */
    static String lastTip() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView tip = popup == null ? null : popup.getContentView().findViewById(com.syneren.librarybase.R.id.tips_tv);
        return tip == null ? null : tip.getText().toString();
    }

    /** Taps the mine tab's menu entry of that title, once it shows (the menu is rebuilt when the widgets come). */
    static void tapMenu(MainTabActivity main, String title) {
        waitFor(title, () -> findText(main, title) != null);
        View view = findText(main, title);
        while (view.getId() != R.id.im_tv) {
            view = (View) view.getParent();
        }
        ((View) view.getParent()).performClick();
        AppHost.idle();
    }

    /** The home tab's work page (the first page of its pager), which stays subscribed while another tab shows. */
    static com.syneren.model_home.ui.fragment.WorkFragment workPage(MainTabActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.syneren.model_home.ui.fragment.HomeFragment) {
                androidx.viewpager.widget.ViewPager pager = f.getView().findViewById(com.syneren.model_home.R.id.fh_vp);
                return (com.syneren.model_home.ui.fragment.WorkFragment) pager.getAdapter().instantiateItem(pager, 0);
            }
        }
        throw new AssertionError("no home tab");
    }
}
