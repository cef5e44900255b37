package me.andy.mvvmhabit.binding.adapter.radius;

import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import me.andy.mvvmhabit.view.shape.delegate.ShapeDelegate;

/**
 * Binding adapters for the shape views' background (me.andy.mvvmhabit.view.shape).
 */
public class RadiusBindingAdapter {

    /**
     * Fills the background with a colour resource (0 keeps the colour; a disabled view shows its
     * disabled colour instead) and rounds it by radiusDp (0 keeps the radius).
     */
    @BindingAdapter(value = {"radiusColor", "radius"}, requireAll = false)
    public static void setRadiusStyle(View view, int colorRes, int radiusDp) {
        if (!(view instanceof ShapeDelegate.Host)) {
            return;
        }
        ShapeDelegate delegate = ((ShapeDelegate.Host) view).getDelegate();
        if (colorRes != 0) {
            delegate.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
        if (radiusDp > 0) {
            delegate.setRadius(radiusDp * Resources.getSystem().getDisplayMetrics().density);
        }
        delegate.init();
    }

    /**
     * Enables or disables the view; a disabled shape view is filled with disabledColorRes (0 keeps
     * its colour), and an enabled one with its colour again.
     */
    @BindingAdapter(value = {"radiusEnabled", "disabledColor"}, requireAll = false)
    public static void setRadiusEnabled(View view, boolean enabled, int disabledColorRes) {
        boolean reEnabled = enabled && !view.isEnabled();
        view.setEnabled(enabled);
        if ((!enabled || reEnabled) && disabledColorRes != 0 && view instanceof ShapeDelegate.Host) {
            ShapeDelegate delegate = ((ShapeDelegate.Host) view).getDelegate();
            delegate.setDisabledColor(ContextCompat.getColor(view.getContext(), disabledColorRes));
            delegate.init();
        }
    }
}
