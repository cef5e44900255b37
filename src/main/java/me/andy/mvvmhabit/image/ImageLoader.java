package me.andy.mvvmhabit.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.graphics.drawable.Drawable;

/**
 * Loads a url, file or resource id into an image view, with an optional placeholder and error
 * image (0 for none).
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    /** The same as loadImage, under the name some callers use. */
    public void load(Context context, Object model, ImageView imageView, int placeholder) {
        loadImage(context, model, imageView, placeholder);
    }

    public void loadImage(Context context, Object model, ImageView imageView, int placeholder) {
        loadImage(context, model, imageView, placeholder, placeholder);
    }

    public void loadImage(Context context, Object model, ImageView imageView, int placeholder, int error) {
        RequestBuilder<Drawable> request = Glide.with(context).load(model);
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        if (error != 0) {
            request = request.error(error);
        }
        request.into(imageView);
    }

    /** Loads with corners rounded by radiusDp; the placeholder shows while loading and on failure. */
    public void displayImage(Context context, Object model, ImageView imageView, int placeholder, int radiusDp) {
        me.andy.mvvmhabit.binding.viewadapter.image.ImageBindingAdapter.setImage(imageView, model, placeholder, radiusDp);
    }
}
