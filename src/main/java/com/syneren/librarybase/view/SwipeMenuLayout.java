/*
 * Lays its children out in one row: the first child takes the layout's full width, and each later
 * visible child is placed beyond the right edge. Those later children are shown by scrolling the
 * layout itself. Horizontal drags are intercepted once they pass the touch slop and then drive
 * scrollTo, clamped to the menu width. On release an animator scrolls fully open or shut.
 * menuWidth is recomputed in every measure pass and read by touch handling and animation.
 */
package com.syneren.librarybase.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row whose first child fills it and whose other children (the menu) wait to its right: a swipe
 * to the left past half the menu's width opens the menu, a swipe back or a tap on the content
 * closes it. Swiping can be turned off per row.
 */
public class SwipeMenuLayout extends ViewGroup {
    boolean expanded;
    private boolean swipeEnable = true;
    private boolean menuEnable = true;
    /**
     * This is the sum of the visible menu children's widths. It is the largest scrollX an open row
     * reaches.
     */
    private int menuWidth;
    private float downX;
    private float lastX;
    private boolean dragging;
    private final int touchSlop;
    /**
     * The animator is kept so a new open or close can cancel one still running.
     */
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Being clickable lets the row receive the rest of a gesture after ACTION_DOWN even when
        // swiping is off.
        setClickable(true);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public void setMenuEnable(boolean menuEnable) {
        this.menuEnable = menuEnable;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Menu children are measured with UNSPECIFIED width, so each takes its natural width.
            // Buttons of 80 and 120 px give a menuWidth of 200.
            measureChild(child, i == 0 ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) {
                menuWidth += child.getMeasuredWidth();
            }
        }
        // Only the content child sets this layout's width, so the menu lies outside the bounds
        // until scrolled in.
        setMeasuredDimension(resolveSize(getChildCount() > 0 ? getChildAt(0).getMeasuredWidth() : 0, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Menu children start at the content's width. With a width of 1080 and menus of 80 and
            // 120, they occupy 1080–1160 and 1160–1280.
            int width = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + width, child.getMeasuredHeight());
            left += width;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Either flag being off lets all touches pass to the children.
        if (!swipeEnable || !menuEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Once the drag is horizontal, the parent (for example a list) is told not to
                    // intercept, so it cannot take over the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // a tap on the content of an open row closes it
                if (expanded && ev.getX() < getWidth() - menuWidth) {
                    // Intercepting the UP sends the child ACTION_CANCEL instead, so the content's
                    // click does not fire while the row closes.
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        // Returning true after the slop routes the following events to onTouchEvent, and the child
        // gets a cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable || !menuEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Claiming DOWN keeps the gesture coming here when no child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX by the distance moved, clamped to
                // 0..menuWidth. With scrollX 50, lastX 300 and x 280, the new scroll is 70.
                scrollTo((int) Math.max(0, Math.min(menuWidth, getScrollX() + lastX - ev.getX())), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half opens: with menuWidth 200, a scroll of 101 expands and a scroll of 100
                // closes.
                if (getScrollX() > menuWidth / 2) {
                    smoothExpand();
                } else {
                    smoothClose();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public void smoothExpand() {
        animateTo(menuWidth, true);
    }

    public void smoothClose() {
        animateTo(0, false);
    }

    private void animateTo(int x, boolean open) {
        if (animator != null) {
            animator.cancel();
        }
        // The animation starts from the current scroll, so an interrupted drag or animation
        // continues from where it stands.
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.addUpdateListener(new SwipeScrollListener(this));
        animator.addListener(open ? new SwipeOpenEndListener(this) : new SwipeCloseEndListener(this));
        animator.setDuration(200).start();
    }
}
