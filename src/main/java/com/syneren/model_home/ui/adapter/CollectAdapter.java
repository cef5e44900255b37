/*
 * Fills grid cells for two kinds of stored application records and ignores any other
 * LitePalSupport item. ApplicationListLitePal items and ordinary CollectApplicationListLitePal
 * items both get an icon, an intranet tag, a newest tag, a name and a click that opens the
 * application. A collect record whose code is "add" becomes an add cell that posts a message on
 * RxBus instead. Each branch sets the visibility of every view it touches, so a recycled cell does
 * not keep another item's state.
 */
package com.syneren.model_home.ui.adapter;

import com.jakewharton.rxbinding2.view.RxView;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.librarybase.sqlite.litepal.home.ApplicationListLitePal;
import com.syneren.librarybase.sqlite.litepal.home.CollectApplicationListLitePal;
import com.syneren.librarybase.util.ApplicationLauncher;
import com.syneren.model_home.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.image.ImageLoader;

import org.litepal.crud.LitePalSupport;

public class CollectAdapter extends BaseQuickAdapter<LitePalSupport, BaseViewHolder> {

    public CollectAdapter(int layoutResId, @Nullable List<LitePalSupport> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, LitePalSupport item) {
        // An item of any other type leaves the recycled view as it was.
        if (item instanceof ApplicationListLitePal) {
            ApplicationListLitePal dataBean = (ApplicationListLitePal) item;

            helper.getView(R.id.item_gv_add_iv).setVisibility(View.GONE);
            helper.getView(R.id.item_gv_parent_rl).setVisibility(View.VISIBLE);

//            设置图标
            ImageLoader.getInstance().loadImage(helper.itemView.getContext(), dataBean.getIconPath(), helper.getView(R.id.item_gv_iv), 0);

            // Comparing from the literal means a null visit way hides the tag instead of throwing.
            if ("内网".equals(dataBean.getVisitWay())) {
                helper.getView(R.id.item_gv_intranet_tv).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.item_gv_intranet_tv).setVisibility(View.GONE);
            }

//              最新
            if ("LATEST".equals(dataBean.getRecommendType())) {
                helper.getView(R.id.item_gv_new_tv).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.item_gv_new_tv).setVisibility(View.GONE);
            }

            helper.setText(R.id.item_gv_tv, dataBean.getApplicationName());
            // throttleFirst passes only the first click in each two-second window, so a quick
            // double tap opens the application once.
            RxView.clicks(helper.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                ApplicationLauncher.getInstance().openApplication(helper.itemView.getContext(), dataBean.getServiceType(), dataBean.getApplicationCode(), dataBean.getApplicationName());
            });

        } else if (item instanceof CollectApplicationListLitePal) {
            CollectApplicationListLitePal dataBean = (CollectApplicationListLitePal) item;

            // This code marks the placeholder cell rather than a real application.
            if ("add".equals(dataBean.getApplicationCode())) {
                helper.getView(R.id.item_gv_add_iv).setVisibility(View.VISIBLE);
                // INVISIBLE hides the content but keeps its space in the layout.
                helper.getView(R.id.item_gv_parent_rl).setVisibility(View.INVISIBLE);
                helper.itemView.setOnClickListener(v -> {
                    // Posts a plain string event on the default RxBus. Unlike the other cells,
                    // this click is not throttled.
                    RxBus.getDefault().post("添加收藏");

                });
                // Clears tags that a recycled cell may still show from a real application.
                helper.getView(R.id.item_gv_new_tv).setVisibility(View.GONE);
                helper.getView(R.id.item_gv_intranet_tv).setVisibility(View.GONE);
                helper.setText(R.id.item_gv_tv, "去添加");
            } else {
                helper.getView(R.id.item_gv_add_iv).setVisibility(View.GONE);
                helper.getView(R.id.item_gv_parent_rl).setVisibility(View.VISIBLE);

//            设置图标
                ImageLoader.getInstance().loadImage(helper.itemView.getContext(), dataBean.getIconPath(), helper.getView(R.id.item_gv_iv), 0);

                if ("内网".equals(dataBean.getVisitWay())) {
                    helper.getView(R.id.item_gv_intranet_tv).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.item_gv_intranet_tv).setVisibility(View.GONE);
                }

//              最新
                if ("LATEST".equals(dataBean.getRecommendType())) {
                    helper.getView(R.id.item_gv_new_tv).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.item_gv_new_tv).setVisibility(View.GONE);
                }

                helper.setText(R.id.item_gv_tv, dataBean.getApplicationName());
                RxView.clicks(helper.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                    ApplicationLauncher.getInstance().openApplication(helper.itemView.getContext(), dataBean.getServiceType(), dataBean.getApplicationCode(), dataBean.getApplicationName());
                });

            }
        }

    }

}
