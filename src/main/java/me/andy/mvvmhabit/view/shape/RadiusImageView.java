package me.andy.mvvmhabit.view.shape;

import android.content.Context;
import android.util.AttributeSet;

import me.andy.mvvmhabit.view.shape.delegate.ShapeDelegate;

/**
 * An image view with a rounded, filled background drawn by its {@link ShapeDelegate}.
 */
public class RadiusImageView extends androidx.appcompat.widget.AppCompatImageView implements ShapeDelegate.Host {
    private final ShapeDelegate delegate = new ShapeDelegate(this);

    public RadiusImageView(Context context) {
        super(context);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ShapeDelegate getDelegate() {
        return delegate;
    }
}
