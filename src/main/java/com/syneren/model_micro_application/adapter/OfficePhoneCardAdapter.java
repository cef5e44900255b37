/*
 * Shows each phone-number string of an office in its own row and dials it through CallPhoneUtil
 * when the row is tapped.
 */
package com.syneren.model_micro_application.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.model_micro_application.R;
import com.syneren.model_micro_application.util.CallPhoneUtil;

import java.util.List;

/**
 * One phone number of an office; tapping it dials the number.
 */
public class OfficePhoneCardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OfficePhoneCardAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_opc_phone_text, item);
        // Replaced on every bind, so a recycled row dials the number it currently shows.
        helper.itemView.setOnClickListener(v -> CallPhoneUtil.getInstance().callPhone(v.getContext(), item));
    }
}
