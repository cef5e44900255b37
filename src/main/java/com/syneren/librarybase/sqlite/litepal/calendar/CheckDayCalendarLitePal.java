/*
 * LitePal row remembering one chosen date as year, month and day text, plus a number field that
 * tags the row.
 */
package com.syneren.librarybase.sqlite.litepal.calendar;

import org.litepal.crud.LitePalSupport;

/**
 * The day chosen on the school calendar: one row, number "1" (CalendarSaver.saveCheckDay).
 */
public class CheckDayCalendarLitePal extends LitePalSupport {
    private String year;
    private String month;
    private String day;
    /**
     * Text, not int, so a lookup must pass the string form, and a where clause on number matches
     * by string value.
     */
    private String number;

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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
