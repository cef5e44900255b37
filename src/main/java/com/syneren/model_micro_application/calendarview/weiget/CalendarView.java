/*
 * Builds its whole grid in code: a header row of weekday names, then six rows of seven TextViews
 * whose 42 cells line up with the 42 DateBeans CalendarUtil returns for a month. Pages are
 * numbered as months after startDate. The setters only store values; init reads them to compute
 * the first page and draw it, and the view stays invisible until show. refresh redraws a page from
 * CalendarUtil plus that month's CalendarLitePal rows, and both page turns and day taps go through
 * it before the listeners are told.
 */
package com.syneren.model_micro_application.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syneren.librarybase.sqlite.litepal.calendar.CalendarLitePal;
import com.syneren.model_micro_application.calendarview.bean.DateBean;
import com.syneren.model_micro_application.calendarview.utils.CalendarUtil;

import org.litepal.LitePal;

import java.util.HashMap;
import java.util.List;

/**
 * Month view of the school calendar: a row of weekday names over six weeks of seven days (Monday
 * first). Pages are months counted from the start date; a day of the shown month is chosen by a
 * tap, and each day shows the action name stored for it in CalendarLitePal.
 */
public class CalendarView extends LinearLayout {
    /**
     * Monday first, matching the week start of CalendarUtil's grid.
     */
    private static final String[] WEEK_NAMES = {"一", "二", "三", "四", "五", "六", "日"};
    private static final int CHOSEN_COLOR = Color.parseColor("#0A82E6");

    /** The page shown: months since the start month. */
    public int currentPosition;
    /**
     * Default range, as {year, month}, used when setStartEndDate is not called.
     */
    private int[] startDate = {2017, 1};
    private int[] endDate = {2025, 12};
    private int[] initDate;
    /**
     * The chosen day as {year, month, day}, or null while none is chosen.
     */
    private int[] singleDate;
    /**
     * Cell index is row*7+column, the same index as the cell's DateBean in dates.
     */
    private final TextView[] dayViews = new TextView[42];
    private List<DateBean> dates;
    private OnPagerChangeListener pagerChangeListener;
    private OnSingleChooseListener singleChooseListener;

    public interface OnPagerChangeListener {
        void onPagerChanged(int[] date);
    }

