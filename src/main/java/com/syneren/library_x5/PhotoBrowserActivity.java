/*
 * Builds the picture pager from the intent's extras and holds the page state shared with its
 * adapter and page-change listener, both given this activity. They reach the package-private
 * fields and the show, hide, mark and release methods.
 */
package com.syneren.library_x5;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.syneren.librarybase.util.ToastUtil;

import java.util.Arrays;

/**
 * Pages through the pictures of the "imageUrls" extra, starting at "curImageUrl", with a "n/total"
 * counter and a spinner while the shown picture loads.
 */
public class PhotoBrowserActivity extends AppCompatActivity {
    /**
     * Never null after onCreate; an absent extra becomes an empty array.
     */
    String[] imageUrls;
    /**
     * Index of the first picture shown, clamped to at least 0.
     */
    int currentPosition;
    /** loadedPageIndexes[i] == i once page i's picture is loaded; -1 otherwise. */
    int[] loadedPageIndexes;
    TextView pageCounter;
    ViewPager pageView;
    private ProgressBar loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browser);
        // getStringArrayExtra returns null when the extra is absent.
        imageUrls = getIntent().getStringArrayExtra("imageUrls");
        if (imageUrls == null) {
            imageUrls = new String[0];
        }
        // indexOf gives -1 for a missing or unknown curImageUrl, and max lifts it to 0. With urls
        // {a,b,c} and curImageUrl b it starts at 1 and the counter shows "2/3"; with z it starts
        // at 0.
        currentPosition = Math.max(0, Arrays.asList(imageUrls).indexOf(getIntent().getStringExtra("curImageUrl")));
        loadedPageIndexes = new int[imageUrls.length];
        // Every page starts unloaded.
        Arrays.fill(loadedPageIndexes, -1);
        pageCounter = findViewById(R.id.photo_counter);
        loading = findViewById(R.id.photo_loading);
        pageView = findViewById(R.id.photo_pager);
        // The adapter is set before setCurrentItem, so the pager has pages to move to.
        pageView.setAdapter(new PhotoPagerAdapter(this));
        pageView.addOnPageChangeListener(new PhotoPageChangeListener(this));
        pageView.setCurrentItem(currentPosition);
        pageCounter.setText((currentPosition + 1) + "/" + imageUrls.length);
        // The spinner shows only if there is a picture to load.
        if (imageUrls.length > 0) {
            showLoading();
        }
    }

    void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    void showLoadFailed() {
        ToastUtil.showToast(this, "图片加载失败");
    }

    /**
     * position must lie in 0..length-1, or the array access throws.
     */
    void markLoaded(int position) {
        loadedPageIndexes[position] = position;
    }

    /**
     * Resets the slot to -1, the same value onCreate fills in.
     */
    void releasePage(int position) {
        loadedPageIndexes[position] = -1;
    }
}
