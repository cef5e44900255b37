/*
 * Shows a school calendar with a month view, a strip of week numbers beside the six calendar rows,
 * and the agenda items of the chosen day below it, all inside one RecyclerView whose header is the
 * calendar. Choosing a day or swiping to a month updates the selected date, stores that day
 * through CalendarSaver, redraws the week strip from LitePal tables and fetches the agenda from
 * the server into calendarBeans. A Handler delays and debounces the work done after a month swipe.
 * A string event on EventBus reloads the current page and the stored day's agenda.
 */
package com.syneren.model_micro_application.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.TimeUtils;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.micro_application.calendar.CalendarDailyEntity;
import com.syneren.librarybase.sqlite.litepal.store.CalendarSaver;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.librarybase.sqlite.litepal.calendar.CalendarLitePal;
import com.syneren.librarybase.sqlite.litepal.calendar.CheckDayCalendarLitePal;
import com.syneren.librarybase.sqlite.litepal.calendar.WeekNumCalendarHolidayLitePal;
import com.syneren.librarybase.sqlite.litepal.calendar.WeekNumCalendarLitePal;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.MyLinearLayoutManager;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.librarybase.view.MyTitleView;
import com.syneren.model_micro_application.BR;
import com.syneren.model_micro_application.R;
import com.syneren.model_micro_application.adapter.CalendarAdapter;
import com.syneren.model_micro_application.calendarview.bean.DateBean;
import com.syneren.model_micro_application.calendarview.utils.CacheCalendarUtil;
import com.syneren.model_micro_application.calendarview.utils.CalendarUtil;
import com.syneren.model_micro_application.calendarview.weiget.CalendarView;
import com.syneren.model_micro_application.databinding.ActivityCalendarBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.base.BaseActivity;
import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

@Route(path = "/model_micro_application/CalendarActivity")
public class CalendarActivity extends BaseActivity<ActivityCalendarBinding, BaseViewModel> {
    private CalendarAdapter adapter;//界面底部待办事项的数据适配器
    private CalendarView calendarView;//日历控件
    private TextView title;//头部年月份
    private RelativeLayout nextMonth,lastMonth;//头部"下月"、"上月"
    
    private RelativeLayout weekRec1, weekRec2,weekRec3, weekRec4,weekRec5, weekRec6;//一周的六个状态栏的父布局
    private TextView weekImage1, weekImage2,weekImage3,weekImage4,weekImage5,weekImage6;//一周的六个状态栏
    private RelativeLayout cut_line_rel_5, cut_line_rel_6;
    /**
     * Indexed by calendar row: views.get(i) is the week label for row i of the six-row month grid,
     * filled in findId order.
     */
    private List<TextView> views = new ArrayList<>();//把上述六个状态栏存到一个集合里，方便调用
    private LinearLayout weekLin;//周条带
    /**
     * Today's date as year, month, day in that order, as used for the title, the calendar range
     * and the first selection.
     */
    private int [] cDate = CalendarUtil.getCurrentDate();//获取到当前时间的集合
    /**
     * Backing list of the agenda adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same list object.
     */
    private List<CalendarDailyEntity.ContentBean.ListBean> calendarBeans = new ArrayList<>();

