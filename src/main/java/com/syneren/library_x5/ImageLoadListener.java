/*
 * Glide callback for one page of the photo browser. A failed load always shows the load-failed
 * message. A successful load records the page as loaded in the activity. In both cases the loading
 * indicator is hidden only when this page is the one on screen, so a neighbouring page finishing
 * in the background does not hide the current page's spinner.
 */
package com.syneren.library_x5;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<Drawable> {
    final PhotoPagerAdapter adapter;
    final int position;

    ImageLoadListener(PhotoPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        //图片加载失败的回调
        if (position == adapter.activity.currentPosition) {
            adapter.activity.hideLoading();
        }
        adapter.activity.showLoadFailed();
        // Returning false lets Glide carry on with its default handling, such as putting the error
        // drawable or the loaded image on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        adapter.activity.markLoaded(position);
        if (position == adapter.activity.currentPosition) {
            adapter.activity.hideLoading();
        }
        return false;
    }
}
