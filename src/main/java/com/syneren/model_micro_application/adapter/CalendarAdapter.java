/*
 * Binds calendar schedule entries into timeline rows, and lets personal entries be opened or
 * deleted. Each row is styled by its origin string. Personal activities get a fixed name, a
 * one-line description, a swipe menu whose delete button calls the server, and a tap that opens
 * the detail screen. Every other origin shows its title, a two-line description and a date text
 * built from its periods. After a successful delete, the day saved in the local LitePal table is
 * reloaded into the calendar cache, while the origin picks the dot colour and the row's adapter
 * position decides which dot and connecting line are shown.
 */
package com.syneren.model_micro_application.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.micro_application.calendar.CalendarDailyEntity.ContentBean.ListBean;
import com.syneren.librarybase.net.entity.micro_application.calendar.NoContentEntity;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.librarybase.sqlite.litepal.calendar.CheckDayCalendarLitePal;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.librarybase.util.ToastUtil;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.view.SwipeMenuLayout;
import com.syneren.model_micro_application.R;
import com.syneren.model_micro_application.activity.PersonalAffairsDetailActivity;
import com.syneren.model_micro_application.calendarview.utils.CacheCalendarUtil;
import com.syneren.model_micro_application.calendarview.weiget.CircleView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePal;

public class CalendarAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    /**
     * Reassigned on every bind, so after binding it points at the dot of the most recently bound
     * row, not at any particular row's dot.
     */
    private CircleView circleView;
    private CircleView circleView1;
    private Context context;
    private List<ListBean> data;
    /**
     * Supplies the lifecycle binding for the delete request, shows the loading dialog and is
     * handed to the response observer.
     */
    private BaseViewModel viewModel;

    public CalendarAdapter(int layoutResId, @Nullable List<ListBean> data,Context context,BaseViewModel viewModel) {
        super(layoutResId, data);
        this.data=data;
        this.viewModel=viewModel;
        this.context=context;
    }

    /**
     * 删除首页日历个人安排
     *
     */
    private void deleteCalendarPersonalActivity(String personalActivityCodes,int position){
        Map<String, Object> headers = RequestParams.getInstance().getCommonParams();
        headers.put("userCareer", CurrentUserStore.getInstance().getCurrentUser().getUserType());
        headers.put("userCode",CurrentUserStore.getInstance().getCurrentUser().getStaffCode());
        headers.put("personalActivityCodes",personalActivityCodes);

        // The activity codes go into the request path, and the common request parameters are
        // signed against the path template; the response is bound to the view model's lifecycle
        // and delivered on the main thread.
        IdeaApi.getApiService().deleteCalendarPersonalActivity(personalActivityCodes,RequestParams.getInstance().signParams(RequestParams.getInstance().getRequestParams(), "/generalservice/calendarPersonalActivity/%s"))
                .compose(RxUtils.bindLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnSubscribe(o -> {
                    // Shows the loading dialog as soon as the request is subscribed, before any
                    // response arrives.
                    viewModel.showDialog();
                })
                .subscribe(new DefaultObserver<NoContentEntity>(viewModel) {
                    @Override
                    public void onSuccess(NoContentEntity entity) {
                        // 读取数据库中选中的日期，重新缓存该日期的日历数据
                        List<CheckDayCalendarLitePal> allList = LitePal.findAll(CheckDayCalendarLitePal.class);
                        // Only the first stored selected-day record is used; when no record is
                        // stored, nothing is refreshed and no success toast is shown.
                        if (allList.size()>0){
                            String s = allList.get(0).getYear() + "-" + allList.get(0).getMonth() + "-" + allList.get(0).getDay();
                            // Parsing the joined parts at midnight and formatting back with
                            // yyyy-MM-dd normalises the day string, so a month or day stored
                            // without a leading zero comes out zero-padded.
                            String substring=TimeUtils.date2String(TimeUtils.millis2Date(TimeUtils.string2Millis(s+
                                    " 00:00:00")),new SimpleDateFormat("yyyy-MM-dd"));

                            CacheCalendarUtil cacheCalendarUtil1 = new CacheCalendarUtil(CalendarAdapter.this.context);
                            // Passing the same day as both start and end reloads the cached
                            // calendar data for that single day.
                            cacheCalendarUtil1.getCalendarMonthly(substring, substring, true);

                            ToastUtil.showToast(CalendarAdapter.this.context, "删除成功！");
                        }
                    }
                });

    }

    /**
     * 根据日程来源设置颜色
     */
    private int colorForOrigin(String s) {
        // Maps the origin string to an index first, then the index to a colour; an unrecognised
        // origin keeps -1 and falls through to the default colour, and a null origin throws
        // NullPointerException in the string switch.
        int i = -1;
        switch (s) {
            case "ARRANGE":
                i = 0;
                break;
            case "PERSONAL_ACTIVITY":
                i = 1;
                break;
            case "FESTIVAL":
                i = 2;
                break;
            case "CHINA_SOLAR_TERM":
                i = 3;
                break;
            default:
                break;
        }
        switch (i) {
            case 0:
                // ARRANGE = 我的安排
                return Color.parseColor("#F39800");
            case 1:
                // PERSONAL_ACTIVITY = 个人日程
                return Color.parseColor("#2CC2AB");
            case 2:
                // FESTIVAL = 节假日
                return Color.parseColor("#7dc85f");
            case 3:
                // CHINA_SOLAR_TERM = 节气
                return Color.parseColor("#a75ec5");
            default:
                return Color.parseColor("#333333");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        SwipeMenuLayout itemCalendarSwipemenulayout = helper.getView(R.id.item_calendar_swipemenulayout);
        TextView itemCalendarExplainText = helper.getView(R.id.item_calendar_explain_text);

        // Personal activities are the only rows with a visible delete button, an enabled swipe
        // menu and a tap that opens details; getActionOrigin must not return null here.
        if (item.getActionOrigin().equals("PERSONAL_ACTIVITY")) {
            helper.setText(R.id.item_calendar_name_text,"个人日程");
            helper.getView(R.id.right).setVisibility(View.VISIBLE);
            helper.getView(R.id.content).setOnClickListener(v -> {
                // 跳转到个人日程详情页面
                Intent intent = new Intent(context, PersonalAffairsDetailActivity.class);
                // The detail screen receives the entry's reference code under the key code.
                intent.putExtra("code",item.getRefCode());
                context.startActivity(intent);
            });
            itemCalendarExplainText.setText(item.getContent());
            itemCalendarExplainText.setMaxLines(1);
            itemCalendarExplainText.setEllipsize(TextUtils.TruncateAt.END);

            helper.setText(R.id.item_calendar_time_text, item.getActionDateTime());
            itemCalendarSwipemenulayout.setMenuEnable(true);
            itemCalendarSwipemenulayout.setSwipeEnable(true);
        } else {
            helper.setText(R.id.item_calendar_name_text,item.getTitle());
            helper.getView(R.id.right).setVisibility(View.GONE);
            // An empty listener replaces any listener left over from a personal-activity row when
            // this view holder is recycled.
            helper.getView(R.id.content).setOnClickListener(v -> {
                // 不跳转
            });
            itemCalendarExplainText.setText(item.getContent());
            itemCalendarExplainText.setMaxLines(2);
            itemCalendarExplainText.setEllipsize(TextUtils.TruncateAt.END);

            // For each period, the first ten characters of from and to are compared: a single-day
            // period adds "from " and a multi-day period adds "from~to ". For example, periods
            // A..A and B..C, where each letter is a ten-character prefix, produce "A B~C ". Both
            // strings need at least ten characters, or substring throws.
            if (item.getActionDateTimePeriod() != null && item.getActionDateTimePeriod().size()>0){
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < item.getActionDateTimePeriod().size(); i++) {
                    if (item.getActionDateTimePeriod().get(i).getFrom().substring(0,10)
                            .equals(
                                    item.getActionDateTimePeriod().get(i).getTo().substring(0,10)
                            )){
                        builder.append(item.getActionDateTimePeriod().get(i).getFrom().substring(0,10));
                        builder.append(" ");
                    }else {
                        builder.append(item.getActionDateTimePeriod().get(i).getFrom().substring(0,10));
                        builder.append("~");
                        builder.append(item.getActionDateTimePeriod().get(i).getTo().substring(0,10));
                        builder.append(" ");
                    }

                }
                helper.setText(R.id.item_calendar_time_text, builder.toString());
            }else {
                // Without periods, only the first ten characters of the action time are shown, and
                // an empty time sets an empty text so that a recycled row shows no old value.
                if (!EmptyChecker.getInstance().isEmpty(item.getActionDateTime())){
                    helper.setText(R.id.item_calendar_time_text, item.getActionDateTime().substring(0,10));
                }else {
                    helper.setText(R.id.item_calendar_time_text,"");
                }
            }
            // Disabling swipe keeps the hidden delete button from being revealed on rows that are
            // not personal activities.
            itemCalendarSwipemenulayout.setMenuEnable(false);
            itemCalendarSwipemenulayout.setSwipeEnable(false);
        }
        // The listener is set on every row, but the button is visible only on personal activities;
        // the position passed is the adapter position minus one.
        helper.getView(R.id.right).setOnClickListener(v->{
            deleteCalendarPersonalActivity(item.getRefCode(),helper.getAdapterPosition()-1);
        });


        // Both dots get the same size and origin colour and differ only in the show flag; the
        // position check below decides which one is visible.
        circleView = helper.getView(R.id.item_calendar_circle);
        circleView.setInterval(DensityUtil.dp2px(0.0F));
        circleView.setRadius(DensityUtil.dp2px(3.0F));
        circleView.setShow(false);
        circleView.setOutsideColor(colorForOrigin(item.getActionOrigin()));
        circleView.setInsideColor(colorForOrigin(item.getActionOrigin()));

        circleView1 = helper.getView(R.id.item_calendar_circle1);
        circleView1.setInterval(DensityUtil.dp2px(0.0F));
        circleView1.setRadius(DensityUtil.dp2px(3.0F));
        circleView1.setShow(true);
        circleView1.setOutsideColor(colorForOrigin(item.getActionOrigin()));
        circleView1.setInsideColor(colorForOrigin(item.getActionOrigin()));


        // Position 1, not 0, is treated as the first row. When it is also the last row, this
        // branch is checked first and wins, so the cut line stays visible; the true last row hides
        // its cut line, and middle rows show the plain dot with the cut line.
        if (helper.getAdapterPosition() == 1) {
            circleView1.setVisibility(View.VISIBLE);
            circleView.setVisibility(View.GONE);
            helper.getView(R.id.item_calendar_left_image1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.item_calendar_left_image2).setVisibility(View.INVISIBLE);
            helper.getView(R.id.item_calendar_cut_line_image).setVisibility(View.VISIBLE);
        } else if (helper.getAdapterPosition() == getItemCount() - 1) {
            circleView.setVisibility(View.VISIBLE);
            circleView1.setVisibility(View.GONE);
            helper.getView(R.id.item_calendar_left_image1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.item_calendar_left_image2).setVisibility(View.INVISIBLE);
            helper.getView(R.id.item_calendar_cut_line_image).setVisibility(View.INVISIBLE);
        } else {
            circleView.setVisibility(View.VISIBLE);
            circleView1.setVisibility(View.GONE);
            helper.getView(R.id.item_calendar_left_image1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.item_calendar_left_image2).setVisibility(View.INVISIBLE);
            helper.getView(R.id.item_calendar_cut_line_image).setVisibility(View.VISIBLE);
        }

    }
}
