/*
 * Tests the work page, the home tab's first page: a RecyclerView of cards whose types and order
 * come from the server's card layout. open signs in, waits until the cards, the message count, the
 * calendar adapter and the to-read request have arrived, then taps the to-deal tab again so the
 * shown message list no longer depends on reply order. Card types serve both as item positions in
 * the adapter data and as view types, so row finds a card by its type number. The tests cover
 * reloads by refresh and bus strings, banners, message cards, favourites, quick tiles, calendar,
 * timetable and a teacher's empty lists.
 */
package com.syneren.model_home;

import static com.syneren.model_home.HomeScreen.assertRouted;
import static com.syneren.model_home.HomeScreen.texts;
import static com.syneren.model_home.HomeScreen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.blankj.utilcode.util.SPUtils;
import com.syneren.library_x5.X5WebActivity;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.home.CountEntity;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.sqlite.litepal.home.CollectApplicationListLitePal;
import com.syneren.model_home.ui.adapter.WorkMultiDelegateAdapter;
import com.syneren.model_home.ui.fragment.WorkFragment;
import com.syneren.model_home.work.WorkLevel1Entity;
import com.syneren.testsupport.AppHost;

import campusserver.MainEndpoints;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import me.andy.mvvmhabit.bus.RxBus;

/** The work page, the home tab's first page, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class WorkPageTest {
    /**
     * Requests are counted by method and path exactly as the server records them.
     */
    private static final String CARDS = "GET /ump/appHomeCardLayout/home";

    /**
     * Set by open, which every test calls first.
     */
    private HomeScreen screen;
    private WorkFragment work;

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
        HomeScreen.close();
    }

    /** Opens the home tab and waits for the work page's cards, messages and calendar. */
    private void open(String account, String password) {
        screen = HomeScreen.open(account, password);
        ViewPager pager = screen.home.getView().findViewById(R.id.fh_vp);
        work = (WorkFragment) pager.getAdapter().instantiateItem(pager, 0);
        // More than one position means cards beyond the banner arrived; row 2 is the message card,
        // whose count text stays empty until its reply is bound.
        waitUntil("the cards", () -> positions().size() > 1 && row(2) != null
                && !"".equals(text(row(2), R.id.wd_total_tv)) && work.viewModel.calendarAdapter != null
                && screen.calls("POST /ump/message/listMessageToRead") > 0);
        // the page asks for both lists at start, the shown tab's last; the answers come in either
        // order, so the to-deal tab is chosen again as a user would, and its list waited for
        View messages = row(2);
        // Replies arrive on io threads; the pause lets those already sent land before the counter
        // is read.
        pause();
        int asked = screen.calls("POST /ump/message/listMessageToDeal");
        messages.findViewById(R.id.wd_backlog_tv).performClick();
        // Strictly more than before the tap, so the request counted is the one the tap made.
        waitUntil("the to-deal list", () -> screen.calls("POST /ump/message/listMessageToDeal") > asked);
        pause();
    }

    private static void pause() {
        try {
            // A fixed sleep, then idling runs whatever the io threads posted to the main looper.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        AppHost.idle();
    }

    private List<Integer> positions() {
        List<Integer> out = new ArrayList<>();
        for (Object item : ((WorkMultiDelegateAdapter) work.binding.recyclerView.getAdapter()).getData()) {
            // Each card's type number as the adapter data holds it, in shown order.
            out.add(((WorkLevel1Entity) item).getPosition());
        }
        return out;
    }

    /** The bound row of a card type, or null. */
    private View row(int type) {
        RecyclerView rv = work.binding.recyclerView;
        // Only rows attached as children are searched, so a card not laid out gives null.
        for (int i = 0; i < rv.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(rv.getChildAt(i));
            if (holder.getItemViewType() == type) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View child(View row, int recyclerId, int index) {
        RecyclerView rv = row.findViewById(recyclerId);
        // Null for an item the nested list has not laid out.
        return rv.getLayoutManager().findViewByPosition(index);
    }

    @Test
    public void cardsFollowTheServersOrderAndReloadOnRefreshAndBus() {
        open("20230001", "Campus2024");
        // banner first, then MESSAGE, CALENDAR, MY_FAVORITE, OTHER, SCHOOL_TIMETABLE as served
        assertEquals(List.of(1, 2, 7, 5, 41, 6), positions());
        // The served card list is also kept in preferences under cardList.
        assertTrue(SPUtils.getInstance().getString("cardList").contains("SCHOOL_TIMETABLE"));

        int cards = screen.calls(CARDS);
        int banners = screen.calls("GET /ump/user/front/listBanner");
        work.binding.refreshLayout.autoRefresh();
        // One refresh makes exactly one more card request and one more banner request.
        waitUntil("a reload", () -> screen.calls(CARDS) == cards + 1
                && screen.calls("GET /ump/user/front/listBanner") == banners + 1);

        // Each bus string the page listens for, paired with the request it should cause.
        String[][] bus = {
                {"刷新首页控件列表", CARDS},
                {"刷新校历数据", "GET /generalservice/calendarTeachYear/listTeachYearActionDaily"},
                {"刷新首页服务应用列表数据", "GET /ump/officeHallPageHome/mobileApplicationCollects"},
                {"接收到新推送消息", "POST /ump/message/listMessageToDeal"}};
        for (String[] message : bus) {
            // Counted before the post, then waited on until it grows, so the request is the one
            // the post caused.
            int before = screen.calls(message[1]);
            RxBus.getDefault().post(message[0]);
            waitUntil(message[0], () -> screen.calls(message[1]) > before);
        }
        // a rebuild keeps one set of cards
        waitUntil("the rebuilt cards", () -> positions().equals(List.of(1, 2, 7, 5, 41, 6)));

        RecyclerView rv = work.binding.recyclerView;
        // Scrolls to the last item so the footer row is laid out.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        AppHost.idle();
        // The footer row's first child is its text view.
        View foot = ((ViewGroup) rv.getLayoutManager().findViewByPosition(rv.getAdapter().getItemCount() - 1)).getChildAt(0);
        assertEquals("首页管理", ((TextView) foot).getText().toString());
        foot.performClick();
        AppHost.idle();
        assertRouted("/model_mine/HomeManagementActivity");
    }

    @Test
    public void bannersShowTheServedPagesAndATapRoutesIt() {
        open("20230001", "Campus2024");
        ConvenientBanner<?> banner = row(1).findViewById(R.id.banner);
        // The banner's own pager sits among its direct children; its adapter count is the number
        // of banner pages.
        ViewPager pages = findPager(banner);
        waitUntil("two banners", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        AppHost.idle();

        // The first banner page links to a web address; the second is an application banner.
        pages.getChildAt(0).performClick();
        AppHost.idle();
        assertEquals("http://campus.example/welcome", assertRouted("/library_x5/X5WebActivity").getStringExtra("url"));
        pages.getChildAt(1).performClick();
        AppHost.idle();
        // an APPLICATION banner opens its application, here a platform application's route
        assertRouted("/model_micro_application/BusActivity");
    }

    /** Rules: nothing to list gives the placeholders, and a card not served is not shown. */
    @Test
    public void emptyListsShowTheirPlaceholders() {
        // A teacher's account, whose served cards and lists differ from the student's.
        open("T1001", "123456");
        // no timetable card for a teacher
        assertEquals(List.of(1, 2, 7, 5, 41), positions());
        // no banners: three placeholder pages
        ViewPager pages = findPager(row(1).findViewById(R.id.banner));
        waitUntil("placeholders", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        // With no banners served the first page shows a local drawable rather than a served image.
        assertEquals(R.mipmap.xxhome1, work.viewModel.bannerItems.get(0).getIconPath());
        // nothing to deal with once the only one is deleted (as the message screen deletes):
        // the card says so and the count has no number
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        params.put("messageCategory", "WAIT_TO_DEAL");
        params.put("messageCodes", "TD1");
        // Hides the only to-deal message on the server, signed as the app signs it; the bus post
        // then makes the page reload the list.
        IdeaApi.getApiService().hiddenMessage(RequestParams.getInstance().signParams(params, "/ump/message/hidden")).blockingFirst();
        RxBus.getDefault().post("接收到新推送消息");
        // With nothing to deal, the count text loses its number.
        waitUntil("no message to deal with", () -> "更多".equals(text(row(2), R.id.wd_total_tv)));
        View messages = row(2);
        assertEquals("更多", text(messages, R.id.wd_total_tv));
        // The empty layout shows and the card pager is hidden.
        assertEquals(View.VISIBLE, messages.findViewById(R.id.wd_no_message_ll).getVisibility());
        assertEquals("消息正在来的路上！", text(messages, R.id.wd_no_message_tv));
        assertEquals(View.GONE, messages.findViewById(R.id.wd_message_fl).getVisibility());
    }

    private static ViewPager findPager(ConvenientBanner<?> banner) {
        // Only direct children are searched.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) banner.getChildAt(i);
            }
        }
        throw new AssertionError("no pager in the banner");
    }

    @Test
    public void messageCardsListToDealAndToReadAndATapMarksTheMessage() {
        open("20230001", "Campus2024");
        View messages = row(2);
        // The count in the text matches the six card pages.
        assertEquals("更多 6", text(messages, R.id.wd_total_tv));
        ViewPager cards = messages.findViewById(R.id.wd_vp);
        assertEquals(6, cards.getAdapter().getCount());
        // newest first
        List<String> first = texts(cards.getChildAt(0));
        assertTrue(first.toString(), first.contains("请假审批") && first.contains("办公系统"));
        // The server's unread count before the tap.
        int unread = notRead("WAIT_TO_DEAL");

        cards.getChildAt(0).findViewById(R.id.item_wd_parent_rl).performClick();
        // The click is reported once before its web page opens.
        waitUntil("the click", () -> screen.calls("POST /ump/message/clickMessageToDeal") == 1);
        // The tapped message opens the web screen at its own url.
        assertEquals("http://campus.example/message/D01", AppHost.started(X5WebActivity.class).getStringExtra("url"));
        // the server marked it read
        assertEquals(unread - 1, notRead("WAIT_TO_DEAL"));

        // to read: the unread ones, more than 99
        row(2).findViewById(R.id.wd_read_later_tv).performClick();
        // A to-read count above 99 is shown as 99+.
        waitUntil("the to-read list", () -> "更多 99+".equals(text(row(2), R.id.wd_total_tv)));
        // The cards are rebound after the count, so the first card's text is waited for
        // separately.
        waitUntil("the to-read card", () -> texts(((ViewPager) row(2).findViewById(R.id.wd_vp)).getChildAt(0)).contains("通知1"));

        // Tapping the count routes to the full message list.
        row(2).findViewById(R.id.wd_total_tv).performClick();
        AppHost.idle();
        assertRouted("/model_message/AllMessageActivity");
    }

    /** The user's unread messages of a category, as the message screen's count asks for them. */
    private static int notRead(String category) {
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        params.put("messageCategory", category);
        @SuppressWarnings("unchecked")
        SuccessEntity<CountEntity> count = (SuccessEntity<CountEntity>) IdeaApi.getApiService()
                .countMessage(RequestParams.getInstance().signParams(params, "/ump/message/countMessage")).blockingFirst();
        // The reply's first count entry holds the category asked for.
        return count.getContent().getCountList().get(0).getNotRead();
    }

    @Test
    public void pullingPastTheLastCardOpensAllMessages() {
        open("20230001", "Campus2024");
        ViewPager cards = row(2).findViewById(R.id.wd_vp);
        // Jumps to the last card without animation.
        cards.setCurrentItem(cards.getAdapter().getCount() - 1, false);
        AppHost.idle();
        long t = System.currentTimeMillis();
        // Mid height, so the touches fall inside the pager.
        float y = cards.getHeight() / 2f;
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        // A leftward drag from x 300 to 100; past the last card the pager cannot move on, and the
        // page routes instead.
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, y, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y, 0));
        AppHost.idle();
        assertRouted("/model_message/AllMessageActivity");
    }

    @Test
    public void favouritesAreStoredAndShownAndTheirTilesOpen() {
        open("20230001", "Campus2024");
        // Four favourites are stored; the grid shows them after the last store.
        waitUntil("the collects", () -> LitePal.findAll(CollectApplicationListLitePal.class).size() == 4);
        AppHost.idle();
        View favourites = row(5);
        assertEquals("我的收藏", text(favourites, R.id.hc_tv));
        assertEquals(List.of("内网", "新", "图书馆"), texts(child(favourites, R.id.hc_rv, 0)));
        assertEquals(List.of("校历"), texts(child(favourites, R.id.hc_rv, 1)));
        assertEquals(List.of("成绩查询"), texts(child(favourites, R.id.hc_rv, 2)));
        // Position 4, after the favourites, is the add tile.
        assertEquals(List.of("去添加"), texts(child(favourites, R.id.hc_rv, 4)));
        assertEquals("学习", LitePal.where("applicationCode=?", "library").findFirst(CollectApplicationListLitePal.class).getItemizeName());

        // a web application: its page in the app, at the server's address
        child(favourites, R.id.hc_rv, 0).performClick();
        // The web application's address carries the user's openId and the application's code as
        // query parameters.
        assertEquals("http://campus.example/library/index.html?openId=op-20230001&applicationCode=library", AppHost.started(X5WebActivity.class).getStringExtra("url"));

        List<Object> posted = new ArrayList<>();
        // Subscribed only around the click, so the list holds only what the add tile posts.
        Disposable d = RxBus.getDefault().toObservable(String.class).subscribe(posted::add);
        child(favourites, R.id.hc_rv, 4).performClick();
        d.dispose();
        assertEquals(List.of("添加收藏"), posted);

        // The card's header link routes to the favourites screen.
        favourites.findViewById(R.id.hc_ctv).performClick();
        AppHost.idle();
        assertRouted("/model_mine/CollectServerActivity");
    }

    @Test
    public void quickFunctionTilesOpenTheirApplications() {
        open("20230001", "Campus2024");
        View quick = row(41);
        RecyclerView grid = quick.findViewById(R.id.servers_rv);
        // Two quick tiles are served.
        assertEquals(2, grid.getAdapter().getItemCount());
        View tile = child(quick, R.id.servers_rv, 1);
        // two tiles are 96dp high
        assertEquals(96, Math.round(tile.findViewById(R.id.ihc_drl).getLayoutParams().height
                / tile.getResources().getDisplayMetrics().density));
        tile.performClick();
        AppHost.idle();
        assertRouted("/model_micro_application/OfficePhoneActivity");
        // The tap is logged on the server by account and application code.
        waitUntil("the access log", () -> MainEndpoints.accessLog(screen.server).contains("20230001 phone"));
    }

    @Test
    public void calendarCardShowsTodaysActionsAndOpensTheCalendar() {
        open("20230001", "Campus2024");
        View calendar = row(7);
        assertEquals("校历日程", text(calendar, R.id.ho_title));
        // The card's date line is today's date as year/month/day.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), text(calendar, R.id.ho_ctv));
        // The school calendar's entries for today, counted before the personal action is added.
        int school = ((RecyclerView) calendar.findViewById(R.id.ho_calendar_rv)).getAdapter().getItemCount();

        // a personal action saved for today, as the personal-affairs screen saves it, then the bus
        // string the page reloads its calendar on
        Map<String, Object> params = RequestParams.getInstance().getRequestParams();
        params.put("personalActivityContent", "图书馆三楼复习");
        params.put("personalActivityDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        params.put("userCode", "20230001");
        params.put("userCareer", "STUDENT");
        IdeaApi.getApiService().saveCalendarPersonalActivity(RequestParams.getInstance()
                .signParams(params, "/generalservice/calendarPersonalActivity")).blockingFirst();
        RxBus.getDefault().post("刷新校历数据");
        // One entry more than before means the personal action was loaded.
        waitUntil("the personal action", () -> ((RecyclerView) row(7).findViewById(R.id.ho_calendar_rv)).getAdapter().getItemCount() == school + 1);
        AppHost.idle();

        calendar = row(7);
        // With entries to show, the empty layout is hidden.
        assertEquals(View.GONE, calendar.findViewById(R.id.wd_no_message_ll).getVisibility());
        // a personal action shows the fixed label and its text
        assertEquals(List.of("个人日程", "图书馆三楼复习"), texts(child(calendar, R.id.ho_calendar_rv, school)));

        // The personal action follows the school entries, at index school.
        child(calendar, R.id.ho_calendar_rv, school).performClick();
        AppHost.idle();
        assertRouted("/model_micro_application/CalendarActivity");
    }

    @Test
    public void timetableCardAsTheCodeBuildsIt() {
        open("20230001", "Campus2024");
        View timetable = row(6);
        assertEquals("今日课表", text(timetable, R.id.ho_title));
        // The heading text gives the week number and the course count.
        assertEquals("第20周 共4门课程", text(timetable, R.id.ho_ctv));
        // The list has ten rows.
        assertEquals(10, ((RecyclerView) timetable.findViewById(R.id.ho_rv)).getAdapter().getItemCount());
    }
}
