package me.andy.mvvmhabit.view.shape;

import android.content.Context;
import android.util.AttributeSet;

import me.andy.mvvmhabit.view.shape.delegate.ShapeDelegate;

/**
 * A linear layout with a rounded, filled background drawn by its {@link ShapeDelegate}.
 */
public class RadiusLinearLayout extends android.widget.LinearLayout implements ShapeDelegate.Host {
    private final ShapeDelegate delegate = new ShapeDelegate(this);

    public RadiusLinearLayout(Context context) {
        super(context);
    }

    public RadiusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ShapeDelegate getDelegate() {
        return delegate;
    }
}
