/*
 * Holds a list of strings for a given item layout and binds nothing to each row, so rows show the
 * layout exactly as inflated.
 */
package com.syneren.model_home.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CurriculumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CurriculumAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }
}
