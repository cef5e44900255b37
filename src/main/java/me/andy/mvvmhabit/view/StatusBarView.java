package me.andy.mvvmhabit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The rectangle StatusBarUtils puts under a translucent status bar; its type marks it so that a
 * second call recolours it instead of adding another.
 */
public class StatusBarView extends View {
    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
