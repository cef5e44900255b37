/*
 * A loading popup inflated from popup_loading that shows the given text and starts its indicator
 * as soon as it is constructed. Outside touches do not dismiss it, and its window background is
 * transparent.
 */
package me.andy.mvvmhabit.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import me.andy.mvvmhabit.R;
import me.andy.mvvmhabit.loading.AVLoadingIndicatorView;

import razerdp.basepopup.BasePopupWindow;

public class LoadingPopup extends BasePopupWindow {

    LoadingPopup(Context context, String title) {
        super(context);

        setOutSideDismiss(false);
        setBackgroundColor(Color.parseColor("#00000000"));

        AVLoadingIndicatorView loading_indicator = findViewById(R.id.indicator);
        TextView tvTips = findViewById(R.id.tips);
        tvTips.setText(title);

        loading_indicator.show();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_loading);
    }
}
