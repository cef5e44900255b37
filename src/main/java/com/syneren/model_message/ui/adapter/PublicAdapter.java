package com.syneren.model_message.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.librarybase.net.entity.message.MessageHomeEntity;
import com.syneren.librarybase.util.DateFormatter;
import com.syneren.model_message.R;
import com.syneren.model_message.ui.activity.AllMessageActivity;
import com.syneren.model_message.ui.viewmodel.MessageFragmentViewModel;

import java.util.List;

import me.andy.mvvmhabit.image.ImageLoader;
import me.andy.mvvmhabit.view.shape.RadiusImageView;

/**
 * One row per message category. A tap opens AllMessageActivity for that category.
 */
public class PublicAdapter extends BaseQuickAdapter<MessageHomeEntity.ListBean, BaseViewHolder> {

    private Context context;

    private MessageFragmentViewModel viewModel;

    public PublicAdapter(int layoutResId, @Nullable List<MessageHomeEntity.ListBean> data, Context context, MessageFragmentViewModel viewModel) {
        super(layoutResId, data);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageHomeEntity.ListBean item) {

        helper.getView(R.id.item_message_parent_rl).setOnClickListener(view -> {

            Intent intent = new Intent(context, AllMessageActivity.class);
            // The "messageCategory" extra is 0 for WAIT_TO_DEAL and 1 for every other category,
            // including null.
            if ("WAIT_TO_DEAL".equals(item.getCategory())) {
                intent.putExtra("messageCategory", 0);

            } else {
                intent.putExtra("messageCategory", 1);

            }

            context.startActivity(intent);
        });


        // The badge is hidden when the count is zero or below.
        if (item.getBadge() > 0) {
            helper.getView(R.id.item_message_num_rl).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_message_num_rl).setVisibility(View.GONE);
        }
        // The count is capped for display: 150 shows "99+", while 99 shows "99".
        if (item.getBadge() > 99) {
            helper.setText(R.id.item_message_num_rt, "99+");
        } else {
            // Converted to a string so the count is not taken as a string resource id.
            helper.setText(R.id.item_message_num_rt, item.getBadge() + "");

        }

        RadiusImageView radiusImageView = helper.getView(R.id.item_message_tv);
        // Label and icon follow the same WAIT_TO_DEAL split as the intent extra.
        if ("WAIT_TO_DEAL".equals(item.getCategory())) {

            helper.setText(R.id.item_message_state_tv, "待办已办");

            ImageLoader.getInstance().loadImage(helper.itemView.getContext(), R.mipmap.daiban_icon, radiusImageView, 0);
        } else {
            helper.setText(R.id.item_message_state_tv, "待阅已阅");

            ImageLoader.getInstance().loadImage(helper.itemView.getContext(), R.mipmap.daiyue_icon, radiusImageView, 0);
        }

        // Without a latest message, the time and content views are not set at all.
        if (item.getLatestMessage() != null) {
            helper.setText(R.id.item_message_time_tv, DateFormatter.getInstance().formatTimestamp(item.getLatestMessage().getTime()));

            helper.setText(R.id.item_message_content_tv, item.getLatestMessage().getContent());

        }

        // The side-slip button marks the whole category as read through readAll.
        helper.getView(R.id.item_message_sideslip_tv).setOnClickListener(view -> {
            viewModel.readAll(item.getCategory());

        });
    }

}
