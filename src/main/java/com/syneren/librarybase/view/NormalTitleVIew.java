package com.syneren.librarybase.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The plain title bar of a screen: a back word that closes the screen, the title in the middle
 * and an optional right-hand text action.
 */
public class NormalTitleVIew extends RelativeLayout {
    private final TextView back;
    private final TextView title;
    private final TextView right;

    public NormalTitleVIew(Context context) {
        this(context, null);
    }

    public NormalTitleVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
        back = text(context, "返回", ALIGN_PARENT_START);
        back.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        title = text(context, "", CENTER_IN_PARENT);
        title.setTextSize(17);
        right = text(context, "", ALIGN_PARENT_END);
        right.setVisibility(GONE);
    }

    private TextView text(Context context, String value, int rule) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 0, 24, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        addView(view, params);
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setRightText(String text) {
        right.setText(text);
        right.setVisibility(VISIBLE);
    }

    public void setRightOnclickListener(View.OnClickListener listener) {
        right.setOnClickListener(listener);
    }
}
