/*
 * Keeps the photo browser in step with its ViewPager. When a page is selected, it shows or hides
 * the loading indicator depending on whether that page has loaded, records it as the current page
 * and updates the position counter.
 */
package com.syneren.library_x5;

import androidx.viewpager.widget.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoBrowserActivity activity;

    PhotoPageChangeListener(PhotoBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // A page counts as loaded only when its slot in loadedPageIndexes holds its own index.
        if (activity.loadedPageIndexes[position] != position) {
            activity.showLoading();
        } else {
            activity.hideLoading();
        }
        activity.currentPosition = position;
        // The counter is 1-based: position 0 of 5 images shows "1/5".
        activity.pageCounter.setText((position + 1) + "/" +
                activity.imageUrls.length);
        activity.pageView.setTag(position);
    }
}
