/*
 * Renders sectioned search results. Header rows show the section title, with a divider above every
 * header except the first row. Content rows unwrap the ListBean in item.t and show its name,
 * shortened counts, icon, collect icon and badges. A row tap opens the application through
 * ApplicationLauncher. A collect tap first passes the value held in viewModel.searchText to
 * KeyboardUtils.hideSoftInput, then toggles isCollect and posts the ListBean on RxBus. The view
 * model is only read, and only for that keyboard step.
 */
package com.syneren.model_explore.ui.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.syneren.librarybase.net.entity.explore.SearchEntity;
import com.syneren.librarybase.util.ApplicationLauncher;
import com.syneren.model_explore.R;
import com.syneren.model_explore.data.entity.SearchItem;
import com.syneren.model_explore.ui.viewmodel.SearchViewModel;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.image.ImageLoader;
import me.andy.mvvmhabit.util.LogUtils;

public class SearchAdapter extends BaseSectionQuickAdapter<SearchItem, BaseViewHolder> {
    private SearchViewModel viewModel;
    private Context context;

    public SearchAdapter(int layoutResId, int sectionHeadResId, List<SearchItem> data, Context context, SearchViewModel viewModel) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchItem item) {
        // Runs on every bind, so scrolling writes one log entry per row shown.
        LogUtils.log(item);
        SearchEntity.ListBeanX.ListBean data = item.t;
        // One decimal place. For example, 150000 gives 15.0 and "15.0w", 2500 gives "2.5k", and
        // 999 stays "999".
        DecimalFormat df = new DecimalFormat("0.0");
        String visit;
        String collect;
        // Large counts are shortened to units of ten thousand ("w") or thousand ("k")
        if (data.getAccessAmount() > 10000) {
            visit = df.format(data.getAccessAmount() / 10000.0) + "w";
        } else if (data.getAccessAmount() > 1000) {
            visit = df.format(data.getAccessAmount() / 1000.0) + "k";
        } else {
            visit = data.getAccessAmount() + "";
        }
        // Just above a threshold the decimal can hide the difference: 1001 gives 1.001, shown as
        // "1.0k".
        if (data.getCollectAmount() > 10000) {
            collect = df.format(data.getCollectAmount() / 10000.0) + "w";
        } else if (data.getCollectAmount() > 1000) {
            collect = df.format(data.getCollectAmount() / 1000.0) + "k";
        } else {
            collect = data.getCollectAmount() + "";
        }
        // The detail line joins both shortened counts, for example "访问 2.5k · 收藏 999".
        helper.setText(R.id.item_fsv_name, data.getApplicationName())
                .setText(R.id.item_fsv_detail, "访问 " + visit + " · 收藏 " + collect);
        ImageLoader.getInstance().loadImage(context, data.getIconPath(), helper.getView(R.id.item_fsv_iv), 0);
        // Ignore repeated clicks within the throttle window
        RxView.clicks(helper.getView(R.id.item_fsv_parent_rl))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The lambda captures the data from this bind, so a tap opens the entity the
                    // row showed when it was last bound.
                    ApplicationLauncher.getInstance().openApplication(context, data.getServiceType(), data.getApplicationCode(), data.getApplicationName());
                });
        // Only the exact string "YES" shows the selected icon.
        if ("YES".equals(data.getIsCollect())) {
            ImageLoader.getInstance().loadImage(context, R.mipmap.collect_select_icon, helper.getView(R.id.item_fsv_collect_iv), R.mipmap.collect_select_icon);
        } else {
            ImageLoader.getInstance().loadImage(context, R.mipmap.collect_unselect_icon, helper.getView(R.id.item_fsv_collect_iv), R.mipmap.collect_unselect_icon);
        }
        // Both branches run so that a recycled row drops the intranet badge when it no longer
        // applies.
        if ("内网".equals(data.getVisitWay())) {
            helper.getView(R.id.item_fsv_intranet_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_fsv_intranet_tv).setVisibility(View.GONE);
        }
        // Only the list type LATEST shows the new badge.
        if ("LATEST".equals(data.getListType())) {
            helper.getView(R.id.item_fsv_new_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_fsv_new_tv).setVisibility(View.GONE);
        }
        // Unlike the other lists, this collect tap uses a plain listener with no throttle, so each
        // tap flips the flag and posts again. The keyboard is hidden before the flag changes.
        helper.getView(R.id.item_fsv_collect_rl).setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(viewModel.searchText.get());
            if ("YES".equals(data.getIsCollect())) {
                data.setIsCollect("NO");
            } else {
                data.setIsCollect("YES");
            }
            // Posts the ListBean, not the SearchItem wrapper. The collect icon is redrawn only
            // when the row is next bound.
            RxBus.getDefault().post(data);
        });
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SearchItem item) {
        helper.setText(R.id.sh_tv, item.header);
        // Position 0 means this header is the first row of the list, so its divider is hidden.
        // Every later header shows one, and both branches run because header views are recycled.
        if (helper.getAdapterPosition() != 0) {
            helper.getView(R.id.sh_cut_line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.sh_cut_line).setVisibility(View.GONE);
        }
    }
}
