/*
 * Drives the feedback screens under Robolectric. Each test signs in through the main tab and
 * follows the 问题反馈 menu row to the list, then reads rows, opens details or fills the submit form.
 * Started activities are not launched by the framework: each helper takes the intent returned by
 * MineScreens.nextStarted, builds the activity itself, and calls AppHost.idle after every tap so
 * queued work runs before the next assertion. Row text depends on a forced layout of the recycler,
 * so rows must run before any child view is read or tapped.
 */
package com.syneren.model_mine;

import static com.syneren.model_mine.MineScreens.findText;
import static com.syneren.model_mine.MineScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.syneren.model_main.ui.MainTabActivity;
import com.syneren.model_mine.ui.activity.FeedBackActivity;
import com.syneren.model_mine.ui.activity.FeedBackDetailActivity;
import com.syneren.model_mine.ui.activity.SubmitFeedBackActivity;
import com.syneren.testsupport.AppHost;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The feedback list, a feedback's detail and submitting feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /** ARouter's state and the app's bus go, as in a new app process (the submit screen listens on the bus). */
    @After
    public void tearDown() throws ReflectiveOperationException {
        // ARouter is destroyed and the bus singleton cleared so the next test starts without this
        // test's routes or bus subscriptions.
        ARouter.getInstance().destroy();
        // The static defaultInstance field is opened with setAccessible and set to null; a null
        // target object in set is how a static field is written.
        java.lang.reflect.Field bus = me.andy.mvvmhabit.bus.RxBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Signs in, taps the mine tab's 问题反馈 and starts the list it opens. */
    private static ActivityController<FeedBackActivity> openList(String account, String password) {
        MainTabActivity main = MineScreens.openMainTab(account, password, "我的");
        waitFor("the menu", () -> findText(main, "问题反馈") != null);
        View row = findText(main, "问题反馈");
        // findText yields the text view itself, so the loop climbs to the ancestor with id im_tv,
        // and the click goes to that ancestor's parent, the menu row that handles the tap.
        while (row.getId() != R.id.im_tv) {
            row = (View) row.getParent();
        }
        ((View) row.getParent()).performClick();
        AppHost.idle();
        // The tap only records a start intent; building the activity from it and calling setup
        // runs create, start and resume, so the list begins loading its first page.
        ActivityController<FeedBackActivity> list = Robolectric.buildActivity(FeedBackActivity.class,
                MineScreens.nextStarted(FeedBackActivity.class)).setup();
        AppHost.idle();
        return list;
    }

    /** The rows laid out: title and state, e.g. "夜间模式 已处理". */
    private static List<String> rows(FeedBackActivity list) {
        ViewGroup recycler = list.binding.recyclerView;
        // A 1080 by 20000 pixel layout is tall enough that the 20 rows of a page, and the 21st
        // after a load-more, are all bound as children of the recycler.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // Title and state are joined with one space, which is the form the assertions compare
            // against.
            rows.add(((TextView) row.findViewById(R.id.item_feedback_title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.item_feedback_state)).getText());
        }
        return rows;
    }

    /**
     * The layout pass runs first so the child at position exists; child index matches list
     * position only because the tall layout keeps every row from the top on screen.
     */
    private static void tapRow(FeedBackActivity list, int position) {
        rows(list);
        list.binding.recyclerView.getChildAt(position).performClick();
        AppHost.idle();
    }

    /** A finger pulling the list's end up, as far as a load-more needs. */
    private static void pullUp(FeedBackActivity list) {
        View view = list.binding.refreshLayout;
        // The drag starts at y 1500 and rises 130 pixels in each of ten moves, ending at y 200
        // with the up event at t plus 120 ms; one shared down time makes it a single continuous
        // gesture.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 1500, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 100, 1500 - i * 130, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, 100, 200, 0));
        AppHost.idle();
    }

    @Test
    public void pagesOfTwentyRefreshLoadMoreAndTheFormOpens() {
        FeedBackActivity list = openList("20230001", "Campus2024").get();
        waitFor("the first page", () -> rows(list).size() == 20);
        assertEquals("请假审批卡住 未处理", rows(list).get(0));
        assertEquals("夜间模式 已处理", rows(list).get(2));
        assertEquals("宿舍网络断线 已处理", rows(list).get(19));

        // A page holds 20 items, so the load-more appends only the one remaining row, giving 21.
        pullUp(list);
        waitFor("the second page", () -> rows(list).size() == 21);
        assertEquals("食堂刷卡失败 已处理", rows(list).get(20));
        // autoRefresh returns true when it starts a refresh, and the refresh reloads page one, so
        // the list drops from 21 rows back to 20.
        assertTrue(list.binding.refreshLayout.autoRefresh());
        waitFor("the first page again", () -> rows(list).size() == 20);

        // The 我要反馈 button must start the submit screen; the intent nextStarted returns is
        // discarded here.
        findText(list, "我要反馈").performClick();
        AppHost.idle();
        MineScreens.nextStarted(SubmitFeedBackActivity.class);
    }

    @Test
    public void noFeedbackShowsTheEmptyPage() {
        // This account has no feedback, so the list shows the empty-data text instead of rows.
        FeedBackActivity list = openList("T2002", "Teach2024").get();
        waitFor("the empty page", () -> findText(list, "暂无相关数据") != null);
    }

    /**
     * Taps the row and builds the detail from the intent that tap recorded, so the detail receives
     * whatever item data the list put in it.
     */
    private static FeedBackDetailActivity openDetail(FeedBackActivity list, int position) {
        tapRow(list, position);
        FeedBackDetailActivity detail = Robolectric.buildActivity(FeedBackDetailActivity.class,
                MineScreens.nextStarted(FeedBackDetailActivity.class)).setup().get();
        AppHost.idle();
        return detail;
    }

    @Test
    public void detailShowsTheFieldsAndPictures() {
        FeedBackActivity list = openList("20230001", "Campus2024").get();
        waitFor("the first page", () -> rows(list).size() == 20);

        // Row 0 is unhandled: both reply fields show the waiting text and its picture recycler
        // holds two items.
        FeedBackDetailActivity waiting = openDetail(list, 0);
        waitFor("the detail", () -> findText(waiting, "请假审批卡住") != null);
        // The checks rely on screenText listing the shown texts in layout order, each followed by
        // a newline, so contains also checks the order of title, state and description.
        String text = AppHost.screenText(waiting);
        assertTrue(text, text.contains("请假审批卡住\n未处理\n问题描述21\n"));
        assertTrue(text, text.contains("13800000001\n等待系统处理\n等待系统处理\n"));
        waitFor("the pictures", () -> waiting.binding.recyclerView.getChildCount() == 2);
        assertTrue(waiting.binding.recyclerView.isShown());

        // A second detail can be opened from the same list because each tap records a new intent;
        // row 2 is handled, so the text ends with the handling time and result, and the picture
        // recycler is not shown.
        FeedBackDetailActivity dealt = openDetail(list, 2);
        waitFor("the detail", () -> findText(dealt, "夜间模式") != null);
        text = AppHost.screenText(dealt);
        assertTrue(text, text.contains("夜间模式\n已处理\n问题描述19\n"));
        assertTrue(text, text.endsWith("13800000001\n2020-11-19 16:00:00\n已处理完毕\n"));
        assertFalse(dealt.binding.recyclerView.isShown());
    }

    /** The shown edit box with that hint. */
    private static EditText edit(View root, String hint) {
        // Depth-first search: the first EditText with a matching hint is returned, children are
        // visited in index order, and null means no match. A null hint becomes the text null
        // through String.valueOf, so it never matches instead of throwing.
        if (root instanceof EditText && hint.equals(String.valueOf(((EditText) root).getHint()))) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = edit(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The test fills one more field between calls, so each call shows the tip for the next empty
     * field, compared exactly.
     */
    private static void submitShows(SubmitFeedBackActivity form, String tip) {
        findText(form, "提交").performClick();
        AppHost.idle();
        assertEquals(tip, MineScreens.shownTip());
    }

    /** Taps 添加图片 and answers the picker with that many new pictures; returns their bytes. */
    private static List<byte[]> pick(SubmitFeedBackActivity form, int count, int max) throws Exception {
        findText(form, "添加图片").performClick();
        AppHost.idle();
        // The picker is started for a result; the assert fails clearly if nothing was started.
        // maxSelectNum must equal the slots still free: 4 on an empty form, 1 after three
        // pictures.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull("the picker opened", picker);
        assertEquals(max, picker.intent.getIntExtra("maxSelectNum", 0));
        List<LocalMedia> media = new ArrayList<>();
        List<byte[]> pictures = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // The bytes vary with max and index, so each picture across both picks has its own
            // content and the downloads at the end can be told apart.
            byte[] picture = {(byte) 0x89, 'P', 'N', 'G', (byte) max, (byte) i};
            File file = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            Files.write(file.toPath(), picture);
            LocalMedia m = new LocalMedia();
            // Each item is marked compressed, with its compress path set to the temp file holding
            // its bytes.
            m.setCompressed(true);
            m.setCompressPath(file.getPath());
            media.add(m);
            pictures.add(picture);
        }
        // putIntentResult packs the media list into a result intent, and receiveResult hands it to
        // the form as RESULT_OK for the request that opened the picker.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        AppHost.idle();
        return pictures;
    }

    @Test
    public void eachEmptyFieldIsPromptedThenTheFeedbackIsSentWithItsPictures() throws Exception {
        // Storage permissions are granted before the form opens, since pick expects the 添加图片 tap
        // to start the picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The controller is kept so the list can later be paused and resumed to load again.
        ActivityController<FeedBackActivity> controller = openList("20230001", "Campus2024");
        FeedBackActivity list = controller.get();
        waitFor("the first page", () -> rows(list).size() == 20);
        findText(list, "我要反馈").performClick();
        AppHost.idle();
        SubmitFeedBackActivity form = Robolectric.buildActivity(SubmitFeedBackActivity.class,
                MineScreens.nextStarted(SubmitFeedBackActivity.class)).setup().get();
        AppHost.idle();

        submitShows(form, "请输入标题");
        edit(form.getWindow().getDecorView(), "请输入标题").setText("校园网慢");
        submitShows(form, "请输入问题和建议描述");
        form.binding.feedbackEdit.setText("晚上宿舍网速很慢");
        // Three pictures with room for four, then one with room for one, fill all four slots,
        // after which the 添加图片 tile is gone.
        List<byte[]> pictures = pick(form, 3, 4);
        pictures.addAll(pick(form, 1, 1));
        assertEquals(4, form.binding.imageRecyclerView.getAdapter().getItemCount());
        assertNull("no more pictures can be added", findText(form, "添加图片"));
        // Unlike submitShows, no tip is checked right after one idle, because the contact tip
        // appears only once the upload work has finished.
        findText(form, "提交").performClick();
        waitFor("the contact prompt, after the pictures' upload", () -> "请输入联系方式".equals(MineScreens.shownTip()));
        edit(form.getWindow().getDecorView(), "请留下您的联系方式").setText("13900000000");

        findText(form, "提交").performClick();
        waitFor("the confirmation", () -> AppHost.inWindows(root -> findText(root, "确认立即提交反馈？")) != null);
        // The confirm button sits in a popup window, not the activity's view tree, so it is tapped
        // through tapInPopup.
        MineScreens.tapInPopup(com.syneren.librarybase.R.id.pt_confirm);
        waitFor("the success tip", () -> "反馈提交成功".equals(MineScreens.shownTip()));
        waitFor("the form to close", form::isFinishing);

        // Pausing and resuming makes the list load again, so the new feedback is first while the
        // page stays at 20 rows.
        controller.pause().resume();
        waitFor("the new feedback first", () -> rows(list).size() == 20 && rows(list).get(0).equals("校园网慢 未处理"));
        FeedBackDetailActivity detail = openDetail(list, 0);
        waitFor("its pictures", () -> !detail.viewModel.imageUrls.isEmpty());
        // There is one URL per picked picture; more than four would mean pictures were uploaded
        // twice.
        assertEquals("sent once each", 4, detail.viewModel.imageUrls.size());
        String text = AppHost.screenText(detail);
        assertTrue(text, text.contains("校园网慢\n未处理\n晚上宿舍网速很慢\n"));
        assertTrue(text, text.contains("13900000000\n"));
        for (int i = 0; i < 4; i++) {
            // Each stored picture is downloaded and must equal the bytes picked at the same index,
            // which also checks that upload kept the picking order.
            try (InputStream in = new URL(detail.viewModel.imageUrls.get(i)).openStream()) {
                assertArrayEquals("the stand-in stored the uploaded picture", pictures.get(i), in.readAllBytes());
            }
        }
    }
}
