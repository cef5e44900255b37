/*
 * A singleton that upserts calendar rows through LitePal. Each method queries for rows matching a
 * key. If any match, it rewrites all of them with LitePal.updateAll and a ContentValues of the new
 * values; otherwise it fills a new entity and saves it. The keys are the year, month and day for
 * saveCalendar, a fixed number of "1" for saveCheckDay, and the date string for the two
 * week-number methods, which write to separate tables.
 */
package com.syneren.librarybase.sqlite.litepal.store;

import android.content.ContentValues;

import com.syneren.librarybase.sqlite.litepal.calendar.CalendarLitePal;
import com.syneren.librarybase.sqlite.litepal.calendar.CheckDayCalendarLitePal;
import com.syneren.librarybase.sqlite.litepal.calendar.WeekNumCalendarHolidayLitePal;
import com.syneren.librarybase.sqlite.litepal.calendar.WeekNumCalendarLitePal;

import org.litepal.LitePal;

import java.util.List;

public class CalendarSaver {
    /**
     * Created eagerly when the class loads; the private constructor below keeps this the only
     * instance.
     */
    private static final CalendarSaver instance = new CalendarSaver();

    private CalendarSaver() {
    }

    public static CalendarSaver getInstance() {
        return instance;
    }

    /**
     * All values are stored as strings. If several rows share the same year, month and day, the
     * update branch rewrites every one of them.
     */
    public void saveCalendar(String year, String month, String day, String action_origin1, String action_origin2, String single_action_name, String time) {
        List<CalendarLitePal> temp = LitePal.where("year=? and month=? and day=?", year, month, day).find(CalendarLitePal.class);
        if (temp.size() > 0) {
            ContentValues values = new ContentValues();
            values.put("year", year);
            values.put("month", month);
            values.put("day", day);
            values.put("time", time);
            values.put("action_origin1", action_origin1);
            values.put("action_origin2", action_origin2);
            values.put("single_action_name", single_action_name);
            // Year, month and day are written back with the same values they were matched on. Only
            // time, the two action origins and single_action_name actually change.
            LitePal.updateAll(CalendarLitePal.class, values, "year=? and month=? and day=?", year, month, day);
        } else {
            CalendarLitePal calendars = new CalendarLitePal();
            calendars.setYear(year);
            calendars.setMonth(month);
            calendars.setDay(day);
            calendars.setAction_origin1(action_origin1);
            calendars.setAction_origin2(action_origin2);
            calendars.setSingle_action_name(single_action_name);
            // Concatenating with "" stores the text "null" when time is null, while the update
            // branch above puts time as given.
            calendars.setTime(time + "");
            calendars.save();
        }
    }

    /**
     * Keeps a single stored day. The new row is tagged with number "1", so the "number=1" filter
     * finds it on later calls, and each later call overwrites its year, month and day.
     */
    public void saveCheckDay(String year, String month, String day) {
        List<CheckDayCalendarLitePal> temp = LitePal.where("number=1").find(CheckDayCalendarLitePal.class);
        if (temp.size() > 0) {
            ContentValues values = new ContentValues();
            values.put("year", year);
            values.put("month", month);
            values.put("day", day);
            LitePal.updateAll(CheckDayCalendarLitePal.class, values, "number=1");
        } else {
            CheckDayCalendarLitePal calendars = new CheckDayCalendarLitePal();
            calendars.setYear(year);
            calendars.setMonth(month);
            calendars.setDay(day);
            calendars.setNumber("1");
            calendars.save();
        }
    }

    /**
     * Keyed on date alone. Date is left out of the update values because it is the match
     * condition, so only year, month, day, week and isholiday change.
     */
    public void saveWeekNum(String year, String month, String day, String date, String week, String isholiday) {
        List<WeekNumCalendarLitePal> temp = LitePal.where("date=?", date).find(WeekNumCalendarLitePal.class);
        if (temp.size() > 0) {
            ContentValues values = new ContentValues();
            values.put("year", year);
            values.put("month", month);
            values.put("day", day);
            values.put("week", week);
            values.put("isholiday", isholiday);
            LitePal.updateAll(WeekNumCalendarLitePal.class, values, "date=?", date);
        } else {
            WeekNumCalendarLitePal calendars = new WeekNumCalendarLitePal();
            calendars.setDate(date);
            calendars.setDay(day);
            calendars.setIsholiday(isholiday);
            calendars.setMonth(month);
            calendars.setWeek(week);
            calendars.setYear(year);
            calendars.save();
        }
    }

    /**
     * Same logic as saveWeekNum but against WeekNumCalendarHolidayLitePal, so the same date can
     * have separate entries in both tables.
     */
    public void saveWeekNumHoliday(String year, String month, String day, String date, String week, String isholiday) {
        List<WeekNumCalendarHolidayLitePal> temp = LitePal.where("date=?", date).find(WeekNumCalendarHolidayLitePal.class);
        if (temp.size() > 0) {
            ContentValues values = new ContentValues();
            values.put("year", year);
            values.put("month", month);
            values.put("day", day);
            values.put("week", week);
            values.put("isholiday", isholiday);
            LitePal.updateAll(WeekNumCalendarHolidayLitePal.class, values, "date=?", date);
        } else {
            WeekNumCalendarHolidayLitePal calendars = new WeekNumCalendarHolidayLitePal();
            calendars.setDate(date);
            calendars.setDay(day);
            calendars.setIsholiday(isholiday);
            calendars.setMonth(month);
            calendars.setWeek(week);
            calendars.setYear(year);
            calendars.save();
        }
    }

}
