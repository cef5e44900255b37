package me.andy.mvvmhabit.view.shape.delegate;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

/**
 * The rounded, filled background of a shape view: a GradientDrawable with the delegate's radius and
 * background colour, plus the text colour for text views. Setters only record; init() or apply()
 * puts them on the view.
 */
public class ShapeDelegate {

    /** A view whose background a ShapeDelegate draws. */
    public interface Host {
        ShapeDelegate getDelegate();
    }

    private final View view;
    private int backgroundColor;
    private int disabledColor;
    private float radius;
    private Integer textColor;

    public ShapeDelegate(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    /** The background while the view is disabled (0: the background colour). */
    public void setDisabledColor(int color) {
        this.disabledColor = color;
    }

    /** The text colour (text views only). */
    public void setColor(int color) {
        this.textColor = color;
    }

    public void setTextColor(int color) {
        setColor(color);
    }

    /** Corner radius in pixels. */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public float getRadius() {
        return radius;
    }

    /** Puts the background (and text colour) on the view. */
    public void init() {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(view.isEnabled() || disabledColor == 0 ? backgroundColor : disabledColor);
        background.setCornerRadius(radius);
        view.setBackground(background);
        if (textColor != null && view instanceof TextView) {
            ((TextView) view).setTextColor(textColor);
        }
    }

    public void apply() {
        init();
    }
}
