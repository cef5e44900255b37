/*
 * Supplies the ViewPager in the photo browser activity with one zoomable PhotoView per image URL.
 * Each page starts a Glide load at the image's original size, with an ImageLoadListener for that
 * position, so the activity's loaded marks and loading indicator follow the result. Tapping any
 * page closes the browser. Removing a page first tells the activity to release that position, then
 * detaches the view.
 */
package com.syneren.library_x5;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import me.andy.mvvmhabit.check.ActivityChecker;

class PhotoPagerAdapter extends PagerAdapter {
    final PhotoBrowserActivity activity;

    PhotoPagerAdapter(PhotoBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        activity.releasePage(position);
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return activity.imageUrls.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A null or empty URL creates no view and returns null as the page key.
        if (activity.imageUrls[position] == null || "".equals(activity.imageUrls[position])) {
            return null;
        }
        PhotoView photoView = new PhotoView(activity);
        photoView.enable();
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setOnClickListener(v -> activity.finish());
        // Glide.with rejects a destroyed activity, so the load is skipped in that case; the empty
        // PhotoView is still added.
        if (!ActivityChecker.isDestroyed(activity)) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(activity.imageUrls[position])
                    .apply(new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).centerCrop());
            requestBuilder.addListener(new ImageLoadListener(this, position));
            requestBuilder.into(photoView);
        }
        container.addView(photoView);
        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so the object returned from instantiateItem is
        // matched by identity.
        return view == object;
    }

}
