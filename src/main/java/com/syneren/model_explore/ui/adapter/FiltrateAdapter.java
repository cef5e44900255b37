/*
 * Binds each FilterItem to a rounded text label whose fill colour shows its selected flag, and
 * reports a label tap to one OnItemClickListener as the adapter position. The adapter never
 * changes the selection itself. The listener has to update the items and refresh the adapter.
 */
package com.syneren.model_explore.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.model_explore.R;
import com.syneren.model_explore.data.entity.FilterItem;

import java.util.List;

import me.andy.mvvmhabit.view.shape.RadiusTextView;

public class FiltrateAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {
    /**
     * Must be set through setListener before any label is tapped, because the click handler calls
     * it directly.
     */
    private OnItemClickListener listener;

    public FiltrateAdapter(int layoutResId, @Nullable List<FilterItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItem item) {
        RadiusTextView textView = helper.getView(R.id.item_gi_tv);
        textView.setText(item.getName());
        // Selected items are highlighted in blue, the rest use the dark default colour
        if (item.isSelected()) {
            textView.getDelegate().setColor(ContextCompat.getColor(textView.getContext(), R.color.color_0A82E6));
        } else {
            textView.getDelegate().setColor(ContextCompat.getColor(textView.getContext(), R.color.color_dark_333333));
        }
        textView.setOnClickListener(v -> {
            // The position is read when the tap happens, so it is the row's current place in the
            // list, not the place it had when bound.
            listener.onItemClick(helper.getAdapterPosition());
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
