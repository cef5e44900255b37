/*
 * Assembles a title bar in code: a back icon pinned to the start, a centered title and a right
 * text that starts hidden. The back icon finishes the hosting activity by default. Callers only
 * set the title and, if needed, the right text and its listener.
 */
package com.syneren.librarybase.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syneren.librarybase.R;

/**
 * A screen's title bar: a back button on the left that closes the screen, the title in the
 * middle, and an optional text action on the right.
 */
public class NormalTitleVIew extends RelativeLayout {
    private final ImageView left;
    private final TextView title;
    private final TextView right;

    public NormalTitleVIew(Context context) {
        this(context, null);
    }

    public NormalTitleVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
        left = new ImageView(context);
        // The back icon and its close behaviour are set up here, so no setter is needed for them.
        left.setImageResource(R.mipmap.return_icon);
        left.setContentDescription("返回");
        left.setOnClickListener(v -> {
            // The context is checked at click time. If the view was inflated with a non-Activity
            // context, the tap does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_START);
        addView(left, leftParams);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Centering in the parent keeps the title in the middle regardless of the side views'
        // widths.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(title, titleParams);
        right = new TextView(context);
        right.setGravity(Gravity.CENTER);
        // The right text stays GONE until setRightText gives it text and shows it.
        right.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(right, rightParams);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setRightText(String text) {
        right.setText(text);
        right.setVisibility(VISIBLE);
    }

    public void setRightOnclickListener(OnClickListener listener) {
        right.setOnClickListener(listener);
    }
}