    CacheCalendarUtil calendarUtil=new CacheCalendarUtil(this);
    /**
     * Selected date, set by month swipes after a 500 ms delay and by the first load, and
     * overwritten from the stored check day when adding an affair.
     */
    private int year, month, day;//当前选中的年月日

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 loads the agenda for the selected date and message 2 empties the list; the
            // month-swipe listener posts both with delays.
            switch (msg.what) {
                case 1://加载选中日期的事项
                    // Fetches only when local CalendarLitePal rows exist for the selected date; if
                    // a check day is stored, its day replaces the selected day in the same year
                    // and month, so a selected 2024-3-1 with a stored day of 15 requests
                    // 2024-3-15.
                    if (LitePal.where("year=? and month=? and day=?", year + "", month + "", day + "")
                            .find(CalendarLitePal.class).size() > 0) {
                        if (LitePal.findAll(CheckDayCalendarLitePal.class).size() == 0) {
                            getCalendarDaily(year + "-" + month + "-" + day);
                        } else {
                            getCalendarDaily(year + "-" + month + "-" + LitePal.findFirst(CheckDayCalendarLitePal.class).getDay());
                        }
                    }
                    break;

                case 2://清空事项列表
                    calendarBeans.clear();
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Looks up the header's views. The month buttons reach calendarView only when clicked, so
     * assigning calendarView last is still early enough.
     */
    private void findId(View view) {
        title = view.findViewById(R.id.title);
        weekRec1 = view.findViewById(R.id.week_rel1);
        weekRec2 = view.findViewById(R.id.week_rel2);
        weekRec3 = view.findViewById(R.id.week_rel3);
        weekRec4 = view.findViewById(R.id.week_rel4);
        weekRec5 = view.findViewById(R.id.week_rel5);
        weekRec6 = view.findViewById(R.id.week_rel6);
        weekImage1 = view.findViewById(R.id.week_image1);
        weekImage2 = view.findViewById(R.id.week_image2);
        weekImage3 = view.findViewById(R.id.week_image3);
        weekImage4 = view.findViewById(R.id.week_image4);
        weekImage5 = view.findViewById(R.id.week_image5);
        weekImage6 = view.findViewById(R.id.week_image6);
        cut_line_rel_5 = view.findViewById(R.id.cut_line_rel_5);
        cut_line_rel_6 = view.findViewById(R.id.cut_line_rel_6);
        nextMonth = view.findViewById(R.id.next_month);
        lastMonth = view.findViewById(R.id.last_month);
        nextMonth.setOnClickListener(v -> calendarView.nextMonth());
        lastMonth.setOnClickListener(v -> calendarView.lastMonth());
        views.add(weekImage1);
        views.add(weekImage2);
        views.add(weekImage3);
        views.add(weekImage4);
        views.add(weekImage5);
        views.add(weekImage6);
        calendarView = view.findViewById(R.id.calendar);
    }

    /**
     * 获取指定日期的日程列表
     *
     * @param d 年-月-日
     */
    @SuppressLint("SimpleDateFormat")
    private void getCalendarDaily(String d) {
        String format = "yyyy-MM-dd";
        // Normalizes the date by appending midnight, parsing it and reformatting it, so 2024-3-4
        // is sent as 2024-03-04.
        String dd = TimeUtils.date2String(TimeUtils.millis2Date(TimeUtils.string2Millis(d+ " 00:00:00")), new SimpleDateFormat(format));
        Map<String, Object> params = RequestParams.getInstance().getRequestParams();
        params.put("pageNum", "1");
        // Only the first page of up to 100 items is requested for the day.
        params.put("pageSize", "100");
        params.put("date", dd);
        params.put("userCode", CurrentUserStore.getInstance().getCurrentUser().getStaffCode());
        params.put("userCareer", CurrentUserStore.getInstance().getCurrentUser().getUserType());
        // The request is signed with its endpoint path, bound to the view model's lifecycle, and
        // its result is delivered on the main thread.
        IdeaApi.getApiService()
                .getCalendarDaily(RequestParams.getInstance().signParams(params, "/generalservice/calendarTeachYear/listTeachYearActionDaily"))
                .compose(RxUtils.bindLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new DefaultObserver<CalendarDailyEntity>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(CalendarDailyEntity dailyEntity) {
                        // Each response replaces the list instead of appending to it, copying six
                        // fields of every returned item into a new ListBean.
                        calendarBeans.clear();
                        for (int i = 0; i < dailyEntity.getContent().getList().size(); i++) {
                            calendarBeans.add(new CalendarDailyEntity.ContentBean.ListBean(
                                    dailyEntity.getContent().getList().get(i).getActionDateTime(),
                                    dailyEntity.getContent().getList().get(i).getContent(),
                                    dailyEntity.getContent().getList().get(i).getTitle(),
                                    dailyEntity.getContent().getList().get(i).getActionOrigin(),
                                    dailyEntity.getContent().getList().get(i).getRefCode(),
                                    dailyEntity.getContent().getList().get(i).getActionDateTimePeriod()
                            ));
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Month grid size: six rows of seven days, so row i starts at index i * 7 of the list from
     * getMonthDate.
     */
    int ROW = 6, COLUMN = 7;

    private void init() {

        // Clearing stored check days at start means handler message 1 and the add-affair button
        // use the date chosen in this session.
        LitePal.deleteAll(CheckDayCalendarLitePal.class);
        //头部日历条
        View header = LayoutInflater.from(this).inflate(R.layout.head_calendar, null);
        findId(header);
        adapter = new CalendarAdapter(R.layout.item_calendar, calendarBeans, this, viewModel);
        adapter.addHeaderView(header);
        binding.rv.setAdapter(adapter);
        binding.rv.setLayoutManager(new MyLinearLayoutManager(this));
        //标题显示当前年月
        title.setText(cDate[0] + "年" + cDate[1] + "月");
        //选择月
        calendarView.setOnPagerChangeListener(date -> {
            // The selected date, title, stored check day and week strip update 500 ms after the
            // swipe.
            handler.postDelayed(() -> {
                year = date[0];
                month = date[1];
                day = date[2];
                title.setText(year + "年" + month + "月");
                CalendarSaver.getInstance().saveCheckDay(year + "", month + "", day + "");
                setWeekLin(year, month);
            }, 500);
            // Removing pending message 1 before posting it again debounces swipes: three swipes
            // within 1.5 seconds lead to one agenda load, for the last page.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 1500);
            if (calendarBeans.size() > 0) {
                // Empties the agenda of the previous month half a second after the swipe, but only
                // if something is shown.
                handler.sendEmptyMessageDelayed(2, 500);
            }
        });
        //设置点击之后获取工作计划的列表更新
        calendarView.setOnSingleChooseListener((view, date) -> {
            // Tapping a day loads its agenda at once and stores it as the check day; the year,
            // month and day fields are not changed here.
            title.setText(date.getSolar()[0] + "年" + date.getSolar()[1] + "月");
            getCalendarDaily(date.getSolar()[0] + "-" + date.getSolar()[1] + "-" + date.getSolar()[2]);
            CalendarSaver.getInstance().saveCheckDay(date.getSolar()[0] + "", date.getSolar()[1] + "", date.getSolar()[2] + "");
        });
        //异步初始化日历
        Observable.just("").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // The range runs from January 2017 to December of 2025 or of the current year,
                // whichever is later, so a current year of 2027 gives 2027.12.
                calendarView.setStartEndDate("2017.1", Math.max(2025, cDate[0]) + ".12")
                        .setInitDate(cDate[0] + "." + cDate[1])
                        .setSingleDate(cDate[0] + "." + cDate[1] + "." + cDate[2])
                        .init();
            }

            @Override
            public void onNext(String s) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // First state: today's agenda is requested, and today becomes both the selected
                // and the stored day.
                getCalendarDaily(cDate[0] + "-" + cDate[1] + "-" + cDate[2]);
                //初始化时间
                year = cDate[0];
                month = cDate[1];
                day = cDate[2];
                CalendarSaver.getInstance().saveCheckDay(year + "", month + "", day + "");
                setWeekLin(cDate[0], cDate[1]);
            }
        });
        //延迟显示日历
        handler.postDelayed(() -> calendarView.show(), 200);
    }

    /**
     * Holiday labels use 7 dip red text on the holiday background; other labels use 10 dip blue
     * text on the week background.
     */
    private void setText(TextView image_week, boolean is_holiday, String week) {
        if (is_holiday) {
            image_week.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
            image_week.setText(week);
            image_week.setTextColor(Color.parseColor("#FF1F1F"));
            image_week.setBackgroundResource(R.mipmap.holiday_bg);
        } else {
            image_week.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            image_week.setText(week);
            image_week.setTextColor(Color.parseColor("#55B2F5"));
            image_week.setBackgroundResource(R.mipmap.week_bg);
        }
    }

    /**
     * For each of the six rows, looks up the first date of that row in the week-number table and
     * the holiday-week table.
     */
    private void setWeekLin(int year, int month) {
        List<DateBean> dateList = CalendarUtil.getMonthDate(year, month, new HashMap<>());
        for (int i = 0; i < ROW; i++) {
            // The key is built from the unpadded solar values, so 2024, 3, 4 gives 2024-3-4
            // 00:00:00, and it matches only rows stored in that same form.
            String date = dateList.get(i * COLUMN).getSolar()[0] + "-" +
                    dateList.get(i * COLUMN).getSolar()[1] + "-" +
                    dateList.get(i * COLUMN).getSolar()[2] + " " + "00:00:00";
            List<WeekNumCalendarLitePal> weekNumCalendarLitePals = LitePal.where("date=?", date).find(WeekNumCalendarLitePal.class);
            List<WeekNumCalendarHolidayLitePal> weekNumCalendarHolidayLitePals = LitePal.where("date=?", date).find(WeekNumCalendarHolidayLitePal.class);
            // Exactly one match in just one table shows that table's label in its style. One match
            // in each table shows both labels. Any other count, none or more than one, leaves the
            // label blank in plain style.
            if (weekNumCalendarHolidayLitePals.size() == 0 && weekNumCalendarLitePals.size() == 1) {
                setText(views.get(i), false, weekNumCalendarLitePals.get(0).getWeek() + "");
            } else if (weekNumCalendarHolidayLitePals.size() == 1 && weekNumCalendarLitePals.size() == 0) {
                setText(views.get(i), true, weekNumCalendarHolidayLitePals.get(0).getWeek() + "");
            } else if (weekNumCalendarHolidayLitePals.size() == 1 && weekNumCalendarLitePals.size() == 1) {
                // When both match, a week number above 1 comes first, so week 5 with a holiday
                // label starting with c gives 5/c. Week 1 or lower puts the holiday's first
                // character first, giving c/1.
                if (Integer.parseInt(weekNumCalendarLitePals.get(0).getWeek()) > 1) {
                    setText(views.get(i), true, weekNumCalendarLitePals.get(0).getWeek() + "/" +
                            weekNumCalendarHolidayLitePals.get(0).getWeek().substring(0, 1));
                } else {
                    setText(views.get(i), true, weekNumCalendarHolidayLitePals.get(0).getWeek().substring(0, 1) + "/" +
                            weekNumCalendarLitePals.get(0).getWeek());
                }
            } else {
                setText(views.get(i), false, "");
            }
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_calendar;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        MyTitleView normalTitleVIew = (MyTitleView) binding.title;
        // If the intent has no extras or the lookup throws, the title falls back to 校历.
        try {
            normalTitleVIew.initTitle(getIntent().getExtras().getString("title"),this);
        } catch (Exception ignored) {
            normalTitleVIew.initTitle("校历",this);
        }
        normalTitleVIew.setRightImage(R.mipmap.add_event);
        normalTitleVIew.setLeftImage(R.mipmap.return_icon);
        normalTitleVIew.setRightListener(v -> {
            //添加个人事物
            Intent intent = new Intent(CalendarActivity.this, PersonalAffairsActivity.class);
            // A stored check day, when present, overrides the selected fields; the date then goes
            // as year, month and day in a Bundle under the date extra.
            List<CheckDayCalendarLitePal> tryFind = LitePal.findAll(CheckDayCalendarLitePal.class);
            if (tryFind.size() > 0) {
                year = Integer.valueOf(tryFind.get(0).getYear());
                month = Integer.valueOf(tryFind.get(0).getMonth());
                day = Integer.valueOf(tryFind.get(0).getDay());
            }
            Bundle bundle = new Bundle();
            bundle.putInt("year", year);
            bundle.putInt("month", month);
            bundle.putInt("day", day);
            intent.putExtra("date", bundle);
            startActivity(intent);
        });
        normalTitleVIew.setLeftListener(v -> {
            finish();
        });
        // Runs after the title bar is set up and builds the list, its calendar header and the
        // calendar itself.
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the refresh event is received for the
        // whole life of the activity.
        EventBus.getDefault().register(this);
        calendarUtil.getFirstTrimester();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending delayed runnables and messages so none of them touches views or starts a
        // request after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    //接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String title) {
        // Only this exact string triggers a refresh: the current calendar page is redrawn and, if
        // a check day is stored, its agenda is fetched again.
        if (title.equals("刷新校历数据")) {
            LogUtils.log("REFRESH_CALENDAR_DATA");
            calendarView.refresh(calendarView.currentPosition);
            List<CheckDayCalendarLitePal> workTimeBeans = LitePal.findAll(CheckDayCalendarLitePal.class);
            if(workTimeBeans.size()>0){
                getCalendarDaily(workTimeBeans.get(0).getYear()+ "-"
                        +workTimeBeans.get(0).getMonth() + "-"
                        +workTimeBeans.get(0).getDay()) ;
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
