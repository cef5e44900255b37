/*
 * Lists feedback entries. Each row shows the title, its creation time formatted by DateFormatter,
 * and a coloured status badge. A row tap, limited to one per two seconds, opens
 * FeedBackDetailActivity with the entry's feedbackCode so the detail screen can load it.
 */
package com.syneren.model_mine.ui.adapter;

import com.jakewharton.rxbinding2.view.RxView;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import io.reactivex.functions.Consumer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.librarybase.net.entity.mine.FeedbackEntity;
import com.syneren.librarybase.util.DateFormatter;
import com.syneren.model_mine.R;
import com.syneren.model_mine.ui.activity.FeedBackDetailActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.view.shape.RadiusTextView;

public class FeedBackAdapter extends BaseQuickAdapter<FeedbackEntity.ListBean, BaseViewHolder> {

    //构造方法
    public FeedBackAdapter(int layoutResId, @Nullable List<FeedbackEntity.ListBean> data) {
        super(layoutResId, data);
    }

    //实现布局及参数
    @Override
    protected void convert(BaseViewHolder holder, FeedbackEntity.ListBean item) {

        holder.setText(R.id.item_feedback_title,item.getTitle());
        holder.setText(R.id.item_feedback_time, DateFormatter.getInstance().formatTimestamp(item.getCreateTime()));
        RadiusTextView rtv=holder.getView(R.id.item_feedback_state);
        // Only "WAIT_TO_DEAL" gives a blue badge labelled as unhandled. Every other status,
        // including null, gets a grey badge labelled as handled.
        if("WAIT_TO_DEAL".equals(item.getDealStatus())){
            rtv.getDelegate().setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_2396F5));
            rtv.setText("未处理");
        }else{
            rtv.getDelegate().setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_C9C9C9));
            rtv.setText("已处理");
        }
        // The delegate holds the colour set above, and apply() pushes it onto the view. Without
        // this call the badge keeps its old background.
        rtv.getDelegate().apply();

        // throttleFirst lets through only the first click in any two seconds, so a double tap
        // opens one detail screen.
        RxView.clicks(holder.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe((Consumer<Object>) o -> {
            Intent intent=new Intent(holder.itemView.getContext(), FeedBackDetailActivity.class);
            intent.putExtra("feedbackCode",item.getFeedbackCode());
            holder.itemView.getContext().startActivity(intent);
        });

    }
}
