package me.andy.mvvmhabit.view.shape.delegate;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Paints a shape view's background. Setters only record; init() applies them to the view.
 */
public class ShapeDelegate {
    private final View view;
    private int backgroundColor;

    public ShapeDelegate(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /** Until the login branch's shape views land (take theirs on merge): the fill colour. */
    public void setColor(int color) {
        backgroundColor = color;
    }

    /** Until the login branch's shape views land (take theirs on merge): a TextView's text colour. */
    public void setTextColor(int color) {
        if (view instanceof android.widget.TextView) {
            ((android.widget.TextView) view).setTextColor(color);
        }
    }

    public void init() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        view.setBackground(drawable);
    }
}
