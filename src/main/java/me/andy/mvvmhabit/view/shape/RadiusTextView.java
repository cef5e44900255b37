package me.andy.mvvmhabit.view.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import me.andy.mvvmhabit.view.shape.delegate.ShapeDelegate;

/**
 * A TextView whose background its ShapeDelegate paints.
 */
public class RadiusTextView extends AppCompatTextView {
    private final ShapeDelegate delegate = new ShapeDelegate(this);

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeDelegate getDelegate() {
        return delegate;
    }
}
