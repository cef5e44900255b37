/*
 * Simple notice popup built from popup_relogin whose only action, the confirm text, closes it. It
 * slides up from the bottom edge to mid-screen on show and back down on dismiss, each over 200 ms.
 */
package com.syneren.modellogin.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.syneren.modellogin.R;

import razerdp.basepopup.BasePopupWindow;

public class ReLoginPopupwindow extends BasePopupWindow {

    public ReLoginPopupwindow(Context context) {
        super(context);

        TextView confirmTV = findViewById(R.id.pr_confirm);
        // Confirming only dismisses; nothing is posted or returned to the caller.
        confirmTV.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_relogin);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(ScreenUtils.getScreenHeight()/2, ScreenUtils.getScreenHeight(), 200);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenHeight()/2, 200);
    }
}
