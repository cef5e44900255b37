/*
 * Binds news entries: a title, a formatted timestamp, an optional picture, and a throttled click
 * on the message area that opens the entry's URL in a web activity.
 */
package com.syneren.model_home.ui.adapter;

import com.jakewharton.rxbinding2.view.RxView;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.librarybase.net.entity.home.ContenetNewsListEntity;
import com.syneren.librarybase.util.DateFormatter;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.WebNavigator;
import com.syneren.model_home.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.image.ImageLoader;

public class InformationAdapter extends BaseQuickAdapter<ContenetNewsListEntity.ListBean, BaseViewHolder> {

    private Context context;

    public InformationAdapter(int layoutResId, @Nullable List<ContenetNewsListEntity.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContenetNewsListEntity.ListBean item) {

        helper.setText(R.id.item_ivp_message_tv, item.getTitle());
        helper.setText(R.id.item_ivp_time_tv, DateFormatter.getInstance().formatTimestamp(item.getTime()));

        // With no picture URL, the whole picture container is removed from the layout, so
        // text-only rows leave no blank image slot. With a URL, the container is shown again in
        // case a recycled row had hidden it.
        if (EmptyChecker.getInstance().isEmpty(item.getPictureUrl())) {
            helper.getView(R.id.item_ivp_rrl).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_ivp_rrl).setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(context, item.getPictureUrl(), helper.getView(R.id.item_ivp_iv), 0);
        }

        // Only the first click in any two-second window opens the page.
        RxView.clicks(helper.getView(R.id.item_ivp_message_parent_ll)).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            WebNavigator.getInstance().openWebActivity(item.getUrl());
        });

    }
}
