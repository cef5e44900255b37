package me.andy.mvvmhabit.binding.viewadapter.image;

import android.content.res.Resources;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Binding adapter for an ImageView's picture.
 */
public class ImageBindingAdapter {

    /**
     * Shows source: a drawable resource id, or anything Glide loads (URL, file, uri). A resource
     * without rounding is set at once; anything else goes through Glide with placeholderRes shown
     * while loading and on failure (0 for none) and corners rounded by radiusDp (0 for square).
     * A null source shows the placeholder.
     */
    @BindingAdapter(value = {"imageSource", "placeholderRes", "radius"}, requireAll = false)
    public static void setImage(ImageView view, Object source, int placeholderRes, int radiusDp) {
        if (source instanceof Integer && radiusDp <= 0) {
            if ((Integer) source != 0) {
                view.setImageResource((Integer) source);
            }
            return;
        }
        if (source == null || "".equals(source)) {
            Glide.with(view.getContext()).clear(view);
            if (placeholderRes != 0) {
                view.setImageResource(placeholderRes);
            }
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes).error(placeholderRes);
        }
        if (radiusDp > 0) {
            int radiusPx = (int) (radiusDp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
            options = options.transform(new RoundedCorners(radiusPx));
        }
        Glide.with(view.getContext()).load(source).apply(options).into(view);
    }
}
