package me.andy.mvvmhabit.check;

import android.app.Activity;

/**
 * Whether an activity can still be used, e.g. to start an image load for it.
 */
public class ActivityChecker {

    /**
     * True for null, a finishing or a destroyed activity.
     */
    public static boolean isDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
