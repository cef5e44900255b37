package me.andy.mvvmhabit.view.shape;

import android.content.Context;
import android.util.AttributeSet;

import me.andy.mvvmhabit.view.shape.delegate.ShapeDelegate;

/**
 * A relative layout with a rounded, filled background drawn by its {@link ShapeDelegate}.
 */
public class RadiusRelativeLayout extends android.widget.RelativeLayout implements ShapeDelegate.Host {
    private final ShapeDelegate delegate = new ShapeDelegate(this);

    public RadiusRelativeLayout(Context context) {
        super(context);
    }

    public RadiusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ShapeDelegate getDelegate() {
        return delegate;
    }
}
