// Stand-in for the Android data-binding runtime, written for this app.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Binding adapters for plain View attributes. */
public class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    /** android:background bound to a Drawable. */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
