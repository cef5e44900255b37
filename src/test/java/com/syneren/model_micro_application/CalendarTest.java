package com.syneren.model_micro_application;

import static com.syneren.model_micro_application.MicroScreens.findText;
import static com.syneren.model_micro_application.MicroScreens.screen;
import static com.syneren.model_micro_application.MicroScreens.tap;
import static com.syneren.model_micro_application.MicroScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syneren.librarybase.sqlite.litepal.calendar.CheckDayCalendarLitePal;
import com.syneren.librarybase.view.SwipeMenuLayout;
import com.syneren.model_micro_application.activity.CalendarActivity;
import com.syneren.model_micro_application.activity.PersonalAffairsActivity;
import com.syneren.model_micro_application.activity.PersonalAffairsDetailActivity;
import com.syneren.model_micro_application.calendarview.weiget.CalendarView;
import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;

/**
 * The school calendar: adding, viewing and deleting an event, swipe-deleting a personal one; opened as the
 * route /model_micro_application/CalendarActivity (the home calendar card's and the applications'
 * way). The server's term, holiday and events lie around the current month (micro.json: day
 * offsets from its first day): a sports meeting on days 5-6, exams on days 8-10, the term ending
 * on day 10 and the winter holiday from day 11.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CalendarTest {
    private static final LocalDate FIRST = LocalDate.now().withDayOfMonth(1);

    /** The server is up before the app starts: the app's start caches the teaching weeks. */
    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    @Before
    public void signIn() {
        MicroScreens.reset();
        AppHost.signIn("20230001", "Campus2024");
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    private static CalendarActivity openCalendar() {
        CalendarActivity calendar = MicroScreens.openRoute("/model_micro_application/CalendarActivity", "校历", CalendarActivity.class);
        CalendarView month = calendar.findViewById(R.id.calendar);
        waitUntil("the month shows its stored events", () -> month.isShown() && findText(month, "5\n校运动会") != null);
        return calendar;
    }

    /** Taps a day of the shown month and waits for its events. */
    private static void chooseDay(CalendarActivity calendar, String cell, String event) {
        tap(findText(calendar.findViewById(R.id.calendar), cell));
        waitUntil("the day's events are listed", () -> screen(calendar).contains(event));
    }

    /** The title bar's action opens the form for the chosen day; the saved event shows on that day. */
    private static void addEvent(CalendarActivity calendar, String content) {
        TextView add = findTitleAction(calendar);
        tap(add);
        PersonalAffairsActivity form = MicroScreens.start(PersonalAffairsActivity.class);
        form.binding.personalAffairsEd.setText(content);
        tap(form.binding.personalAffairsBtn);
        waitUntil("the form closes after saving", form::isFinishing);
        MicroScreens.settle();
        waitUntil("the event shows on the day", () -> screen(calendar).contains("个人日程"));
    }

    private static TextView findTitleAction(CalendarActivity calendar) {
        return findByDescription(calendar.binding.title, "添加");
    }

    private static TextView findByDescription(View root, String description) {
        if (root instanceof TextView && description.contentEquals(root.getContentDescription() == null ? "" : root.getContentDescription())) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView found = findByDescription(((android.view.ViewGroup) root).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean toastShown(String text) {
        return ShadowToast.showedToast(text);
    }

    /** The month with its events and week labels; a tapped day lists its events and is kept. */
    @Test
    public void monthWithWeekLabelsAndTheChosenDaysEvents() {
        CalendarActivity calendar = openCalendar();
        String text = screen(calendar);
        assertTrue(text, text.startsWith("校历\n上月\n" + FIRST.getYear() + "年" + FIRST.getMonthValue() + "月\n下月\n"));
        assertTrue(text, text.contains("一\n二\n三\n四\n五\n六\n日\n"));
        // the first row's teaching week, counted in whole weeks from the Monday of the term's first week
        LocalDate termWeek = FIRST.minusDays(70).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        long week = ChronoUnit.WEEKS.between(termWeek, FIRST.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))) + 1;
        waitUntil("the week labels show", () -> (week + "").contentEquals(((TextView) calendar.findViewById(R.id.week_image1)).getText()));
        assertEquals("寒假", ((TextView) calendar.findViewById(R.id.week_image4)).getText().toString());

        chooseDay(calendar, "8\n期末考试", "各课程期末考试。");
        String day = FIRST.plusDays(7).toString();
        assertTrue(screen(calendar).contains("期末考试\n" + day + "~" + FIRST.plusDays(9) + " \n各课程期末考试。"));
        CheckDayCalendarLitePal kept = LitePal.findFirst(CheckDayCalendarLitePal.class);
        assertEquals(FIRST.getYear() + "-" + FIRST.getMonthValue() + "-8", kept.getYear() + "-" + kept.getMonth() + "-" + kept.getDay());

        chooseDay(calendar, "5\n校运动会", "全校田径运动会");
        assertFalse(screen(calendar).contains("各课程期末考试。"));

        // the month before: its title and its rows' teaching weeks
        LocalDate before = FIRST.minusMonths(1);
        tap(calendar.findViewById(R.id.last_month));
        waitUntil("the month before is shown", () -> screen(calendar).contains(before.getYear() + "年" + before.getMonthValue() + "月"));
        long firstWeek = ChronoUnit.WEEKS.between(termWeek, before.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))) + 1;
        waitUntil("its week labels show", () -> (firstWeek + "").contentEquals(((TextView) calendar.findViewById(R.id.week_image1)).getText()));
    }

    /** An event added on the chosen day opens to its time and text, and deleting it removes it from the day. */
    @Test
    public void addedEventOpensAndIsDeleted() {
        CalendarActivity calendar = openCalendar();
        chooseDay(calendar, "8\n期末考试", "各课程期末考试。");
        addEvent(calendar, "去图书馆还书");
        assertTrue(screen(calendar).contains("个人日程\n" + FIRST.plusDays(7) + "\n去图书馆还书"));
        assertTrue("the day is marked in the month", findText(calendar.findViewById(R.id.calendar), "8\n期末考试") != null);

        tap(findText(calendar.binding.rv, "去图书馆还书"));
        PersonalAffairsDetailActivity detail = MicroScreens.start(PersonalAffairsDetailActivity.class);
        waitUntil("the event's text shows", () -> "去图书馆还书".contentEquals(detail.binding.personalAffairsDetailContentText.getText()));
        assertTrue(detail.binding.personalAffairsDetailTimeText.getText().toString().startsWith(LocalDate.now().toString()));

        tap(detail.binding.personalAffairsDetailDeleteBtn);
        waitUntil("the detail closes after deleting", detail::isFinishing);
        MicroScreens.settle();
        waitUntil("the event is gone from the day", () -> !screen(calendar).contains("去图书馆还书"));
        assertTrue(screen(calendar).contains("各课程期末考试。"));
    }

    /** The event keeps its text as typed, plus and percent signs too. */
    @Test
    public void addedEventKeepsItsTextAsTyped() {
        CalendarActivity calendar = openCalendar();
        chooseDay(calendar, "8\n期末考试", "各课程期末考试。");
        addEvent(calendar, "C++复习 完成50%");
        assertTrue(screen(calendar), screen(calendar).contains("个人日程\n" + FIRST.plusDays(7) + "\nC++复习 完成50%"));
    }

    /** Empty or blank content is not sent. */
    @Test
    public void blankEventIsNotSaved() {
        CalendarActivity calendar = openCalendar();
        tap(findTitleAction(calendar));
        PersonalAffairsActivity form = MicroScreens.start(PersonalAffairsActivity.class);
        form.binding.personalAffairsEd.setText("   ");
        assertEquals("3/100", form.binding.personalAffairsText.getText().toString());
        long saves = AppHost.server().calls().stream().filter("POST /generalservice/calendarPersonalActivity"::equals).count();
        tap(form.binding.personalAffairsBtn);
        assertEquals("请输入点什么吧~", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(saves, AppHost.server().calls().stream().filter("POST /generalservice/calendarPersonalActivity"::equals).count());
    }

    /** A personal event's row swipes open to its delete; other events' rows do not swipe. */
    @Test
    public void swipeDeletesAPersonalEvent() {
        CalendarActivity calendar = openCalendar();
        chooseDay(calendar, "9\n期末考试", "各课程期末考试。");
        addEvent(calendar, "交实验报告");

        SwipeMenuLayout school = (SwipeMenuLayout) calendar.binding.rv.getLayoutManager().findViewByPosition(1);
        SwipeMenuLayout own = (SwipeMenuLayout) calendar.binding.rv.getLayoutManager().findViewByPosition(2);
        MicroScreens.swipeLeft(school);
        assertFalse("a school event does not swipe", school.isExpanded());
        MicroScreens.swipeLeft(own);
        assertTrue(own.isExpanded());

        own.findViewById(R.id.right).performClick();
        waitUntil("the event is gone from the day", () -> !screen(calendar).contains("交实验报告"));
        assertTrue(toastShown("删除成功！"));
        assertTrue(screen(calendar).contains("各课程期末考试。"));
    }
}
