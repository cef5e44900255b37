/*
 * Shows the images attached to a piece of feedback, loading each path or URL string into the
 * cell's image view. When built with showDelete true, each cell shows a delete icon whose tap
 * reports the cell's position to the registered OnDeleteClickListener. Otherwise the icon stays
 * hidden and taps do nothing.
 */
package com.syneren.model_mine.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.model_mine.R;

import java.util.List;

import me.andy.mvvmhabit.image.ImageLoader;

public class FeedBackImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnDeleteClickListener listener;
    /**
     * Fixed at construction; it decides for every cell whether the delete icon is shown and
     * clickable.
     */
    private boolean showDelete;

    //构造方法
    public FeedBackImageAdapter(int layoutResId, @Nullable List<String> data,boolean showDelete){
        super(layoutResId,data);
        this.showDelete=showDelete;
    }

    public interface OnDeleteClickListener{
        void onDeleteClick(int position);
    }
    public void setOnDeleteClickListener(OnDeleteClickListener listener){
        this.listener=listener;
    }

    //实现布局及参数
    @Override
    protected void convert(BaseViewHolder holder, String item) {

        ImageLoader.getInstance().loadImage(holder.itemView.getContext(), item, holder.getView(R.id.iv_isf),0);

        if(showDelete){
            holder.getView(R.id.iv_isf_delete).setVisibility(View.VISIBLE);
            // setOnDeleteClickListener must be called before any delete icon is tapped, because
            // the listener is used without a null check. The position is read at tap time.
            holder.getView(R.id.iv_isf_delete).setOnClickListener(v->{
                listener.onDeleteClick(holder.getAdapterPosition());
            });
        }else{
            // INVISIBLE rather than GONE keeps the icon's space, so cell layout is the same
            // whether or not deletion is allowed.
            holder.getView(R.id.iv_isf_delete).setVisibility(View.INVISIBLE);
        }

    }
}
