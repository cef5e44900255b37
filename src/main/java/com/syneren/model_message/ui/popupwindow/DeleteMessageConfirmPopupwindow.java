/*
 * Asks the user to confirm a delete, with title and confirm label supplied by the caller. Confirm
 * posts a fixed string event on RxBus and dismisses; cancel only dismisses. The popup carries no
 * message data, so receivers must already know what to delete, and it slides up from the bottom to
 * half the screen height.
 */
package com.syneren.model_message.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.syneren.model_message.R;

import me.andy.mvvmhabit.bus.RxBus;
import razerdp.basepopup.BasePopupWindow;

public class DeleteMessageConfirmPopupwindow
        extends BasePopupWindow {

    public DeleteMessageConfirmPopupwindow(Context context, String confirmText, String titleText) {
        super(context);

        TextView confirmTextView = findViewById(R.id.pdmc_confirm_tv);
        TextView titleTextView = findViewById(R.id.pdmc_title_tv);

        confirmTextView.setText(confirmText);
        titleTextView.setText(titleText);

        confirmTextView.setOnClickListener(view -> {

            // Listeners act only on an exact match of this string; no ids or positions travel with
            // it.
            RxBus.getDefault().post("删除消息数据");

            dismiss();
        });

        TextView cancelTextView = findViewById(R.id.pdmc_cancel_tv);
        cancelTextView.setOnClickListener(view -> dismiss());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_delete_message_confirm);
    }

    @Override
    protected Animation onCreateDismissAnimation() {

        // Same 200 ms slide as the other popups: from half the screen height down to the bottom.
        return getTranslateVerticalAnimation(
                ScreenUtils.getScreenHeight() / 2,
                ScreenUtils.getScreenHeight(),
                200
        );
    }

    @Override
    protected Animation onCreateShowAnimation() {

        return getTranslateVerticalAnimation(
                ScreenUtils.getScreenHeight(),
                ScreenUtils.getScreenHeight() / 2,
                200
        );
    }
}
