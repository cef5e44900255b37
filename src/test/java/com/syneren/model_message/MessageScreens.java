package com.syneren.model_message;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syneren.librarybase.util.RxUtils;
import com.syneren.librarybase.view.TabView;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.model_message.ui.activity.AllMessageActivity;
import com.syneren.model_message.ui.fragment.MessageFragment;
import com.syneren.model_user_info.UserInfoManager;
import com.syneren.testsupport.AppHost;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Reaches the message screens as the user does: log-in chain, main screen, message tab, a row. */
final class MessageScreens {
    static final String STUDENT = "20230001";

    private MessageScreens() {
    }

    /**
     * Gives each test a bus of its own: the bus is kept for the whole run, and screens of earlier
     * tests stay subscribed to the old one.
     */
    static void freshBus() {
        try {
            java.lang.reflect.Field bus = me.andy.mvvmhabit.bus.RxBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in, runs the log-in chain from the launcher and starts the main screen it opens. */
    static MainTabActivity main(String account, String password) {
        freshBus();
        AppHost.signIn(account, password);
        Activity launcher = AppHost.launch();
        UserInfoManager.getInstance().loadUserInfoOrLogin(RxUtils.bindLifecycle((LifecycleProvider) launcher));
        Intent intent = next(MainTabActivity.class);
        return Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
    }

    /** Taps the main screen's "消息" tab and waits for the message summary's rows. */
    static MessageFragment messageTab(MainTabActivity main) {
        tapMessageTab(main);
        MessageFragment[] shown = new MessageFragment[1];
        waitFor("the message tab shows its categories", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MessageFragment && f.isVisible()) {
                    shown[0] = (MessageFragment) f;
                }
            }
            return shown[0] != null && rows(shown[0].getView().findViewById(R.id.recycler_view)).size() == 2;
        });
        return shown[0];
    }

    /** Taps the main screen's "消息" tab. */
    static void tapMessageTab(MainTabActivity main) {
        for (TabView tab : Arrays.asList(main.binding.tab1, main.binding.tab2, main.binding.tab3, main.binding.tab4, main.binding.tab5)) {
            if (tab.getVisibility() == View.VISIBLE && texts(tab).contains("消息")) {
                tab.performClick();
            }
        }
    }

    /** Opens the summary row of a category (0 to deal, 1 to read) and waits for its list. */
    static AllMessageActivity open(MessageFragment fragment, int row) {
        rows(fragment.getView().findViewById(R.id.recycler_view)).get(row).findViewById(R.id.item_message_parent_rl).performClick();
        AllMessageActivity activity = Robolectric.buildActivity(AllMessageActivity.class, next(AllMessageActivity.class)).setup().get();
        waitFor("the list loaded", () -> activity.viewModel.messages.size() > 0);
        return activity;
    }

    /** The next started activity of that class. */
    static Intent next(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " started", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && type.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }

    /** The rows of a list, bound now (laid out at its width, tall enough for the first ones). */
    static List<View> rows(RecyclerView list) {
        int width = list.getWidth();
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The texts shown in a view, one a line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    static void waitFor(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            AppHost.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting: " + what);
    }
}
