/*
 * Shows a confirm and cancel dialog with an optional title and a tips text. Cancel only dismisses.
 * Confirm posts a fixed string on the default RxBus and then dismisses, so subscribers get the
 * same event whatever text the dialog showed. The show and dismiss animations slide the popup
 * vertically between the full screen height and half of it over 200 ms.
 */
package com.syneren.librarybase.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.syneren.librarybase.R;
import com.syneren.librarybase.util.EmptyChecker;

import me.andy.mvvmhabit.bus.RxBus;

import razerdp.basepopup.BasePopupWindow;

public class ChoiceTipsPopup extends BasePopupWindow {
    public ChoiceTipsPopup(Context context, @NonNull String title, @NonNull String tips) {
        super(context);
        TextView titleView = findViewById(R.id.pt_title);
        // When EmptyChecker's isEmpty returns true for the title, the title view is hidden instead
        // of showing empty text.
        if (EmptyChecker.getInstance().isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        TextView contentView = findViewById(R.id.pt_content);
        contentView.setText(tips);
        View cancelButton = findViewById(R.id.pt_cancel);
        cancelButton.setOnClickListener(v -> {
            dismiss();
        });
        View confirmButton = findViewById(R.id.pt_confirm);
        confirmButton.setOnClickListener(v -> {
            // The event is posted before dismiss is called, so subscribers receive it while the
            // popup is still closing.
            RxBus.getDefault().post("确定");
            dismiss();
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_choice_tips);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Offsets come from integer division; on a 1920-pixel-high screen the popup moves from
        // 1920 to 960 over 200 ms, and the dismiss animation runs from 960 back to 1920.
        return getTranslateVerticalAnimation(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenHeight() / 2, 200);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(ScreenUtils.getScreenHeight() / 2, ScreenUtils.getScreenHeight(), 200);
    }

}
