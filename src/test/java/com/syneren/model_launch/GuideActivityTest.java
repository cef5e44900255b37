/*
 * Drives the launcher's guide screen under Robolectric. Each test builds GuideActivity from the
 * package's launch intent and idles the main looper so the pager and its fragments settle. It then
 * reads page titles through the pager adapter's fragments and checks the start button. The start
 * tests differ only in what authentication is stored first: none leads to log-in, a signed-in
 * token leads to the main tab screen, and a token the server never issued falls back to log-in.
 * ARouter's shared instance is destroyed after every test.
 */
package com.syneren.model_launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.debug.DebugApplication;
import com.syneren.model_launch.databinding.FragmentGuideBinding;
import com.syneren.librarybase.sqlite.litepal.Authentication;
import com.syneren.librarybase.sqlite.litepal.MainTab;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.modellogin.activity.LoginMainActivity;
import com.syneren.testsupport.AppHost;

import me.andy.mvvmhabit.util.AppContextHolder;

import org.junit.After;
import org.litepal.LitePal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /**
     * Resolves the launch intent the manifest declares for this package and asserts it targets
     * GuideActivity, so every test starts the guide as the home screen would.
     */
    private static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GuideActivity.class.getName(), launcher.getComponent().getClassName());
        return launcher;
    }

    private GuideActivity launch() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, launcher()).setup().get();
        // Idling runs work posted to the main looper, such as queued fragment transactions, before
        // any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Asks the pager adapter for the fragment at a position and reads its title through the page
     * view's data binding; the page needs a view, so call this only after the looper has been
     * idled.
     */
    private String pageTitle(GuideActivity activity, int position) {
        Fragment page = (Fragment) activity.binding.guidePager.getAdapter()
                .instantiateItem(activity.binding.guidePager, position);
        FragmentGuideBinding binding = DataBindingUtil.getBinding(page.getView());
        return binding.guideTitle.getText().toString();
    }

    @Test
    public void launchRunsModuleInitsAndShowsGuidePages() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DebugApplication);
        // BaseModuleInit.onInitAhead ran from the Application
        assertSame(RuntimeEnvironment.getApplication(), AppContextHolder.getContext());

        GuideActivity activity = launch();
        // Three guide pages; the start button stays hidden while the first page is selected.
        assertEquals(3, activity.binding.guidePager.getAdapter().getCount());
        assertEquals("校园服务 一站办理", pageTitle(activity, 0));
        assertEquals(View.GONE, activity.binding.guideStart.getVisibility());

        // Index 2 is the last of the three pages; idling lets the pager deliver the page change
        // before the button's visibility is read.
        activity.binding.guidePager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("校园生活 触手可及", pageTitle(activity, 2));
        assertEquals(View.VISIBLE, activity.binding.guideStart.getVisibility());
    }

    @Test
    public void aRotatedGuideShowsItsPagesAgain() {
        // recreate() destroys and rebuilds the activity as a configuration change would; the first
        // page's title must still bind on the new instance.
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, launcher()).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("校园服务 一站办理", pageTitle(activity, 0));
    }

    @Test
    public void startWithoutTokenLeavesTheGuideForLogIn() {
        GuideActivity activity = launch();
        activity.binding.guidePager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        // With no stored Authentication, clicking start on the last page finishes the guide and
        // starts log-in; getNextStartedActivity consumes that intent.
        activity.binding.guideStart.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Peeks instead of taking, so the intent stays queued and repeated polls by AppHost.await see
     * the same one.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    private static boolean started(Class<?> screen) {
        Intent next = nextStarted();
        // False until an activity has been started, so await keeps polling instead of failing on
        // null.
        return next != null && screen.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void startWithStoredTokenOpensTheMainScreenWithoutLogIn() {
        // The token stored by sign-in is checked asynchronously after the click, so the test
        // awaits the main screen rather than idling once.
        AppHost.signIn("20230001", "Campus2024");
        GuideActivity activity = launch();
        activity.binding.guidePager.setCurrentItem(2);
        AppHost.idle();
        activity.binding.guideStart.performClick();

        AppHost.await(() -> started(MainTabActivity.class));
        // The four MainTab rows are already stored in LitePal when the main screen is started.
        assertEquals(4, LitePal.findAll(MainTab.class).size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startWithRefusedTokenFallsBackToLogIn() {
        // The server is started before a token it never issued is saved, so the server's answer is
        // what sends the guide back to log-in.
        AppHost.server();
        Authentication refused = new Authentication();
        refused.setToken("not-issued");
        refused.save();
        GuideActivity activity = launch();
        activity.binding.guidePager.setCurrentItem(2);
        AppHost.idle();
        activity.binding.guideStart.performClick();

        AppHost.await(() -> started(LoginMainActivity.class));
        assertTrue(activity.isFinishing());
    }
}
