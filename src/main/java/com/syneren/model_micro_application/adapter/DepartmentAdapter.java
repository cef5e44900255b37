/*
 * Binds each DepartmentBean to a row that shows its name and phone number, and makes the whole row
 * dial that number through CallPhoneUtil.
 */
package com.syneren.model_micro_application.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.model_micro_application.R;
import com.syneren.model_micro_application.util.CallPhoneUtil;
import com.syneren.model_micro_application.bean.DepartmentBean;

import java.util.List;

/**
 * A department's contact: name and number; tapping the row dials the number.
 */
public class DepartmentAdapter extends BaseQuickAdapter<DepartmentBean, BaseViewHolder> {

    public DepartmentAdapter(int layoutResId, @Nullable List<DepartmentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentBean item) {
        helper.setText(R.id.item_department_name_text, item.getName())
                .setText(R.id.item_department_phone_text, item.getPhone());
        // The listener is set again on every bind, so a recycled row dials the phone of the item
        // it now shows rather than the one it held before.
        helper.itemView.setOnClickListener(v -> CallPhoneUtil.getInstance().callPhone(v.getContext(), item.getPhone()));
    }
}
