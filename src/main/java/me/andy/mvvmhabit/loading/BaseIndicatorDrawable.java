/*
 * An abstract Drawable for a loading indicator: subclasses draw with one shared white, filled,
 * anti-aliased Paint and animate through ValueAnimators. Subclasses provide the drawing in
 * drawIndicator and the animators in createAnimators. The first start builds the animator list
 * once, attaches any listener stored through setAnimatorUpdateListener for each animator, and
 * starts them all. stop ends started animators and detaches their listeners; a later start reuses
 * the same list and attaches the stored listeners again. Each bounds change replaces the protected
 * bounds rect, which getWidth and getHeight read.
 */
package me.andy.mvvmhabit.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseIndicatorDrawable extends Drawable implements Animatable {

    /**
     * Shared zero-sized rect used until the first bounds change, so getWidth and getHeight return
     * 0 before layout instead of failing on null.
     */
    private static final Rect emptyRect = new Rect();

    private Paint paint;
    /**
     * Keyed by animator instance, so a listener only takes effect if it is stored for the exact
     * object in the list from createAnimators before startAnimators runs, for example from inside
     * createAnimators itself.
     */
    private HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
    private ArrayList<ValueAnimator> animators;
    /**
     * Set once the animator list has been created; it stays true after stop, so createAnimators is
     * called at most once per drawable.
     */
    private boolean started;
    private int alpha = 255;

    protected Rect bounds = emptyRect;

    public BaseIndicatorDrawable() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public void setColor(int color){
        paint.setColor(color);
    }

    public int getWidth() {
        return bounds.width();
    }

    public int getHeight() {
        return bounds.height();
    }

    public void refresh() {
        invalidateSelf();
    }

    /**
     * Draw the indicator, you should use the given paint {@link #paint}
     * Use {@link #getWidth()} for you view width
     * and {@link #getHeight()} for you view height
     *
     * @param canvas canvas
     * @param paint  paint
     */
    public abstract void drawIndicator(Canvas canvas, Paint paint);

    @Override
    public void draw(Canvas canvas) {
        // Every frame is handed to the subclass with the shared paint, so a colour from setColor
        // shows up at the next draw.
        drawIndicator(canvas, paint);
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        //ignore
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void start() {
        ensureAnimators();

        // createAnimators may return null; start then does nothing and isRunning keeps reporting
        // false.
        if (animators == null) {
            return;
        }
        // Already running
        if (isFirstAnimatorStarted()) {
            return;
        }
        startAnimators();
        // Requests a first draw right away rather than waiting for the first animator update.
        invalidateSelf();
    }

    /**
     * Create animators and corresponding update listeners
     *
     * @return animators to run
     */
    public abstract ArrayList<ValueAnimator> createAnimators();

    /**
     * Ensure animators are created. If already created, do nothing.
     */
    private void ensureAnimators() {
        if (!started) {
            animators = createAnimators();
            started = true;
        }
    }

    @Override
    public void stop() {
        stopAnimators();
    }

    @Override
    public boolean isRunning() {
        if (animators == null) {
            return false;
        }
        // Only the first animator is checked, because the loop returns on its first element; an
        // empty list gives false.
        for (ValueAnimator animator : animators) {
            return animator.isRunning();
        }
        return false;
    }

    private boolean isFirstAnimatorStarted() {
        // Same first-element check as isRunning, but it tests started, so an animator in its start
        // delay also counts as running here.
        for (ValueAnimator animator : animators) {
            return animator.isStarted();
        }
        return false;
    }

    /**
     * Start animators with update listeners
     */
    private void startAnimators() {
        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator animator = animators.get(i);
            // An animator with no stored listener still starts, just without an update callback
            // attached here.
            ValueAnimator.AnimatorUpdateListener updateListener = updateListeners.get(animator);
            if (updateListener != null) {
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
    }

    /**
     * Stop all animators
     */
    private void stopAnimators() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                // Null entries and animators that never started are skipped. Listeners are removed
                // before end(), so they do not get the final value that end() pushes out.
                if (animator != null && animator.isStarted()) {
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }

    /**
     * Add an update listener for an animator
     *
     * @param animator animator
     * @param listener update listener
     */
    public void setAnimatorUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        // Storing again for the same animator replaces the earlier listener; the new listener is
        // attached only at the next start.
        updateListeners.put(animator, listener);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Keeps the bounds field in step with every setBounds call on this drawable.
        updateBounds(bounds);
    }

    public void updateBounds(Rect bounds) {
        setBoundsRect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public void setBoundsRect(int left, int top, int right, int bottom) {
        // Allocates a new Rect each time, so the shared empty rect is never modified.
        bounds = new Rect(left, top, right, bottom);
    }
}
