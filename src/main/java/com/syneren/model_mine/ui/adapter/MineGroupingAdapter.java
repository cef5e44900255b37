/*
 * Renders one group of mine-page entries, each with an icon loaded from getData() and a title. A
 * tap, throttled to one per two seconds, either opens a page through ARouter when the subtitle
 * holds a route, or otherwise hands the config value to RedirectRouter.
 */
package com.syneren.model_mine.ui.adapter;


import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.RedirectRouter;
import com.syneren.model_mine.R;
import com.syneren.model_mine.entity.ConfigItem;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.image.ImageLoader;

public class MineGroupingAdapter extends BaseQuickAdapter<ConfigItem, BaseViewHolder> {
    public MineGroupingAdapter(int layoutResId, @Nullable List<ConfigItem> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, ConfigItem item) {

        ImageLoader.getInstance().loadImage(holder.itemView.getContext(), item.getData(), holder.getView(R.id.im_iv),0);
        // An empty title is written as "" rather than skipped, so a recycled row does not keep the
        // previous title.
        if(EmptyChecker.getInstance().isEmpty(item.getTitle())){
            holder.setText(R.id.im_tv, "");
        }else{
            holder.setText(R.id.im_tv, item.getTitle());
        }

        com.jakewharton.rxbinding2.view.RxView.clicks(holder.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe((io.reactivex.functions.Consumer<Object>) o -> {
            // a route path opens the page through the router, otherwise the configured link is followed
            if (!EmptyChecker.getInstance().isEmpty(item.getSubtitle())) {
                // The extra is passed as the "applicationType" string only when it is non-empty.
                // The casts assume it holds a String whenever it is set.
                if (!TextUtils.isEmpty((CharSequence)item.getExtra())) {
                    ARouter.getInstance().build(item.getSubtitle()).withString("applicationType",(String)item.getExtra()).navigation();
                } else {
                    ARouter.getInstance().build(item.getSubtitle()).navigation();
                }
            }else {
                // With neither a subtitle nor a config value, the tap does nothing.
                if (!EmptyChecker.getInstance().isEmpty(item.getConfig())) {
                    RedirectRouter.getInstance().route(item.getConfig());
                }
            }
        });
    }
}
