/*
 * List adapter that writes each departure-time string of a bus route into item_bus_time_text of
 * the layout passed to the constructor.
 */
package com.syneren.model_micro_application.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.model_micro_application.R;

import java.util.List;

/**
 * One departure time of a bus route's timetable.
 */
public class BusTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BusTimeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is shown exactly as given, with no formatting.
        helper.setText(R.id.item_bus_time_text, item);
    }
}
