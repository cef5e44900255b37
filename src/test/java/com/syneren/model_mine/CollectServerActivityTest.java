/*
 * Robolectric tests for the favourites screen opened from the mine tab's 我的收藏. tiles reads the
 * names in the on-screen order, and homeFavourites reads the favourite codes from the local
 * LitePal table the work page uses. drag reaches the screen's private touch helper by reflection
 * and calls its move callback, as a real drag would. A save must write the new order and deletions
 * to that table. An account with no favourites shows the empty notice.
 */
package com.syneren.model_mine;

import static com.syneren.model_mine.MineScreens.findText;
import static com.syneren.model_mine.MineScreens.lastTip;
import static com.syneren.model_mine.MineScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.sqlite.litepal.home.CollectApplicationListLitePal;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.model_mine.ui.activity.CollectServerActivity;
import com.syneren.testsupport.AppHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** My collection: from the mine tab's 我的收藏; the new order is saved and the work page's favourites follow. */
@RunWith(RobolectricTestRunner.class)
public class CollectServerActivityTest {
    /**
     * Held for tearDown; the save closes the screen itself, so tearDown checks isDestroyed first.
     */
    private ActivityController<CollectServerActivity> screen;

    @Before
    public void setUp() {
        MineScreens.reset();
    }

    @After
    public void tearDown() {
        if (screen != null && !screen.get().isDestroyed()) {
            screen.pause().stop().destroy();
        }
        ARouter.getInstance().destroy();
        MineScreens.reset();
    }

    private CollectServerActivity open(MainTabActivity main) {
        MineScreens.tapMenu(main, "我的收藏");
        // The menu tap only records the start request; the screen is built from that intent.
        screen = Robolectric.buildActivity(CollectServerActivity.class, MineScreens.nextStarted(CollectServerActivity.class)).setup();
        return screen.get();
    }

    /** The tiles' names, in order. */
    private static List<String> tiles(CollectServerActivity activity) {
        // Reads only attached children, so it reflects what the laid-out list shows, in position
        // order.
        RecyclerView rv = activity.binding.csRecyclerView;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.item_gv_tv)).getText().toString());
        }
        return names;
    }

    /**
     * Codes in the order LitePal's findAll returns the stored rows.
     */
    private static List<String> homeFavourites() {
        List<String> codes = new ArrayList<>();
        for (CollectApplicationListLitePal app : LitePal.findAll(CollectApplicationListLitePal.class)) {
            codes.add(app.getApplicationCode());
        }
        return codes;
    }

    /** Drags a tile onto another's place as the screen's touch helper moves it. */
    private static void drag(CollectServerActivity activity, int from, int to) throws ReflectiveOperationException {
        // Private field names are used directly, so renaming itemTouchHelper on the screen, or a
        // library change to mCallback, breaks this helper.
        java.lang.reflect.Field helper = CollectServerActivity.class.getDeclaredField("itemTouchHelper");
        helper.setAccessible(true);
        java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        RecyclerView rv = activity.binding.csRecyclerView;
        ((ItemTouchHelper.Callback) callback.get(helper.get(activity))).onMove(rv,
                rv.findViewHolderForAdapterPosition(from), rv.findViewHolderForAdapterPosition(to));
        // Idles so the moved tile is laid out before tiles() reads the children.
        AppHost.idle();
    }

    @Test
    public void reorderedAndDeletedTilesAreSavedAndTheHomeFavouritesFollow() throws ReflectiveOperationException {
        // S3001 is set up with three favourites, stored locally once the main tab has loaded them.
        MainTabActivity main = MineScreens.openMainTab("S3001", "Campus2024", "我的");
        waitFor("the home favourites", () -> homeFavourites().size() == 3);
        CollectServerActivity activity = open(main);
        waitFor("the tiles", () -> tiles(activity).size() == 3);
        assertEquals(List.of("图书馆", "校历", "一卡通"), tiles(activity));

        // Moving position 0 to 2 takes 图书馆 from the front to the end, giving 校历, 一卡通, 图书馆.
        drag(activity, 0, 2);
        assertEquals(List.of("校历", "一卡通", "图书馆"), tiles(activity));
        // Deleting the tile at position 1, 一卡通, leaves 校历 and 图书馆 on screen only, until saved.
        activity.binding.csRecyclerView.getChildAt(1).findViewById(R.id.item_c_delete_iv).performClick();
        AppHost.idle();
        assertEquals(List.of("校历", "图书馆"), tiles(activity));

        findText(activity, "保存").performClick();
        AppHost.idle();
        // After saving, the stored codes follow the new order, calendar then library. The deleted
        // tile is gone.
        waitFor("the home favourites in the new order", () -> homeFavourites().equals(List.of("calendar", "library")));
        assertEquals("操作成功", lastTip());
        waitFor("the screen to close", activity::isFinishing);
    }

    @Test
    public void anEmptyCollectionShowsItsNotice() {
        // The teacher account has no favourites.
        MainTabActivity main = MineScreens.openMainTab("T2002", "Teach2024", "我的");
        CollectServerActivity activity = open(main);
        waitFor("the empty notice", () -> findText(activity, "暂无收藏") != null);
    }
}
