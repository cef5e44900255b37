/*
 * Shows a short tip with a message and an image on a transparent background. When its context is
 * valid, it dismisses itself 2000 ms after it is constructed.
 */
package com.syneren.librarybase.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syneren.librarybase.R;
import com.syneren.librarybase.util.EmptyChecker;

import me.andy.mvvmhabit.image.ImageLoader;

import razerdp.basepopup.BasePopupWindow;

public class TipsPopup extends BasePopupWindow {
    public TipsPopup(Context context, String tips, int imageRes) {
        super(context);
        // #00000000 is fully transparent in ARGB, so the screen behind the tip is not dimmed.
        setBackgroundColor(Color.parseColor("#00000000"));
        TextView tipsView = findViewById(R.id.tips_tv);
        ImageView imageView = findViewById(R.id.tips_iv);
        // When tips is null or empty, the text view keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(tips)) {
            tipsView.setText(tips);
        }
        // When EmptyChecker reports the context invalid, the constructor returns early, so the
        // image is not loaded and no auto-dismiss is scheduled.
        if (EmptyChecker.getInstance().isContextInvalid(tipsView.getContext())) {
            return;
        }
        ImageLoader.getInstance().loadImage(tipsView.getContext(), imageRes, imageView, 0, 0);
        // new Handler() binds to the Looper of the thread that builds the popup, so that thread
        // must have a Looper; dismiss runs on it after 2000 ms.
        Handler handler = new Handler();
        handler.postDelayed(this::dismiss, 2000);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_tips);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenHeight() / 2, 200);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(ScreenUtils.getScreenHeight() / 2, ScreenUtils.getScreenHeight(), 200);
    }

}
