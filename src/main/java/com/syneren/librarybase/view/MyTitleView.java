/*
 * Builds a title bar in code from three children: an image pinned to the start, a centered title
 * and a right-side text that starts hidden. A layout can supply the title through android:text.
 * After that, a screen sets the back image, listeners and right action through the setters.
 * initTitle joins the title to closing a given activity. setRightText and setRightImage both
 * reveal the same right-hand TextView.
 */
package com.syneren.librarybase.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A screen's title bar: a back image on the left, the title (android:text in the layout, or
 * setTitle) in the middle, and an optional action text on the right.
 */
public class MyTitleView extends RelativeLayout {
    private final ImageView leftImage;
    private final TextView titleText;
    private final TextView rightText;

    public MyTitleView(Context context) {
        this(context, null);
    }

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp is converted to pixels for the current density; at density 2.0 it becomes 24px.
        // This padding enlarges the back image's touch area and pads the right text's sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        leftImage = new ImageView(context);
        leftImage.setContentDescription("返回");
        leftImage.setPadding(padding, padding, padding, padding);
        // Full height makes the whole bar height tappable for the image.
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        left.addRule(ALIGN_PARENT_START);
        addView(leftImage, left);

        titleText = new TextView(context);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setGravity(Gravity.CENTER);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Centering in the parent keeps the title in the middle of the bar whatever widths the
        // side views have.
        center.addRule(CENTER_IN_PARENT);
        addView(titleText, center);

        rightText = new TextView(context);
        rightText.setTextColor(Color.parseColor("#0A82E6"));
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(padding, 0, padding, 0);
        // The right view stays GONE, taking no space, until setRightText or setRightImage shows
        // it.
        rightText.setVisibility(GONE);
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        right.addRule(ALIGN_PARENT_END);
        addView(rightText, right);

        if (attrs != null) {
            // Only one attribute is requested, so it sits at index 0. The TypedArray must be
            // recycled after reading.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence title = a.getText(0);
            a.recycle();
            // Without android:text the title stays empty until setTitle.
            if (title != null) {
                titleText.setText(title);
            }
        }
    }

    public void setLeftImage(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftListener(OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
    }

    public void setRightOnclickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    /** The title, for the activity the bar closes with its back image. */
    public void initTitle(String title, Activity activity) {
        setTitle(title);
        // The lambda keeps the activity it is given, and a tap on the back image finishes it.
        setLeftListener(v -> activity.finish());
    }

    /** An image action on the right (in place of the action text). */
    public void setRightImage(int resId) {
        // The drawable goes at the start of the right TextView, so any text set earlier is still
        // drawn beside it.
        rightText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        rightText.setContentDescription("添加");
        rightText.setVisibility(VISIBLE);
    }

    public void setRightListener(OnClickListener listener) {
        // This does the same as setRightOnclickListener; whichever is called last keeps the click.
        rightText.setOnClickListener(listener);
    }
}
