package me.andy.mvvmhabit.view.shape;

import android.content.Context;
import android.util.AttributeSet;

import me.andy.mvvmhabit.view.shape.delegate.ShapeDelegate;

/**
 * A text view with a rounded, filled background drawn by its {@link ShapeDelegate}.
 */
public class RadiusTextView extends androidx.appcompat.widget.AppCompatTextView implements ShapeDelegate.Host {
    private final ShapeDelegate delegate = new ShapeDelegate(this);

    public RadiusTextView(Context context) {
        super(context);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ShapeDelegate getDelegate() {
        return delegate;
    }
}
