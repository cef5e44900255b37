/*
 * Shows the same confirm and cancel dialog without a title. Unlike ChoiceTipsPopup, confirming
 * posts the tips text itself on the default RxBus before dismissing, so a subscriber can tell
 * which prompt was confirmed by comparing that string.
 */
package com.syneren.librarybase.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.syneren.librarybase.R;

import me.andy.mvvmhabit.bus.RxBus;

import razerdp.basepopup.BasePopupWindow;

public class ChoiceTipsPopupNoTitle extends BasePopupWindow {
    public ChoiceTipsPopupNoTitle(Context context, @NonNull String tips) {
        super(context);
        TextView contentView = findViewById(R.id.pt_content);
        contentView.setText(tips);
        View cancelButton = findViewById(R.id.pt_cancel);
        cancelButton.setOnClickListener(v -> {
            dismiss();
        });
        View confirmButton = findViewById(R.id.pt_confirm);
        confirmButton.setOnClickListener(v -> {
            // Posts the String passed to the constructor, so two dialogs with equal text send
            // events that cannot be told apart.
            RxBus.getDefault().post(tips);
            dismiss();
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_choice_tips_no_title);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Same slide as ChoiceTipsPopup: from the full screen height to half of it over 200 ms,
        // and the reverse on dismiss.
        return getTranslateVerticalAnimation(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenHeight() / 2, 200);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(ScreenUtils.getScreenHeight() / 2, ScreenUtils.getScreenHeight(), 200);
    }

}