    public interface OnSingleChooseListener {
        void onSingleChoose(View view, DateBean date);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(INVISIBLE);
        LinearLayout names = new LinearLayout(context);
        for (String name : WEEK_NAMES) {
            names.addView(cell(name), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(names);
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int column = 0; column < 7; column++) {
                TextView day = cell("");
                int index = row * 7 + column;
                // index is captured per cell, so a click maps straight to dates.get(index) of the
                // page drawn last.
                day.setOnClickListener(v -> choose(index));
                dayViews[index] = day;
                week.addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(week);
        }
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    /** Start and end month, "year.month". */
    public CalendarView setStartEndDate(String start, String end) {
        startDate = parse(start);
        endDate = parse(end);
        return this;
    }

    /** The month shown first, "year.month". */
    public CalendarView setInitDate(String date) {
        initDate = parse(date);
        return this;
    }

    /** The day chosen first, "year.month.day". */
    public CalendarView setSingleDate(String date) {
        singleDate = parse(date);
        return this;
    }

    public void init() {
        int[] first = initDate != null ? initDate : CalendarUtil.getCurrentDate();
        // E.g. start 2017.1 and first month 2019.3 give (2019-2017)*12 + 3 - 1 = 26.
        currentPosition = (first[0] - startDate[0]) * 12 + first[1] - startDate[1];
        refresh(currentPosition);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void nextMonth() {
        // The last page is the end month's offset: for 2017.1 to 2025.12 it is 8*12 + 11 = 107; at
        // that page a call does nothing.
        if (currentPosition < (endDate[0] - startDate[0]) * 12 + endDate[1] - startDate[1]) {
            turnTo(currentPosition + 1);
        }
    }

    public void lastMonth() {
        // Page 0 is the start month, so the calendar does not turn back past it.
        if (currentPosition > 0) {
            turnTo(currentPosition - 1);
        }
    }

    private void turnTo(int position) {
        refresh(position);
        if (pagerChangeListener != null) {
            int[] month = month(position);
            // The listener gets the chosen day when it lies in the new month, otherwise day 1;
            // e.g. with 2019.3.15 chosen, turning to 2019.3 reports {2019, 3, 15} and turning to
            // 2019.4 reports {2019, 4, 1}.
            boolean chosenHere = singleDate != null && singleDate[0] == month[0] && singleDate[1] == month[1];
            pagerChangeListener.onPagerChanged(new int[]{month[0], month[1], chosenHere ? singleDate[2] : 1});
        }
    }

    /** Draws the month of that page, with the stored action names and the chosen day. */
    public void refresh(int position) {
        currentPosition = position;
        int[] month = month(position);
        // The map is not needed for the grid, so an empty one is passed.
        dates = CalendarUtil.getMonthDate(month[0], month[1], new HashMap<>());
        HashMap<String, String> names = new HashMap<>();
        // Year and month go in as strings; names are keyed by the stored day text, and the lookup
        // below uses the day number as text, e.g. "5", so stored days must use that form to match.
        for (CalendarLitePal day : LitePal.where("year=? and month=?", month[0] + "", month[1] + "").find(CalendarLitePal.class)) {
            names.put(day.getDay(), day.getSingle_action_name());
        }
        for (int i = 0; i < 42; i++) {
            int[] solar = dates.get(i).getSolar();
            boolean thisMonth = dates.get(i).getType() == DateBean.TYPE_THIS_MONTH;
            // Only days of the shown month get an action name; the leading and trailing days of
            // other months show just their number.
            String name = thisMonth ? names.get(solar[2] + "") : null;
            // A day with a name shows two lines, the number then the name; a missing or empty name
            // leaves just the number.
            dayViews[i].setText(name == null || name.isEmpty() ? solar[2] + "" : solar[2] + "\n" + name);
            // The match uses year, month and day, so the same day number in another month is not
            // highlighted.
            boolean chosen = thisMonth && singleDate != null && singleDate[0] == solar[0] && singleDate[1] == solar[1] && singleDate[2] == solar[2];
            dayViews[i].setTextColor(chosen ? Color.WHITE : thisMonth ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
            dayViews[i].setBackgroundColor(chosen ? CHOSEN_COLOR : Color.TRANSPARENT);
        }
    }

    private void choose(int index) {
        DateBean date = dates.get(index);
        // Taps on days of the month before or after are ignored, and the page does not turn.
        if (date.getType() != DateBean.TYPE_THIS_MONTH) {
            return;
        }
        singleDate = date.getSolar();
        // Redrawing moves the highlight from the old chosen day to this one before the listener
        // runs.
        refresh(currentPosition);
        if (singleChooseListener != null) {
            singleChooseListener.onSingleChoose(dayViews[index], date);
        }
    }

    private int[] month(int position) {
        // Counts months from year 0: start 2017.1 and position 26 give 2017*12 + 0 + 26 = 24230,
        // so year 24230/12 = 2019 and month 24230%12 + 1 = 3.
        int months = startDate[0] * 12 + startDate[1] - 1 + position;
        return new int[]{months / 12, months % 12 + 1};
    }

    private static int[] parse(String date) {
        // Splits on literal dots, e.g. "2019.3.15" gives {2019, 3, 15}; a part that is not a
        // number throws NumberFormatException.
        String[] parts = date.split("\\.");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Integer.parseInt(parts[i]);
        }
        return values;
    }

    /**
     * Only nextMonth and lastMonth notify it; init and a direct refresh do not.
     */
    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        this.pagerChangeListener = listener;
    }

    /**
     * Told after a tap on a day of the shown month, once the grid already shows the new choice.
     */
    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        this.singleChooseListener = listener;
    }
}
