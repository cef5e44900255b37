/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp string into a short Chinese relative description:
 * minutes ago, just now, today/yesterday/tomorrow with a time, or a plain date. formatTimestamp
 * parses the string, then uses the android.icu Calendar path on API 24 and above and a
 * string-slicing path on older releases. Both paths compare against the device clock at call time.
 * Parse failures are printed and yield an empty string.
 */
package com.syneren.librarybase.util;

import android.annotation.SuppressLint;
import android.icu.util.Calendar;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
@SuppressWarnings({"UnnecessaryLocalVariable", "UnnecessaryLocalVariableJS"})
public class DateFormatter {
    private DateFormatter() {
    }

    private static final DateFormatter instance = new DateFormatter();

    public static DateFormatter getInstance() {
        return instance;
    }

    /**
     * 字符串时间转相对时间描述
     */
    public String formatTimestamp(String s) {
        //带短横的，可用格式yyyy-MM-dd HH:mm:ss
        String dateFormatter = "";
        // Parsing uses the device's default time zone; a null or malformed input throws inside the
        // try and leaves the result empty.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date parse = sdf.parse(s);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dateFormatter = formatRelative(parse.getTime());
            } else {
                dateFormatter = formatLegacyRelative(parse);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateFormatter;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private String formatRelative(long l) {
        Calendar curCalendar = Calendar.getInstance();
        Calendar beforeCalendar = Calendar.getInstance();
        beforeCalendar.setTimeInMillis(l);
        int curYear = curCalendar.get(Calendar.YEAR);
        int beforeYear = beforeCalendar.get(Calendar.YEAR);

        final String outPattern;
        final String desPattern;
        if (curYear == beforeYear) {
            int curDay = curCalendar.get(Calendar.DAY_OF_YEAR);
            int beforeDay = beforeCalendar.get(Calendar.DAY_OF_YEAR);
            // Day-of-year differences are compared only within one calendar year; a date in
            // another year always gets the full pattern. For example, today being day 45 and the
            // date being day 44 gives i = 1, labeled "昨天".
            int i = curDay - beforeDay;
            switch (i) {
                case 0:
                    desPattern = "今天";
                    break;
                case 1:
                    desPattern = "昨天";
                    break;
                case -1:
                    desPattern = "明天";
                    break;
                default:
                    desPattern = "";
                    break;
            }
            // A labeled day shows only the clock time after its label, while an unlabeled day in
            // the same year shows month and day.
            outPattern = desPattern.length() == 0 ? "MM-dd HH:mm" : "HH:mm";
        } else {
            desPattern = "";
            outPattern = "yyyy-MM-dd HH:mm:ss";
        }

        SimpleDateFormat outFormat = new SimpleDateFormat(outPattern, Locale.getDefault());

        long current = System.currentTimeMillis();
        long diff = current - l;
        // Elapsed time is split into whole days, remaining hours and remaining minutes; for
        // example, a 90-minute diff gives days 0, hours 1, mins 30.
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff / (60 * 60 * 1000) - days * 24);
        long mins = (diff / (60 * 1000) - days * 24 * 60 - hours * 60);


        String callTwo;
        // Only gaps under one hour get the minutes-ago text, and gaps under one minute give "刚刚".
        // A time more than a minute in the future makes mins negative, so it skips both and is
        // formatted with its label.
        if (days <= 0 && mins > 0 && hours <= 0) {
            return mins + "分钟前";
        } else if (days <= 0 && mins == 0 && hours <= 0) {
            return "刚刚";
        } else {
            callTwo = outFormat.format(beforeCalendar.getTime());
        }
        if (!TextUtils.isEmpty(desPattern)) {
            // For example, a time three hours ago today comes out as "今天 14:30".
            callTwo = desPattern + " " + callTwo;
        }
        return callTwo;
    }

    private String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    // Reads fields at fixed offsets of the formatted string: month at 5–7, day at 8–10, hour at
    // 11–13, minute at 14–16. This path never shows a year.
    private String formatLegacyRelative(Date date) {
        String timeString = formatDate(date);
        Long timeLong = Long.parseLong(timeString.substring(0, 4));
        int month = Integer.parseInt(timeString.substring(5, 7));
        int day = Integer.parseInt(timeString.substring(8, 10));
        String hour = timeString.substring(11, 13);
        String minute = timeString.substring(14, 16);
        long times = date.getTime();
        long currentTimes = System.currentTimeMillis();


        String time = formatDate(new Date(currentTimes));
        int cuurentDay = Integer.parseInt(time.substring(8, 10));
        int cuurentMonth = Integer.parseInt(time.substring(5, 7));
        long callTime = currentTimes - times;
        long day1 = callTime / (1000 * 60 * 60 * 24);
        long hour1 = (callTime / (60 * 60 * 1000) - day1 * 24);
        long min = ((callTime / (60 * 1000)) - day1 * 24 * 60 - hour1 * 60);
        long s = (callTime / 1000 - day1 * 24 * 60 * 60 - hour1 * 60 * 60 - min * 60);

        String callTwo;
        // Gaps of 24 to under 48 hours are labeled yesterday by elapsed time alone; 48 hours or
        // more show month-day and time.
        if (day1 > 0) {
            if (day1 < 2) {
                callTwo = "昨天" + " " + hour + ":" + minute;
            } else {
                callTwo = timeString.substring(5, 7) + "-" + timeString.substring(8, 10) + " " + hour + ":" + minute;
            }
        } else if (hour1 > 0) {
            // Within the last day, the calendar day or month decides the label. For example, 23:00
            // on the 10th viewed at 02:00 on the 11th gives hour1 3 and day 10 < 11, so "昨天
            // 23:00". The 31st viewed on the 1st is caught by the month check.
            if (day < cuurentDay) {
                callTwo = "昨天" + " " + hour + ":" + minute;
            } else {
                if (month != cuurentMonth) {
                    callTwo = "昨天" + " " + hour + ":" + minute;
                } else {
                    callTwo = "今天" + " " + hour + ":" + minute;
                }
            }
        } else if (min > 0) {
            callTwo = min + "分钟前";
        } else {
            callTwo = "刚刚";
        }
        return callTwo;
    }
}
