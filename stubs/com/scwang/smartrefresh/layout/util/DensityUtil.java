// Stand-in for SmartRefreshLayout 1.x's DensityUtil, written for this app: dp to pixels on the
// screen's density.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {
    /** Pixels for this many dp, rounded. */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
