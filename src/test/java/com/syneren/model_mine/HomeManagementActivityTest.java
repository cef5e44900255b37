/*
 * Checks that switching a card off on the home management screen is saved and removes that card
 * from the work page of the still-open main tab. The test reads the work fragment's adapter data
 * as a list of card positions, then reaches the management screen through the mine tab's menu and
 * builds it from the recorded intent. setUp and tearDown both reset MineScreens, and tearDown also
 * ends the screen and ARouter so no state carries into the next test.
 */
package com.syneren.model_mine;

import static com.syneren.model_mine.MineScreens.findText;
import static com.syneren.model_mine.MineScreens.row;
import static com.syneren.model_mine.MineScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.model_home.ui.adapter.WorkMultiDelegateAdapter;
import com.syneren.model_home.ui.fragment.WorkFragment;
import com.syneren.model_home.work.WorkLevel1Entity;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.model_mine.ui.activity.HomeManagementActivity;
import com.syneren.testsupport.AppHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Home management: from the mine tab's 首页管理; a card turned off leaves the work page. */
@RunWith(RobolectricTestRunner.class)
public class HomeManagementActivityTest {
    /** The work page's row type of the calendar card. */
    private static final int CALENDAR = 7;
    /**
     * Kept in a field so tearDown can pause, stop and destroy the screen even when an assertion
     * fails; it stays null if the test failed before building it.
     */
    private ActivityController<HomeManagementActivity> screen;

    @Before
    public void setUp() {
        MineScreens.reset();
    }

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        ARouter.getInstance().destroy();
        MineScreens.reset();
    }

    /**
     * Maps each adapter item to its position value, which is the card's row type compared against
     * CALENDAR.
     */
    private static List<Integer> cards(WorkFragment work) {
        List<Integer> out = new ArrayList<>();
        for (Object item : ((WorkMultiDelegateAdapter) work.binding.recyclerView.getAdapter()).getData()) {
            out.add(((WorkLevel1Entity) item).getPosition());
        }
        return out;
    }

    private static SwitchView switchOf(HomeManagementActivity activity, String name) {
        return row(activity, name).findViewById(R.id.item_mn_sv);
    }

    @Test
    public void aCardTurnedOffIsKeptAndTheWorkPageReloadsWithoutIt() {
        MainTabActivity main = MineScreens.openMainTab("20230001", "Campus2024", "我的");
        WorkFragment work = MineScreens.workPage(main);
        // The calendar card must be present first, so its later absence comes from the switch.
        waitFor("the work page's cards", () -> cards(work).contains(CALENDAR));
        MineScreens.tapMenu(main, "首页管理");
        screen = Robolectric.buildActivity(HomeManagementActivity.class, MineScreens.nextStarted(HomeManagementActivity.class)).setup();
        HomeManagementActivity activity = screen.get();
        waitFor("the cards", () -> findText(activity, "课表") != null);
        // The text from 消息 onward lists the cards in screen order; the literal uses escaped
        // newlines that replace turns into real ones.
        assertEquals("消息\\n校历\\n我的收藏\\n常用应用\\n课表\\n".replace("\\n", "\n"),
                AppHost.screenText(activity).substring(AppHost.screenText(activity).indexOf("消息")));
        assertTrue(switchOf(activity, "校历").isOpened());

        // The work page reloads without CALENDAR; the wait also requires a non-empty list so that
        // an empty list partway through a reload does not pass.
        switchOf(activity, "校历").performClick();
        AppHost.idle();
        waitFor("the work page without the calendar", () -> !cards(work).isEmpty() && !cards(work).contains(CALENDAR));
        // The reloaded data must hold the calendar card with OFF, showing the server kept the
        // change and not only the switch's own state.
        waitFor("the reloaded cards", () -> activity.viewModel.cards.stream()
                .anyMatch(card -> "CALENDAR".equals(card.getCode()) && "OFF".equals(card.getReceiveMessage())));
        assertFalse(switchOf(activity, "校历").isOpened());
        // Only the tapped switch changes; 课表 stays on.
        assertTrue(switchOf(activity, "课表").isOpened());
    }
}
