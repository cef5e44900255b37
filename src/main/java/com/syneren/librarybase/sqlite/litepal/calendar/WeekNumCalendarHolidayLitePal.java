/*
 * LitePal row with the same six text fields as WeekNumCalendarLitePal. Being a separate class
 * gives it its own table, so holiday rows and week-number rows never mix in one query.
 */
package com.syneren.librarybase.sqlite.litepal.calendar;

import org.litepal.crud.LitePalSupport;

/**
 * The holiday name of a calendar row's first day, keyed by date (CalendarSaver.saveWeekNumHoliday).
 */
public class WeekNumCalendarHolidayLitePal extends LitePalSupport {
    private String year;
    private String month;
    private String day;
    /**
     * date sits beside year, month and day. Nothing here keeps them in step, so whoever saves the
     * row must write all four together.
     */
    private String date;
    private String week;
    private String isholiday;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getIsholiday() {
        return isholiday;
    }

    public void setIsholiday(String isholiday) {
        this.isholiday = isholiday;
    }
}
