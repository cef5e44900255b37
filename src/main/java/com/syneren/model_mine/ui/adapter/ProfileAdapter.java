/*
 * Shows profile rows as a title and a subtitle, each placed in its own text view with no other
 * logic.
 */
package com.syneren.model_mine.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.model_mine.R;
import com.syneren.model_mine.entity.ProfileItem;

import java.util.List;

public class ProfileAdapter extends BaseQuickAdapter<ProfileItem, BaseViewHolder> {
    public ProfileAdapter(int layoutResId, @Nullable List<ProfileItem> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, ProfileItem item) {
        // Both fields are set on every bind, so recycled rows never show stale text.
        holder.setText(R.id.ip_tv1, item.getTitle());
        holder.setText(R.id.ip_tv2, item.getSubtitle());
    }
}
