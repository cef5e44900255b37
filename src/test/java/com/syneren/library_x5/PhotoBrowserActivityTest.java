/*
 * Opens PhotoBrowserActivity on the second of three server pictures and checks the counter against
 * the pager. The counter is one-based and the pager index is zero-based: the chosen URL at index 1
 * shows "2/3" with current item 1. Moving the pager to item 2 shows "3/3", and after each move the
 * test waits for the loading view to be gone.
 */
package com.syneren.library_x5;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syneren.testsupport.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo browser pages through its pictures from the one it was opened on. */
@RunWith(RobolectricTestRunner.class)
public class PhotoBrowserActivityTest {

    @After
    public void tearDown() {
        X5WebActivityTest.closeAll();
    }

    @Test
    public void pagesFromTheChosenPictureWithCounterAndLoading() {
        String base = AppHost.server().baseUrl() + "/web/photo/";
        String[] urls = {base + "2.png", base + "3.png", base + "4.png"};
        // The opening page is the index of curImageUrl within imageUrls, here 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoBrowserActivity.class)
                .putExtra("imageUrls", urls).putExtra("curImageUrl", urls[1]);
        PhotoBrowserActivity activity = X5WebActivityTest.start(PhotoBrowserActivity.class, intent);
        TextView counter = activity.findViewById(R.id.photo_counter);
        View loading = activity.findViewById(R.id.photo_loading);
        assertEquals("2/3", counter.getText().toString());

        AppHost.await(() -> loading.getVisibility() == View.GONE);
        assertEquals(1, activity.pageView.getCurrentItem());

        activity.pageView.setCurrentItem(2);
        AppHost.idle();
        assertEquals("3/3", counter.getText().toString());
        AppHost.await(() -> loading.getVisibility() == View.GONE);
    }
}
