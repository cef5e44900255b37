/*
 * Binds each collected application to a grid cell, showing its icon through ImageLoader and its
 * name as text. Tapping the cell's delete icon posts the cell's adapter position on the default
 * RxBus, so a subscriber elsewhere can remove the entry.
 */
package com.syneren.model_mine.ui.adapter;


import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.librarybase.net.entity.home.ApplicationListEntity;
import com.syneren.model_mine.R;

import java.util.List;

import me.andy.mvvmhabit.bus.RxBus;
import me.andy.mvvmhabit.image.ImageLoader;

public class CollectAdapter extends BaseQuickAdapter<ApplicationListEntity.ListBeanX.ListBean, BaseViewHolder> {
    public CollectAdapter(int layoutResId, @Nullable List<ApplicationListEntity.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, ApplicationListEntity.ListBeanX.ListBean item) {
        ImageLoader.getInstance().loadImage(holder.getView(R.id.item_gv_iv).getContext(), item.getIconPath(), holder.getView(R.id.item_gv_iv),0);
        holder.getView(R.id.item_c_delete_iv).setOnClickListener(v -> {
            // The position is read when the tap happens, not when the row is bound, so it stays
            // correct after earlier rows are removed.
            RxBus.getDefault().post(holder.getAdapterPosition());
        });
        holder.setText(R.id.item_gv_tv, item.getApplicationName());
    }
}
