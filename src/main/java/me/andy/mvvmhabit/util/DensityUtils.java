package me.andy.mvvmhabit.util;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the screen's density.
 */
public class DensityUtils {

    /**
     * Rounds to the nearest pixel: 15dp at density 3.0 gives 45.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
