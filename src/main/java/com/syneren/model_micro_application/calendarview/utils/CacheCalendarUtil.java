/*
 * Builds a local cache of school-calendar data for the signed-in user. getCalendarMonthly fetches
 * per-day actions for a month range, then clears and refills the CalendarLitePal table on an io
 * thread. When it finishes, it posts a refresh message on EventBus and RxBus. getYearInfo fetches
 * teaching-year info, then rebuilds the week-number and holiday tables month by month through
 * getWeek and getWeekIsHoliday. Both paths parse dates with simplify, which writes into the shared
 * dateMap field, so each result must be read before the next call.
 */
package com.syneren.model_micro_application.calendarview.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import com.blankj.utilcode.util.TimeUtils;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.micro_application.calendar.CalendarMonthlyEntity;
import com.syneren.librarybase.net.entity.micro_application.calendar.YearInfoEntity;
import com.syneren.librarybase.sqlite.litepal.store.CalendarSaver;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.librarybase.sqlite.litepal.calendar.CalendarLitePal;
import com.syneren.librarybase.sqlite.litepal.calendar.WeekNumCalendarHolidayLitePal;
import com.syneren.librarybase.sqlite.litepal.calendar.WeekNumCalendarLitePal;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.ToastUtil;
import com.syneren.model_micro_application.calendarview.bean.DateBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CacheCalendarUtil {
    /**
     * How many years after startYear the getYearInfo request covers: with startYear 2023 it asks
     * for "2023-2027".
     */
    private int numberOfYears = 4;
    /**
     * Size of the month grid read from CalendarUtil.getMonthDate: six rows of seven cells, so row
     * i starts at index i * COLUMN.
     */
    private int ROW,COLUMN;
    private int thisYear;
    /**
     * Set once in the constructor to the year before and after the current year, so they do not
     * roll over while the object lives.
     */
    private int startYear,endYear;
    /**
     * Used only to show toasts from request callbacks.
     */
    private Context context;
    /**
     * Shared, reused result of simplify; every call overwrites the same three keys and returns
     * this same map.
     */
    private Map<String,String> dateMap=new HashMap<>();

    /**
     * Fixes the grid size and the year window from the device clock at construction, e.g. thisYear
     * 2024 gives startYear 2023 and endYear 2025.
     */
    public CacheCalendarUtil(Context context) {
        this.context = context;
        this.ROW=6;
        this.COLUMN=7;
        Calendar c= Calendar.getInstance();
        thisYear=c.get(Calendar.YEAR);
        startYear=thisYear-1;
        endYear=thisYear+1;
    }

    /**
     * Both bounds are exclusive: a time equal to startTime or endTime returns false.
     */
    public static boolean belongCalendar(Date nowTime,Date startTime, Date endTime) {
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);
        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);
        return date.after(begin) && date.before(end);
    }

    /**
     * Counts calendar months from beginTime to endTime inclusive, ignoring days. For example,
     * 2023-09-04 to 2024-01-14 gives (0 - 8) + 1 * 12 = 4, then 4 + 1 = 5 months (Sep to Jan). If
     * the first parse fails, the result is 1.
     */
    private int getDifferMonth(String beginTime,String endTime) {
        //定义返回值
        int monthday = 0, yearday = 0;
        try {
            SimpleDateFormat myFmt=new SimpleDateFormat("yyyy-MM-dd");
            Calendar beignCal=Calendar.getInstance();
            Calendar endCal =Calendar.getInstance();
            beignCal.setTime(myFmt.parse(beginTime));
            endCal.setTime(myFmt.parse(endTime));

            int beginMonth=beignCal.get(Calendar.MONTH);
            int endMonth=endCal.get(Calendar.MONTH);

            monthday=endMonth-beginMonth;
            int endYear=endCal.get(Calendar.YEAR);
            int beginYear=beignCal.get(Calendar.YEAR);

            int years=endYear-beginYear;
            // Each year between the two dates adds 12, which corrects a negative month difference
            // across a year end.
            monthday=monthday+years*12;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //返回的是相隔的月数（含首月）
        return Math.abs(monthday+yearday)+1;
    }

    /**
     * 根据开始日期、结束日期，获取最大周数
     *
     * @param startTime (String)
     * @param endTime   (String)
     * @return (int)周数
     */
    private int getMaxWeekNum(String startTime, String endTime) {
        int week=0;
        // Both times must be in "yyyy-MM-dd HH:mm:ss"; adding 1 makes the end day count, so a
        // Monday-to-Sunday span gives 7 days.
        long days = TimeUtils.getTimeSpan(endTime, startTime, 86400000)+1;
        if (days % 7 == 0) {
            week=(int) (days / 7);
        } else {
            // days / 7 is integer division, so ceil has no effect and this is floor plus one: 10
            // days gives 1 + 1 = 2 weeks.
            week=(int) (Math.ceil(days / 7) + 1);
        }
        return week;
    }

    /**
     * 根据给定日期获取学年周次，设置和获取学年周次
     * @param year
     * @param startTime
     * @param beginTemYearBean
     */
    private void getWeek(String year,String startTime,YearInfoEntity.ContentBean.TeachYearInfoListBean.SemesterInfoBean beginTemYearBean) {
        int num = 0;
        String beginWeek = "";
        String beginYear=beginTemYearBean.getStartDate() + " 00:00:00";
        String endYear=beginTemYearBean.getEndDate() + " 00:00:00";
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so subtracting 2 gives days since
        // Monday (Monday 0, Saturday 5). Sunday gives -1 and becomes 6 below.
        int week = getWeek(beginYear) - 2;//给定时间是第几天,星期日弄到星期一去了
        if (week < 0) {//表示是星期日
            week = 6;
        }
        // Steps back to the Monday of the week the semester starts in; the int product is at most
        // 6 * 86,400,000, which fits in an int.
        long beginTime = TimeUtils.string2Millis(beginYear) - week * 24 * 60 * 60 * 1000;
        beginWeek = TimeUtils.date2String(TimeUtils.millis2Date(beginTime));
        // Weeks from that Monday to the semester end date, used as the upper bound for stored week
        // numbers.
        int maxWeek = getMaxWeekNum(beginWeek, endYear);
        // startTime carries the month number here, so the grid is for the given year and month.
        List<DateBean> list = CalendarUtil.getMonthDate(Integer.parseInt(year), Integer.parseInt(startTime), new HashMap<>());
        // Only the first cell of each grid row is looked at, so one week number is stored per
        // displayed row.
        for(int i=0;i<ROW;i++) {
            int xCount = i * COLUMN;
            String dateData =  list.get(xCount).getSolar()[0] + "-" + list.get(xCount).getSolar()[1] + "-" + list.get(xCount).getSolar()[2]+ " 00:00:00";
            long days = TimeUtils.getTimeSpan(dateData, beginWeek, 86400000) + 1;
            // Rows that start before the semester's Monday get no week number.
            if (isDateOneBigger(beginWeek, dateData)) {
                continue;
            }
            // Integer division again: a row starting on the semester's Monday gives days 1 and
            // week 1, and one starting 7 days later gives days 8 and week 2.
            num = (int) (Math.ceil(days / 7) + 1);
            if (num <= maxWeek) {
                // The row's first day is stored under its own year and day, but under the
                // requested month, together with the week number.
                CalendarSaver.getInstance().saveWeekNum(list.get(xCount).getSolar()[0]+"",startTime,list.get(xCount).getSolar()[2]+"",dateData,num+"","true");
            }
        }
    }
    /**
     * 根据给定日期获取学年周次，设置和获取学年周次
     * @param year
     * @param startTime
     * @param beginTemYearBean
     */
    private void getWeekIsHoliday(String year,String startTime,YearInfoEntity.ContentBean.TeachYearInfoListBean.HolidayInfoBean beginTemYearBean) {
        int num = 0;
        String beginWeek = "";
        String beginYear=beginTemYearBean.getStartDate() + " 00:00:00";
        String endYear=beginTemYearBean.getEndDate() + " 00:00:00";
        // Same Monday alignment as in the semester version: the holiday start is moved back to its
        // week's Monday.
        int week = getWeek(beginYear) - 2;//给定时间是第几天,星期日弄到星期一去了
        if (week < 0) {//表示是星期日
            week = 6;
        }
        long beginTime = TimeUtils.string2Millis(beginYear) - week * 24 * 60 * 60 * 1000;
        beginWeek = TimeUtils.date2String(TimeUtils.millis2Date(beginTime));
        int maxWeek = getMaxWeekNum(beginWeek, endYear);
        List<DateBean> list = CalendarUtil.getMonthDate(Integer.parseInt(year), Integer.parseInt(startTime), new HashMap<>());
        for(int i=0;i<ROW;i++) {
            int xCount = i * COLUMN;
            String dateData =  list.get(xCount).getSolar()[0] + "-" + list.get(xCount).getSolar()[1] + "-" + list.get(xCount).getSolar()[2]+ " 00:00:00";
            long days = TimeUtils.getTimeSpan(dateData, beginWeek, 86400000) + 1;
            // Rows that start before the holiday's Monday are skipped.
            if (isDateOneBigger(beginWeek, dateData)) {
                continue;
            }
            // Week number is computed only to cut off rows after the holiday's last week; it is
            // not stored.
            num = (int) (Math.ceil(days / 7) + 1);
            if (num <= maxWeek) {
                // Instead of a week number, each matching row stores the holiday's name under that
                // row's first date.
                String holiday = beginTemYearBean.getHoliday();
                CalendarSaver.getInstance().saveWeekNumHoliday(list.get(xCount).getSolar()[0]+"",startTime,list.get(xCount).getSolar()[2]+"",dateData,holiday,"true");
            }
        }
    }

    /**
     * 比较日期的大小
     *
     * @param DATE1 (String)
     * @param DATE2 (String)
     * @return (boolean)
     */
    private boolean isDateOneBigger(String DATE1, String DATE2) {
        boolean isBigger = false;
        // Both strings must parse in this pattern, with a time part; equal times return false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(DATE1);
            dt2 = sdf.parse(DATE2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

    /**
     * Expects zero-padded "yyyy-MM-dd" and strips one leading zero from month and day:
     * "2024-03-05" gives year "2024", month "3", day "5". The values are returned as strings in
     * dateMap.
     */
    private Map<String,String> simplify(String time){
        int indexMonth = time.indexOf("-");
        int indexDay = time.lastIndexOf("-");
        int year=Integer.parseInt(time.substring(0,indexMonth));
        int month;
        if (time.substring(indexMonth+1,indexMonth+2).equals("0")){
            month=Integer.parseInt(time.substring(indexMonth+2,indexMonth+3));
        }else {
            month=Integer.parseInt(time.substring(indexMonth+1,indexMonth+3));
        }
        int day;
        if (time.substring(indexDay+1,indexDay+2).equals("0")){
            day=Integer.parseInt(time.substring(indexDay+2,indexDay+3));
        }else {
            day=Integer.parseInt(time.substring(indexDay+1,indexDay+3));
        }
        dateMap.put("year",year+"");
        dateMap.put("month",month+"");
        dateMap.put("day",day+"");
        return dateMap;
    }


    /**
     * startTime and endTime are day strings such as "2023-1-1"; only their year and month are
     * sent. With isMonth true, only the rows for the start month are replaced; otherwise the whole
     * table is replaced.
     */
    public void getCalendarMonthly(String startTime, String endTime, boolean isMonth) {
        //请求接口开始时间和结束时间
        final long longStartTime = TimeUtils.string2Millis(startTime + " 00:00:00");
        final long longEndTime = TimeUtils.string2Millis(endTime + " 00:00:00");
        // Reformats to zero-padded "yyyy-MM", e.g. "2023-1-1" becomes "2023-01", the form the
        // request and the later "-01" suffix need.
        final String startTimes = TimeUtils.date2String(TimeUtils.millis2Date(longStartTime), new SimpleDateFormat("yyyy-MM"));
        final String endTimes = TimeUtils.date2String(TimeUtils.millis2Date(longEndTime), new SimpleDateFormat("yyyy-MM"));
        Map<String, Object> map = RequestParams.getInstance().getRequestParams();
        map.put("yearMonthFrom", startTimes);
        map.put("yearMonthTo", endTimes);
        map.put("userCode", CurrentUserStore.getInstance().getCurrentUser().getStaffCode());
        map.put("userCareer", CurrentUserStore.getInstance().getCurrentUser().getUserType());
        // Parameters are signed together with the endpoint path before the call; the response
        // arrives on the main thread.
        IdeaApi.getApiService().getCalendarMonthly(RequestParams.getInstance().signParams(
                map, "/generalservice/calendarTeachYear/listTeachYearActionMonthly"))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<CalendarMonthlyEntity>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(CalendarMonthlyEntity calendarMonthlyEntity) {
                try {
                    // Moves the database work off the main thread by re-emitting the response on
                    // an io scheduler.
                    Observable.just(calendarMonthlyEntity).subscribeOn(Schedulers.io()).map((Function<CalendarMonthlyEntity, Boolean>) value -> {
                        // An empty content still posts the refresh message, so listeners reload
                        // even when nothing changed and no rows are deleted.
                        if (value.getContent() == null) {
                            EventBus.getDefault().post("刷新校历数据");
                            me.andy.mvvmhabit.bus.RxBus.getDefault().post("刷新校历数据");
                            return true;
                        }
                        String date;
                        String mode;
                        String longid;
                        String month;
                        String year;
                        String day;
                        if (isMonth){
                            // startTimes is zero-padded, so simplify can read it; the resulting
                            // unpadded year and month match how saveCalendar rows are written
                            // below.
                            date=startTimes+"-01";
                            String year1 = simplify(date).get("year");
                            String month1 = simplify(date).get("month");
                            LitePal.deleteAll(CalendarLitePal.class,"year=? and month=?",year1,month1);
                        }else {
                            // A full-range load wipes every cached day, including months outside
                            // the requested range.
                            LitePal.deleteAll(CalendarLitePal.class);
                        }


                        for(int i=0;i<value.getContent().getDateActionList().size();i++){
                            // The origin list holds the mode first and an optional id second; any
                            // other length stores both as empty strings.
                            if (value.getContent().getDateActionList().get(i).getActionOriginList().size()==1){
                                mode = value.getContent().getDateActionList().get(i).getActionOriginList().get(0);
                                longid="";
                            }else if (value.getContent().getDateActionList().get(i).getActionOriginList().size()==2){
                                mode = value.getContent().getDateActionList().get(i).getActionOriginList().get(0);
                                longid=value.getContent().getDateActionList().get(i).getActionOriginList().get(1);
                            }else {
                                mode="";
                                longid="";
                            }
                            year=simplify(value.getContent().getDateActionList().get(i).getDate()).get("year");
                            month=simplify(value.getContent().getDateActionList().get(i).getDate()).get("month");
                            day=simplify(value.getContent().getDateActionList().get(i).getDate()).get("day");
                            // Each row also gets the current time in milliseconds as a string.
                            CalendarSaver.getInstance().saveCalendar(year,month,day,
                                    mode, longid, value.getContent().getDateActionList().get(i).getActionNameForShow(),
                                    System.currentTimeMillis()+"");
                        }
                        // Sent only after every row is saved, so listeners read a complete table.
                        EventBus.getDefault().post("刷新校历数据");
                        me.andy.mvvmhabit.bus.RxBus.getDefault().post("刷新校历数据");
                        return true;
                    }).observeOn(Schedulers.io()).subscribe(done -> { }, throwable -> LogUtils.log(throwable.toString()));
                } catch (Exception e) {
                    // Catches only errors thrown while building the chain; errors inside the map
                    // step go to the subscribe error handler.
                    LogUtils.log(e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or transport errors show a generic failure toast; the cache is left
                // unchanged.
                ToastUtil.showToast(context,"操作失败");
            }

            @Override
            public void onFail(CalendarMonthlyEntity calendarMonthlyEntity) {
                // A server-side failure logs and shows the server's own message.
                LogUtils.log(calendarMonthlyEntity.getMessage());
                ToastUtil.showToast(context,calendarMonthlyEntity.getMessage());
            }
        });
    }

    /**
     * 默认获取去年年初至后年年底的日程
     */
    public void getFirstTrimester(){
        String startTime = startYear + "-1-1";
        // endYear + 1 is integer addition before concatenation, so with thisYear 2024 the range is
        // "2023-1-1" to "2026-12-31".
        String endTime = endYear + 1 + "-12-31";
        getCalendarMonthly(startTime, endTime, false);
    }

    /**
     * 获取学年信息，并缓存学期周次和假期
     */
    public void getYearInfo(){
        Map<String, Object> param = RequestParams.getInstance().getRequestParams();
        // With startYear 2023 this sends "2023-2027".
        param.put("teachYearList",startYear+"-"+(startYear+numberOfYears));
        Map<String, Object> params = RequestParams.getInstance().signParams(param, "/generalservice/calendarTeachYear/listTeachYearInfo");
        // Both the request and its callbacks run on new threads, never the main thread.
        IdeaApi.getApiService().listTeachYearInfo(params).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).subscribe(new DefaultObserver<YearInfoEntity>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(YearInfoEntity yearInfoEntity) {
                // The week tables are cleared only on success; errors and failures leave the
                // previous data in place.
                LitePal.deleteAll(WeekNumCalendarLitePal.class);
                LitePal.deleteAll(WeekNumCalendarHolidayLitePal.class);
                List<YearInfoEntity.ContentBean.TeachYearInfoListBean> teachYearInfoList = yearInfoEntity.getContent().getTeachYearInfoList();
                List<YearInfoEntity.ContentBean.TeachYearInfoListBean.HolidayInfoBean> holidayList=new ArrayList<>();
                List<YearInfoEntity.ContentBean.TeachYearInfoListBean.SemesterInfoBean> semesterList=new ArrayList<>();
                // Holiday and semester lists are collected across teaching years, and the inner
                // loops walk the collected lists.
                for (int j=0;j<teachYearInfoList.size();j++){
                    holidayList.addAll(teachYearInfoList.get(j).getHolidayInfo());
                    semesterList.addAll(teachYearInfoList.get(j).getSemesterInfo());
                    for (int i=0;i<semesterList.size();i++){
                        // Runs once per calendar month the semester touches, counted inclusively
                        // by getDifferMonth.
                        for (int m=0;m<getDifferMonth(semesterList.get(i).getStartDate(),semesterList.get(i).getEndDate());m++){
                            int year=Integer.parseInt(simplify(semesterList.get(i).getStartDate()).get("year"));
                            int month=Integer.parseInt(simplify(semesterList.get(i).getStartDate()).get("month"))+m;
                            // Carries months past December into the next year: start month 11 with
                            // m = 2 gives 13, so month becomes 1 and the year increases by 1.
                            if (month>12){
                                int temp=month/12;
                                month=month%12;
                                year=year+temp;
                                if (month==0){
                                    month=1;
                                }
                            }
                            // Stores week numbers for that month's grid rows.
                            getWeek(year+"",month+"",semesterList.get(i));
                        }
                    }
                    for (int i=0;i<holidayList.size();i++){
                        for (int m=0;m<getDifferMonth(holidayList.get(i).getStartDate(),holidayList.get(i).getEndDate());m++){
                            int year=Integer.parseInt(simplify(holidayList.get(i).getStartDate()).get("year"));
                            int month=Integer.parseInt(simplify(holidayList.get(i).getStartDate()).get("month"))+m;
                            if (month>12){
                                int temp=month/12;
                                month=month%12;
                                year=year+temp;
                                if (month==0){
                                    month=1;
                                }
                            }
                            // Stores the holiday name for that month's grid rows that fall in the
                            // holiday.
                            getWeekIsHoliday(year+"",month+"",holidayList.get(i));
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onFail(YearInfoEntity yearInfoEntity) {
            }
        });
    }

    /**
     * 根据给定日期判断是星期几
     *
     * @param pTime (String)
     * @return (int)
     */
    private int getWeek(String pTime) {

        int Week = 0;
        // If parsing fails, the calendar keeps the current time, so today's weekday is returned.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        // This does not change DAY_OF_WEEK values, which stay Sunday = 1 through Saturday = 7; the
        // caller depends on that numbering.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        try {
            c.setTime(format.parse(pTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Week = c.get(Calendar.DAY_OF_WEEK);

        return Week;
    }
}
