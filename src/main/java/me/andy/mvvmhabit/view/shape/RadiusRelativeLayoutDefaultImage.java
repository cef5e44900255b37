package me.andy.mvvmhabit.view.shape;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A card container: a {@link RadiusRelativeLayout} whose placeholder picture is its own background
 * until content is laid in it.
 */
public class RadiusRelativeLayoutDefaultImage extends RadiusRelativeLayout {

    public RadiusRelativeLayoutDefaultImage(Context context) {
        super(context);
    }

    public RadiusRelativeLayoutDefaultImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
