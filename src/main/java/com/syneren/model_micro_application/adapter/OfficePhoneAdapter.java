/*
 * Lists office phone groups, each row showing a group name above a nested vertical list of its
 * phone numbers; tapping the name opens the office phone screen for that group, passing its id as
 * parentId.
 */
package com.syneren.model_micro_application.adapter;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.librarybase.net.entity.micro_application.office_phone.OfficePhoneEntity;
import com.syneren.model_micro_application.R;
import com.syneren.model_micro_application.activity.OfficePhoneActivity;

import java.util.List;

import me.andy.mvvmhabit.view.MyVerticalDecoration;

public class OfficePhoneAdapter extends BaseQuickAdapter<OfficePhoneEntity.ListBean, BaseViewHolder> {

    public OfficePhoneAdapter(int layoutResId, @Nullable List<OfficePhoneEntity.ListBean> data) {
        super(layoutResId, data);
    }

    private void setRecycleData(List<String> contacts, BaseViewHolder holder) {
        RecyclerView rv = holder.getView(R.id.item_oi_rv);
        // A new card adapter and layout manager are set on each bind, so a recycled row never
        // shows the previous group's numbers.
        OfficePhoneCardAdapter officePhoneCardAdapter = new OfficePhoneCardAdapter(R.layout.item_office_phone_card, contacts);
        rv.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        // A recycled row keeps its inner list's decorations, so the divider is added only when
        // none exists, which prevents dividers from stacking.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new MyVerticalDecoration(holder.itemView.getContext(), ContextCompat.getColor(holder.itemView.getContext(), R.color.color_F2F5F5), 1,16,16,true));
        }
        rv.setAdapter(officePhoneCardAdapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficePhoneEntity.ListBean item) {

        helper.setText(R.id.item_oi_tv, item.getName());

        setRecycleData(item.getPhoneNumber(),helper);
        helper.getView(R.id.item_oi_tv).setOnClickListener(v -> {
            Intent intent = new Intent(helper.itemView.getContext(), OfficePhoneActivity.class);
            intent.putExtra("parentId",item.getId());
            helper.itemView.getContext().startActivity(intent);
        });
    }
}
