// Stand-in for the Android data-binding runtime, written for this app.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/** Conversions that generated bindings apply between an expression and a setter. */
public class Converters {
    private Converters() {
    }

    /** A color int used where a Drawable is expected. */
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
