/*
 * Shrinks an activity's first content child to the window's visible height when the soft keyboard
 * covers part of it, and restores the full height afterwards. assistActivity attaches a global
 * layout listener to that child. After each layout pass the listener compares the visible frame
 * height with the last one it saw, and on a change sets the child's layout height and requests a
 * relayout.
 */
package me.andy.mvvmhabit.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * @Description: 处理键盘遮挡activity/fragment的工具类
 */
public class KeyboardAdjuster {

    private View contentView;
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentLayoutParams;

    private KeyboardAdjuster(Activity activity) {
        // setContentView must already have run; otherwise the content frame has no child and the
        // listener registration fails.
        FrameLayout frameLayout = activity.findViewById(android.R.id.content);
        this.contentView = frameLayout.getChildAt(0);
        this.contentView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(() -> adjustContentHeight());
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void assistActivity(Activity activity) {
        new KeyboardAdjuster(activity);
    }

    /**
     * 获取窗口可见的高度
     *
     * @return 窗口可见区域的高度
     */
    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return (rect.bottom - rect.top);
    }

    /**
     * 调整内容布局大小
     */
    private void adjustContentHeight() {
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int diff = rootViewHeight - visibleHeight;
            // A gap over a quarter of the root counts as a keyboard. Example: root 2000, visible
            // 1200, diff 800 > 500, so the height becomes 1200. With visible 1950, diff 50 is a
            // status-bar strip and the height returns to 2000.
            if (diff > (rootViewHeight / 4)) {
                contentLayoutParams.height = rootViewHeight - diff;
            } else {
                contentLayoutParams.height = rootViewHeight;
            }
            contentView.requestLayout();
            // Recorded after adjusting, so the layout pass triggered by requestLayout sees no
            // change and does not loop.
            lastVisibleHeight = visibleHeight;
        }
    }
}
