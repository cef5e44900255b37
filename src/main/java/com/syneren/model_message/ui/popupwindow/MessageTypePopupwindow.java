/*
 * Shows message types in a three-column grid under a header bar, over a half-transparent shade.
 * The adapter receives this popup as well as the list and context. Tapping either the shade or the
 * header dismisses the popup. The header height is computed in code so it covers the status bar as
 * well as the title area.
 */
package com.syneren.model_message.ui.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.syneren.model_message.R;
import com.syneren.model_message.data.entity.MessageType;
import com.syneren.model_message.ui.adapter.MessageTypeAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class MessageTypePopupwindow
        extends BasePopupWindow {

    public MessageTypePopupwindow(Context context, List<MessageType> messageTypes) {
        super(context);

        setupViews(context, messageTypes);
    }

    private void setupViews(Context context, List<MessageType> messageTypes) {

        setBackgroundColor(Color.parseColor("#00000000"));

        RecyclerView recyclerView = findViewById(R.id.popup_mt_rv);
        TextView titleTextView = findViewById(R.id.pop_mt_ttv);

        MessageTypeAdapter adapter = new MessageTypeAdapter(
                R.layout.item_message_type,
                messageTypes,
                context,
                this);
        // The span count of 3 gives three columns; seven types fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);

        TextView shadowTextView = findViewById(R.id.popup_mt_view);
        // 125 of 255 makes the shade's background a little under half opaque.
        shadowTextView.getBackground().setAlpha(125);
        shadowTextView.setOnClickListener(view -> dismiss());

        // -1 and -2 are match-parent width and wrap-content height, but the height is overwritten
        // on the next line.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        // Example: at density 3 with a 72 px status bar, 44 dp is 132 px, giving 204 px.
        layoutParams.height = SizeUtils.dp2px(44) + BarUtils.getStatusBarHeight();
        titleTextView.setLayoutParams(layoutParams);
        titleTextView.setOnClickListener(view -> dismiss());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_message_type);
    }
}
