/*
 * Lists calendar entries. Each row's circle is colored by the entry's origin, the title and
 * content are filled in, and tapping any row routes to the calendar activity by path.
 */
package com.syneren.model_home.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.librarybase.net.entity.micro_application.calendar.CalendarDailyEntity;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.model_home.R;

import java.util.List;

import me.andy.mvvmhabit.view.shape.RadiusRelativeLayout;

public class HomeCalendarAdapter extends BaseQuickAdapter<CalendarDailyEntity.ContentBean.ListBean, BaseViewHolder> {

    public HomeCalendarAdapter(int layoutResId, @Nullable List<CalendarDailyEntity.ContentBean.ListBean> data) {
        super(layoutResId, data);
    }

    // 根据来源设置颜色
    private int colorForOrigin(String origin) {
        // A null origin throws NullPointerException in the switch. Any origin not listed falls to
        // the default color.
        switch (origin) {
            case "ARRANGE":
                return Color.parseColor("#F39800");

            case "PERSONAL_ACTIVITY":
                return Color.parseColor("#2CC2AB");

            case "FESTIVAL":
                return Color.parseColor("#7dc85f");

            case "CHINA_SOLAR_TERM":
                return Color.parseColor("#a75ec5");

            default:
                return Color.parseColor("#333333");
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarDailyEntity.ContentBean.ListBean item) {


        ((RadiusRelativeLayout) helper.getView(R.id.ic_circle_rrl)).getDelegate().setBackgroundColor(colorForOrigin(item.getActionOrigin()));
        // Personal entries show the fixed "个人日程" label instead of their own title. This call also
        // needs a non-null origin.
        if (item.getActionOrigin().equals("PERSONAL_ACTIVITY")) {
            helper.setText(R.id.ic_title_tv, "个人日程");
        } else {
            helper.setText(R.id.ic_title_tv, item.getTitle());
        }
        // Empty content clears the text view.
        if (!EmptyChecker.getInstance().isEmpty(item.getContent()))
            helper.setText(R.id.ic_content_tv, item.getContent());
        else
            helper.setText(R.id.ic_content_tv, "");
        // Every row goes to the same route, and the entry itself is not passed along.
        helper.itemView.setOnClickListener(v -> ARouter.getInstance().build("/model_micro_application/CalendarActivity").navigation());
    }


}
