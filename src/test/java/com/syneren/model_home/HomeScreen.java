package com.syneren.model_home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.login.GetLoginTicketEntity;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_home.ui.fragment.HomeFragment;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.model_user_info.UserInfoManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.testsupport.AppHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import campusserver.CampusServer;
import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.util.LoadingDialogManager;

/**
 * The home tab as the main screen shows it, reached by logging in, against the campus server stand-in, after logging in.
 */
final class HomeScreen {
    final CampusServer server;
    final FragmentActivity activity;
    final Fragment home;

    private HomeScreen(CampusServer server, FragmentActivity activity, Fragment home) {
        this.server = server;
        this.activity = activity;
        this.home = home;
    }

    static HomeScreen open(String account, String password) {
        close(); // screens of earlier tests in this run, of other classes too, still hear the bus
        CampusServer server = AppHost.server();
        try {
            AppHost.signIn(account, password);
        } catch (IllegalStateException simple) {
            AppHost.signIn(account, resetSimplePassword(account, password));
        }
        ARouter.openDebug();
        // the log-in chain, from the launcher, opens the main screen; its first tab is home
        Activity launcher = AppHost.launch();
        UserInfoManager.getInstance().loadUserInfoOrLogin(RxUtils.bindLifecycle((LifecycleProvider) launcher));
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class, AppHost.started(MainTabActivity.class)).setup().get();
        Fragment[] home = new Fragment[1];
        waitUntil("the home tab", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment) {
                    home[0] = f;
                }
            }
            return home[0] != null;
        });
        return new HomeScreen(server, activity, home[0]);
    }

    /** A simple password (answer 20101) is reset, as the log-in screen makes the user do. */
    private static String resetSimplePassword(String account, String password) {
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        params.put("accountNumber", account);
        params.put("loginWay", "ACCOUNT");
        params.put("appCode", "mobilePlatformApplicationCode");
        String ticket = ((GetLoginTicketEntity) IdeaApi.getApiService().getLoginTicket(RequestParams.getInstance()
                .encryptParams(params, "/ump/common/login/getLoginTicket")).blockingFirst()).getContent().getTicket();
        params = RequestParams.getInstance().getCommonParams();
        params.put("password", password);
        IdeaApi.getApiService().checkAccount(ticket, RequestParams.getInstance()
                .encryptParams(params, "/ump/mobile/login/account/checkAccount/" + ticket)).blockingFirst();
        params = RequestParams.getInstance().getCommonParams();
        params.put("password", "Campus2025x");
        IdeaApi.getApiService().simplePassword(ticket, RequestParams.getInstance()
                .encryptParams(params, "/ump/mobile/login/simplePassword/reset/" + ticket)).blockingFirst();
        return "Campus2025x";
    }

    /**
     * After a test (after ARouter.destroy()): what the app keeps app-wide would reach the next
     * test. Its pages stay subscribed to the bus (the app never removes them), so the next test
     * gets a new bus; the loading dialog a card tap showed belongs to this test's screen;
     * ARouter's debug mode (its toasts for missing routes) goes off again; and the two preference
     * caches forget the preferences of an earlier test's app (one of them writing to an old app's
     * and the other reading this one's lost the start tab the log-in chain stores).
     */
    static void close() {
        try {
            reset(RxBus.class, null, "defaultInstance", null);
            reset(LoadingDialogManager.class, LoadingDialogManager.getInstance(), "dialog", null);
            reset(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), null, "debuggable", false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AppHost.forgetPreferences();
    }

    private static void reset(Class<?> type, Object owner, String field, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(owner, value);
    }

    /** Idles the main looper until the condition holds (network replies come on io threads). */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            AppHost.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Shows the home tab's page at index (首页, 推荐, 资讯) as a tap on its title does; its fragment. */
    Fragment page(int index) {
        androidx.viewpager.widget.ViewPager pager = home.getView().findViewById(R.id.fh_vp);
        pager.setCurrentItem(index);
        AppHost.idle();
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    int calls(String call) {
        int n = 0;
        for (String c : server.calls()) {
            if (c.equals(call)) {
                n++;
            }
        }
        return n;
    }

    String text() {
        return AppHost.screenText(activity);
    }

    /** The texts of the text views under a view, shown or not laid out on screen yet. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * The app asked ARouter for this path: the started activity is the route's, or, while the
     * route's screen is not in the build, ARouter's debug toast names the path it could not find.
     * Returns the started activity's intent, or null for the toast.
     */
    static Intent assertRouted(String path) {
        Class<?> destination;
        try {
            Postcard postcard = ARouter.getInstance().build(path);
            LogisticsCenter.completion(postcard);
            destination = postcard.getDestination();
        } catch (NoRouteFoundException notInTheBuild) {
            String toast = ShadowToast.getTextOfLatestToast();
            assertTrue("no request for " + path + ", last toast: " + toast,
                    toast != null && toast.contains("Path = [" + path + "]"));
            return null;
        }
        // the app may have started others before (the log-in chain's, a push's): the route's is looked for
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (destination.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError("no " + destination.getName() + " started for " + path);
    }
}
