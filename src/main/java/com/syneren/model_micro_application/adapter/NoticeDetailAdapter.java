/*
 * Fills each row with a bus notice's title, publish time and content, in three text views of the
 * layout given to the constructor.
 */
package com.syneren.model_micro_application.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.librarybase.net.entity.micro_application.bus.BusNoticeEntity;
import com.syneren.model_micro_application.R;

import java.util.List;

/**
 * A bus notice: its title, time and text.
 */
public class NoticeDetailAdapter extends BaseQuickAdapter<BusNoticeEntity.ListBean, BaseViewHolder> {

    public NoticeDetailAdapter(int layoutResId, @Nullable List<BusNoticeEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusNoticeEntity.ListBean item) {
        // All three values are passed through unchanged, so the time appears in whatever form the
        // notice entity carries it.
        helper.setText(R.id.item_notice_title_text, item.getTitle())
                .setText(R.id.item_notice_time_text, item.getPublishTime())
                .setText(R.id.item_notice_content_text, item.getContent());
    }
}
