package com.syneren.model_micro_application.calendarview.utils;

import com.syneren.model_micro_application.calendarview.bean.DateBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Dates of the month grid: six weeks of seven days, each week starting on Monday.
 */
public class CalendarUtil {

    /** Today as {year, month, day}, month from 1. */
    public static int[] getCurrentDate() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * The 42 cells of a month (month from 1): the days of the month before that fill its first
     * week, the month's days, then days of the next month. The map may carry "year", "month" and
     * "day" of a chosen date; it is not needed for the grid.
     */
    public static List<DateBean> getMonthDate(int year, int month, Map<String, String> map) {
        List<DateBean> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Calendar.DAY_OF_WEEK is Sunday=1 to Saturday=7: days before the month's first Monday-week start
        int lead = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < 42; i++) {
            int y = c.get(Calendar.YEAR);
            int m = c.get(Calendar.MONTH) + 1;
            int type = y * 12 + m < year * 12 + month ? DateBean.TYPE_LAST_MONTH
                    : y * 12 + m > year * 12 + month ? DateBean.TYPE_NEXT_MONTH : DateBean.TYPE_THIS_MONTH;
            list.add(new DateBean(new int[]{y, m, c.get(Calendar.DAY_OF_MONTH)}, type));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
