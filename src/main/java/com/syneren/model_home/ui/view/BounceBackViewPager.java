/*
 * Lets a ViewPager be pulled past its ends and springs it back on release. Touch dispatch records
 * the down point and asks the parent not to intercept horizontal moves; onInterceptTouchEvent
 * records the start x and page, and onTouchEvent moves the whole view by a fifth of each finger
 * step when the pull goes outward from a single page or from the first or last page. Release lays
 * the view back at its saved bounds with a sliding animation, and the scroll listener hears each
 * offset, with a final call flagged as not dragging.
 */
package com.syneren.model_home.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;

import androidx.viewpager.widget.ViewPager;

public class BounceBackViewPager extends ViewPager {

    /**
     * Pointer position at ACTION_DOWN, used to classify later moves by their direction.
     */
    private float downX;
    private float downY;
    private OnScrollListener scrollListener;

    public interface OnScrollListener {
        void onScroll(float offsetX, boolean dragging);
    }
    private int startPage = 0;// 记住按下时的页码


    /**
     * Layout bounds before the current pull; empty means no pull is active.
     */
    private Rect originalBounds = new Rect();

    public BounceBackViewPager(Context context) {
        super(context);
    }

    public BounceBackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int direction = resolveDirection(x - downX, y - downY);
                intercept = direction == RIGHT || direction == LEFT;
                break;
        }
        // Sent for every event, so vertical moves and up or cancel events hand interception back
        // to the parent.
        getParent().requestDisallowInterceptTouchEvent(intercept);

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {// 每次按下都是一个新手势
            lastX = event.getX();
            startPage = getCurrentItem();// 记住按下时的页码
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * False while the view is displaced by a pull; true once it is back or the gesture began on a
     * middle page.
     */
    private boolean settled = true;

    private float lastX = 0;

    /**
     * Last offset reported to the listener, reused for the final call in bounceBack.
     */
    private float offset = 0;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // The adapter and the scroll listener must both be set, since both are called here
                // without null checks.
                if (getAdapter().getCount() == 1) {
                    float x = event.getX();
                    float dx = x - lastX;
                    lastX = x;
                    // Steps over 20 px in one move event count as a pull and shift the view by a
                    // fifth: dx 50 shifts it 10 px.
                    if (dx > 20) {// 左拉
                        dragBy(dx);
                    } else if (dx < -20) {// 右拉
                        dragBy(dx);
                    } else if (!settled) {
                        if (getLeft() + (int) (dx * 0.2f) != originalBounds.left) {
                            this.layout(getLeft() + (int) (dx * 0.2f), getTop(), getRight() + (int) (dx * 0.2f), getBottom());
                        }
                    }
                    offset = getLeft() + (int) (dx * 0.2f);
                    scrollListener.onScroll(offset, true);
                } else {
                    if (startPage == 0 || startPage == getAdapter().getCount() - 1) {// 仅在首页和末页拉动
                        float x = event.getX();
                        float dx = x - lastX;
                        lastX = x;
                        if (startPage == 0) {
                            // On the first page only rightward steps start a pull.
                            if (dx > 20) {// 左拉
                                dragBy(dx);
                            } else if (!settled) {
                                int t = (int) (dx * 0.2f);
                                // A smaller step is applied only if the left edge stays at or
                                // right of its original place, so the pull can return to zero but
                                // not pass it.
                                if (getLeft() + t >= originalBounds.left) {
                                    this.layout(getLeft() + (int) (dx * 0.2f), getTop(), getRight() + (int) (dx * 0.2f), getBottom());
                                }
                                offset = getLeft() + t;
                                scrollListener.onScroll(offset, true);
                            }
                        } else {
                            // On the last page only leftward steps start a pull; smaller steps
                            // keep the right edge at or left of its original place.
                            if (dx < -20) {// 右拉
                                dragBy(dx);
                            } else if (!settled) {
                                int t = (int) (dx * 0.2f);
                                if (getRight() + t <= originalBounds.right) {
                                    this.layout(getLeft() + (int) (dx * 0.2f), getTop(), getRight() + (int) (dx * 0.2f), getBottom());
                                }
                            }
                            offset = getLeft() + (int) (dx * 0.2f);
                            scrollListener.onScroll(offset, true);
                        }
                    } else {
                        // A gesture that began on a middle page never pulls and leaves normal
                        // paging alone.
                        settled = true;
                    }
                }
                // Consuming the move while displaced keeps ViewPager from paging during the pull.
                if (!settled) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.scrollListener = onScrollListener;
    }

    /**
     * 拖动时移动布局
     *
     * @param dx
     */
    private void dragBy(float dx) {
        // The bounds are saved only on the first step of a pull, so later steps keep the true
        // resting place.
        if (originalBounds.isEmpty()) {
            originalBounds.set(getLeft(), getTop(), getRight(), getBottom());// 记住原始位置
        }
        settled = false;
        // Local value, separate from the offset field.
        int offset = (int) (dx * 0.2f);
        this.layout(getLeft() + offset, getTop(), getRight() + offset, getBottom());// 移动布局
    }

    /**
     * 释放时回弹
     */
    private void release() {
        // No saved bounds means the view never moved, so there is nothing to undo.
        if (!originalBounds.isEmpty()) {
            bounceBack();
        }
    }

    private void bounceBack() {
        // The view is laid out at its resting place at once, while this animation starts at the
        // old displacement and slides to zero over 300 ms; a view left 30 px right starts drawn 30
        // px right.
        TranslateAnimation translateAnimation = new TranslateAnimation(getLeft() - originalBounds.left, 0, 0, 0);
        translateAnimation.setDuration(300);
        startAnimation(translateAnimation);

        this.layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
        // The last move offset is reported again, with dragging false, to mark the end.
        scrollListener.onScroll(offset, false);
        // Clearing the bounds lets the next pull save fresh ones.
        originalBounds.setEmpty();
        settled = true;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        return super.dispatchKeyEvent(event);
    }

    /**
     * The character codes serve only as four distinct values.
     */
    private static final int UP = 't', DOWN = 'b', LEFT = 'l', RIGHT = 'r';

    private int resolveDirection(float dx, float dy) {
        // Ties go to the vertical axis; dx −30 and dy 10 give LEFT.
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ? RIGHT : LEFT;
        } else {
            return dy > 0 ? DOWN : UP;
        }
    }
}
