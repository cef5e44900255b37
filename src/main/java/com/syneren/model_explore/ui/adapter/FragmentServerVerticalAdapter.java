/*
 * Uses the same row layout as the application list, but for flat ServerItem lists whose visit and
 * collect counts are strings. A row tap records the service through ExploreSaver and does not
 * launch it. A tap on the collect area toggles isCollect. SearchGroupingAdapter builds one of
 * these for each group, passing the group's own item list as the data.
 */
package com.syneren.model_explore.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.syneren.librarybase.sqlite.litepal.store.ExploreSaver;
import com.syneren.model_explore.R;
import com.syneren.model_explore.data.entity.ServerItem;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.image.ImageLoader;

/**
 * Flat list of ServerItem rows. The counts arrive as strings and are parsed here.
 */
public class FragmentServerVerticalAdapter extends BaseQuickAdapter<ServerItem, BaseViewHolder> {
    private Context context;

    public FragmentServerVerticalAdapter(int layoutResId, @Nullable List<ServerItem> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerItem item) {
        // Each count string goes through Integer.parseInt up to three times. A null, empty or
        // non-numeric count throws NumberFormatException while the row is bound. For example,
        // "25000" parses to 25000, which is above 10000, giving 2.5 and the text "2.5w".
        DecimalFormat df = new DecimalFormat("0.0");
        String visit;
        String collect;
        // Large counts are shortened to units of ten thousand ("w") or thousand ("k")
        if (Integer.parseInt(item.getAccessAmount()) > 10000) {
            visit = df.format(Integer.parseInt(item.getAccessAmount()) / 10000.0) + "w";
        } else if (Integer.parseInt(item.getAccessAmount()) > 1000) {
            visit = df.format(Integer.parseInt(item.getAccessAmount()) / 1000.0) + "k";
        } else {
            // At 1000 or below the original string is shown unchanged, not the parsed number, so
            // "007" stays "007".
            visit = item.getAccessAmount();
        }
        if (Integer.parseInt(item.getCollectAmount()) > 10000) {
            collect = df.format(Integer.parseInt(item.getCollectAmount()) / 10000.0) + "w";
        } else if (Integer.parseInt(item.getCollectAmount()) > 1000) {
            collect = df.format(Integer.parseInt(item.getCollectAmount()) / 1000.0) + "k";
        } else {
            // Exactly "10000" is not above 10000 and lands in the thousands branch as "10.0k".
            collect = item.getCollectAmount();
        }
        helper.setText(R.id.item_fsv_name, item.getName())
                .setText(R.id.item_fsv_detail, "访问 " + visit + " · 收藏 " + collect);
        // Uses the context given to the constructor, not the one from the item view.
        ImageLoader.getInstance().loadImage(context, item.getIconPath(), helper.getView(R.id.item_fsv_iv), 0);
        // Ignore repeated clicks within the throttle window
        RxView.clicks(helper.getView(R.id.item_fsv_parent_rl))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The six fields are passed in the same order as in the horizontal strip.
                    ExploreSaver.getInstance().saveRecentlyUse(item.getCode(), item.getName(), item.getServiceType(), item.getIconPath(), item.getListType(), item.getVisitWay());
                });
        // Only the literal "YES" counts as collected, and null shows the unselected icon.
        if ("YES".equals(item.getIsCollect())) {
            ImageLoader.getInstance().loadImage(context, R.mipmap.collect_select_icon, helper.getView(R.id.item_fsv_collect_iv), R.mipmap.collect_select_icon);
        } else {
            ImageLoader.getInstance().loadImage(context, R.mipmap.collect_unselect_icon, helper.getView(R.id.item_fsv_collect_iv), R.mipmap.collect_unselect_icon);
        }
        // Both branches set visibility so that recycled rows do not keep another item's intranet
        // badge.
        if ("内网".equals(item.getVisitWay())) {
            helper.getView(R.id.item_fsv_intranet_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_fsv_intranet_tv).setVisibility(View.GONE);
        }
        // Only the list type LATEST shows the new badge. The else branch clears it again on
        // recycled rows.
        if ("LATEST".equals(item.getListType())) {
            helper.getView(R.id.item_fsv_new_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_fsv_new_tv).setVisibility(View.GONE);
        }
        // Toggles the flag locally and posts the ServerItem on RxBus. This handler does not
        // redraw the icon.
        RxView.clicks(helper.getView(R.id.item_fsv_collect_rl))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if ("YES".equals(item.getIsCollect())) {
                        item.setIsCollect("NO");
                    } else {
                        item.setIsCollect("YES");
                    }
                    // Posts the ServerItem itself, so subscribers receive this entity type rather
                    // than a section wrapper.
                    RxBus.getDefault().post(item);
                });
    }
}
