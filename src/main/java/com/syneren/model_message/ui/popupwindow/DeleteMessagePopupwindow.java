/*
 * A two-option menu for delete and multi-select. Each option posts its own fixed string on RxBus
 * and dismisses, leaving the actual work to whichever subscriber matches that string. It uses a
 * fully transparent background and the same half-screen slide animations as the other popups.
 */
package com.syneren.model_message.ui.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.syneren.model_message.R;

import me.andy.mvvmhabit.bus.RxBus;
import razerdp.basepopup.BasePopupWindow;

public class DeleteMessagePopupwindow
        extends BasePopupWindow {

    public DeleteMessagePopupwindow(Context context) {
        super(context);

        // Alpha 0 in the colour literal, so nothing behind the popup is dimmed.
        setBackgroundColor(Color.parseColor("#00000000"));

        TextView deleteTextView = findViewById(R.id.pdm_delete_tv);
        TextView multipleTextView = findViewById(R.id.pdm_multiple_tv);

        deleteTextView.setOnClickListener(view -> {

            // Posted before dismiss, so subscribers see the event while the popup is still
            // closing.
            RxBus.getDefault().post("删除");
            dismiss();
        });
        multipleTextView.setOnClickListener(view -> {

            // A separate string from the delete option, letting one subscriber branch on the exact
            // text.
            RxBus.getDefault().post("多选");
            dismiss();
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_delete_message);
    }

    @Override
    protected Animation onCreateDismissAnimation() {

        // 200 ms slide from half the screen height to the bottom.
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
