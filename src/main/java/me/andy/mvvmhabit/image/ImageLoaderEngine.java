package me.andy.mvvmhabit.image;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture picker's image engine: loads its pictures with the app's ImageLoader.
 */
public class ImageLoaderEngine implements ImageEngine {
    private static final ImageLoaderEngine instance = new ImageLoaderEngine();

    public static ImageLoaderEngine getInstance() {
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        ImageLoader.getInstance().loadImage(context, url, imageView, 0);
    }
}
