/*
 * LitePal row for one calendar day: year, month and day split into three text fields, plus two
 * origin fields, an action name and a time, all stored as given.
 */
package com.syneren.librarybase.sqlite.litepal.calendar;

import org.litepal.crud.LitePalSupport;

/**
 * One school-calendar day with its actions, from getCalendarMonthly (CalendarSaver.saveCalendar).
 */
public class CalendarLitePal extends LitePalSupport {
    /**
     * The date parts are text, so a query must match the stored form exactly: "3" and "03" are
     * different months to a string comparison, and ordering by month as text puts "10" before "9".
     */
    private String year;
    private String month;
    private String day;
    private String action_origin1;
    private String action_origin2;
    private String single_action_name;
    /**
     * Stored as text without parsing; null when not set.
     */
    private String time;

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

    public String getAction_origin1() {
        return action_origin1;
    }

    public void setAction_origin1(String action_origin1) {
        this.action_origin1 = action_origin1;
    }

    public String getAction_origin2() {
        return action_origin2;
    }

    public void setAction_origin2(String action_origin2) {
        this.action_origin2 = action_origin2;
    }

    public String getSingle_action_name() {
        return single_action_name;
    }

    public void setSingle_action_name(String single_action_name) {
        this.single_action_name = single_action_name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
