/*
 * Shows message types as a single-choice list inside a popup, with the selected name drawn in a
 * highlight colour. A tap clears every type's selected flag, marks the tapped one, redraws all
 * rows, posts the chosen MessageType on the default RxBus and then dismisses the popup.
 */
package com.syneren.model_message.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneren.model_message.R;
import com.syneren.model_message.data.entity.MessageType;

import java.util.List;

import me.andy.mvvmhabit.bus.RxBus;
import razerdp.basepopup.BasePopupWindow;

public class MessageTypeAdapter extends BaseQuickAdapter<MessageType, BaseViewHolder> {

    private List<MessageType> messageTypes;//消息类型集合
    private BasePopupWindow popupWindow;
    private Context context;

    public MessageTypeAdapter(int layoutResId, @Nullable List<MessageType> data, Context context, BasePopupWindow popupWindow) {
        super(layoutResId, data);

        this.context = context;
        // This is the same list reference handed to super, so clearing flags through it changes
        // the rows the adapter draws.
        messageTypes = data;
        this.popupWindow = popupWindow;


    }

    @Override
    protected void convert(BaseViewHolder helper, MessageType item) {
        helper.setText(R.id.item_mt_tv, item.getName());
        // The item_mt_rtv view is hidden for every row.
        helper.getView(R.id.item_mt_rtv).setVisibility(View.GONE);

        if (item.isSelected()) {
            helper.setTextColor(R.id.item_mt_tv, ContextCompat.getColor(context, R.color.color_0A82E6));
        } else {

            helper.setTextColor(R.id.item_mt_tv, ContextCompat.getColor(context, R.color.color_dark_333333));
        }

        helper.getView(R.id.item_mt_rl).setOnClickListener(view -> {

            for (MessageType messageType : messageTypes) {
                messageType.setSelected(false);
            }

            item.setSelected(true);
            // A full refresh is used because the previously selected row, wherever it sits, must
            // lose its highlight.
            notifyDataSetChanged();
            RxBus.getDefault().post(item);
            popupWindow.dismiss();
        });
    }

}
