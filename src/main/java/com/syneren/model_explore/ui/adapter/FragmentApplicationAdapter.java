/*
 * Renders a sectioned application list. Header rows show the section's header text. Content rows
 * unwrap the entity in item.t and show its name, shortened visit and collect counts, icon, collect
 * icon, intranet badge and new badge. A row tap opens the application through ApplicationLauncher.
 * A tap on the collect area flips the entity's isCollect flag and posts the whole section item on
 * the default RxBus. The constructor's context serves both image loading and launching.
 */
package com.syneren.model_explore.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.syneren.librarybase.util.ApplicationLauncher;
import com.syneren.model_explore.R;
import com.syneren.model_explore.data.entity.ApplicationListItem;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.image.ImageLoader;

public class FragmentApplicationAdapter extends BaseSectionQuickAdapter<ApplicationListItem, BaseViewHolder> {
    private Context context;

    public FragmentApplicationAdapter(int layoutResId, int sectionHeadResId, List<ApplicationListItem> data, Context context) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicationListItem item) {
        // The pattern 0.0 keeps one decimal. For example, 12345 visits give 12345 / 10000.0 =
        // 1.2345, shown as "1.2w", and 1500 gives "1.5k". A count of 1000 or less is printed as
        // the plain integer.
        DecimalFormat df = new DecimalFormat("0.0");
        String visit;
        String collect;
        // Large counts are shortened to units of ten thousand ("w") or thousand ("k")
        if (item.t.getAccessAmount() > 10000) {
            visit = df.format(item.t.getAccessAmount() / 10000.0) + "w";
        } else if (item.t.getAccessAmount() > 1000) {
            visit = df.format(item.t.getAccessAmount() / 1000.0) + "k";
        } else {
            visit = item.t.getAccessAmount() + "";
        }
        // Same thresholds as the visit count. Because the test is strictly greater than, exactly
        // 10000 falls into the thousands branch and shows as "10.0k".
        if (item.t.getCollectAmount() > 10000) {
            collect = df.format(item.t.getCollectAmount() / 10000.0) + "w";
        } else if (item.t.getCollectAmount() > 1000) {
            collect = df.format(item.t.getCollectAmount() / 1000.0) + "k";
        } else {
            collect = item.t.getCollectAmount() + "";
        }
        helper.setText(R.id.item_fsv_name, item.t.getApplicationName())
                .setText(R.id.item_fsv_detail, "访问 " + visit + " · 收藏 " + collect);
        ImageLoader.getInstance().loadImage(context, item.t.getIconPath(), helper.getView(R.id.item_fsv_iv), 0);
        // Ignore repeated clicks within the throttle window
        RxView.clicks(helper.getView(R.id.item_fsv_parent_rl))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> ApplicationLauncher.getInstance().openApplication(context, item.t.getServiceType(), item.t.getApplicationCode(), item.t.getApplicationName()));
        // Compared against the literal "YES", so null or any other value shows the unselected
        // icon.
        if ("YES".equals(item.t.getIsCollect())) {
            ImageLoader.getInstance().loadImage(context, R.mipmap.collect_select_icon, helper.getView(R.id.item_fsv_collect_iv), R.mipmap.collect_select_icon);
        } else {
            ImageLoader.getInstance().loadImage(context, R.mipmap.collect_unselect_icon, helper.getView(R.id.item_fsv_collect_iv), R.mipmap.collect_unselect_icon);
        }
        // Only the exact visit way 内网 shows the intranet badge, and null or any other value hides
        // it. Both branches set visibility because row views are recycled and would otherwise keep
        // the previous item's badge.
        if ("内网".equals(item.t.getVisitWay())) {
            helper.getView(R.id.item_fsv_intranet_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_fsv_intranet_tv).setVisibility(View.GONE);
        }
        // For the same recycling reason both branches run. Only the list type LATEST shows the new
        // badge.
        if ("LATEST".equals(item.t.getListType())) {
            helper.getView(R.id.item_fsv_new_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_fsv_new_tv).setVisibility(View.GONE);
        }
        // Every bind subscribes to the collect area again. The one-second throttleFirst passes the
        // first tap and drops any further taps within that second.
        RxView.clicks(helper.getView(R.id.item_fsv_collect_rl))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if ("YES".equals(item.t.getIsCollect())) {
                        item.t.setIsCollect("NO");
                    } else {
                        item.t.setIsCollect("YES");
                    }
                    // Only the model flag changes here and the collect icon is not redrawn. The
                    // new state appears only once the row is bound again.
                    RxBus.getDefault().post(item);
                });
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ApplicationListItem item) {
        // Header rows read the header string held on the section item, not the wrapped entity.
        helper.setText(R.id.item_ah_tv, item.header);
    }
}
