/*
 * Shows each search result's office name and all of its numbers joined into one line, and makes
 * the row dial the result's first number.
 */
package com.syneren.model_micro_application.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.librarybase.net.entity.micro_application.office_phone.OfficePhoneEntity;
import com.syneren.model_micro_application.R;
import com.syneren.model_micro_application.util.CallPhoneUtil;

import java.util.List;

/**
 * A phone search result: the office's name and its numbers; tapping the row dials the first.
 */
public class SearchPhoneAdapter extends BaseQuickAdapter<OfficePhoneEntity.ListBean, BaseViewHolder> {

    public SearchPhoneAdapter(int layoutResId, @Nullable List<OfficePhoneEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficePhoneEntity.ListBean item) {
        helper.setText(R.id.item_search_phone_name_text, item.getName())
                .setText(R.id.item_search_phone_number_text, String.join("  ", item.getPhoneNumber()));
        // get(0) is read when the row is tapped, not when it is bound; the listener is replaced on
        // every bind, so it always belongs to the item shown.
        helper.itemView.setOnClickListener(v -> CallPhoneUtil.getInstance().callPhone(v.getContext(), item.getPhoneNumber().get(0)));
    }
}
