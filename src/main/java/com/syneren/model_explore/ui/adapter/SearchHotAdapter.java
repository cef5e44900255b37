/*
 * Shows search terms as rounded labels, each with a delete icon that appears only when the item's
 * showDelete flag is set. A label tap always goes to OnHotItemListener.onItemClick. Only an
 * adapter built with longClickable true also sends long presses and delete-icon taps to the
 * listener. Every callback carries the adapter position read at tap time.
 */
package com.syneren.model_explore.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.model_explore.R;
import com.syneren.model_explore.data.entity.HotSearchItem;

import java.util.List;

import me.andy.mvvmhabit.util.LogUtils;
import me.andy.mvvmhabit.view.shape.RadiusTextView;

public class SearchHotAdapter extends BaseQuickAdapter<HotSearchItem, BaseViewHolder> {
    /**
     * Fixed at construction, so within one adapter either every row gets the long-press and delete
     * handlers or none does.
     */
    private boolean enableLongClick;
    /**
     * Must be set through setHotItemListener before any tap, because each handler calls it
     * directly.
     */
    private OnHotItemListener listener;

    public SearchHotAdapter(int layoutResId, @Nullable List<HotSearchItem> data, boolean longClickable) {
        super(layoutResId, data);
        enableLongClick = longClickable;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearchItem item) {
        RadiusTextView name = helper.getView(R.id.tv_is);
        name.setText(item.getName());
        ImageView del = helper.getView(R.id.iv_is);
        // Both branches run so that a recycled row does not keep another item's delete icon.
        if (item.isShowDelete()) {
            del.setVisibility(View.VISIBLE);
        } else {
            del.setVisibility(View.GONE);
        }
        if (enableLongClick) {
            name.setOnLongClickListener(v -> {
                LogUtils.log("setOnItemLongClickListener");
                listener.onItemLongClick(helper.getAdapterPosition());
                // Returning true consumes the long press, so the click listener does not also
                // fire when the finger lifts.
                return true;
            });
            // The icon's click handler is set only in this branch, so with long clicks disabled a
            // visible icon has no click handler from this adapter.
            del.setOnClickListener(v -> listener.onIconClick(helper.getAdapterPosition()));
        }
        // Set on every bind regardless of the long-click flag.
        name.setOnClickListener(v -> listener.onItemClick(helper.getAdapterPosition()));
    }

    public void setHotItemListener(OnHotItemListener listener) {
        this.listener = listener;
    }

    public interface OnHotItemListener {
        void onItemClick(int pos);

        void onItemLongClick(int pos);

        void onIconClick(int pos);
    }
}
