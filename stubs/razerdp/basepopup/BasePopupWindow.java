// Stand-in for BasePopup 2.x (razerdp.basepopup.BasePopupWindow), written for this app: the served
// BasePopup is 3.x, which lacks the 2.x members the app's popups override. It holds only the members
// the app's popups and their callers use, and hands the real work to android.widget.PopupWindow.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * A popup whose content comes from {@link #onCreateContentView()}. The window fills its parent
 * (match_parent both ways); the background colour fills the window behind the content, and a touch
 * on that background (outside the content) dismisses the popup unless {@link #setOutSideDismiss}
 * turned that off. The back key dismisses it too.
 */
public abstract class BasePopupWindow {

    /** Half-transparent black: the screen behind is dimmed unless a popup sets another colour. */
    private static final int DEFAULT_BACKGROUND_COLOR = 0x80000000;

    private final Context context;
    /** Fills the window, draws the background colour and holds the content view. */
    private final FrameLayout backgroundView;
    private final View contentView;
    /** True when the content's layout gives its own layout_gravity; then showing keeps it. */
    private final boolean layoutSetsGravity;
    private final PopupWindow window;
    private boolean outSideDismiss = true;

    /**
     * Builds the content at once, so subclasses can call {@link #findViewById} right after
     * {@code super(context)}.
     */
    public BasePopupWindow(Context context) {
        this.context = context;
        backgroundView = new FrameLayout(context);
        backgroundView.setBackgroundColor(DEFAULT_BACKGROUND_COLOR);

        contentView = onCreateContentView();
        if (contentView == null) {
            throw new IllegalStateException(getClass().getName() + ".onCreateContentView() returned no view");
        }
        FrameLayout.LayoutParams params = toFrameParams(contentView.getLayoutParams());
        layoutSetsGravity = params.gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY;
        backgroundView.addView(contentView, params);

        // A touch that no content view takes and that lies outside the content is a touch outside.
        backgroundView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && outSideDismiss && !isOnContent(event)) {
                dismiss();
                return true;
            }
            return false;
        });

        window = new PopupWindow(backgroundView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The background colour is drawn by backgroundView; the window itself stays see-through.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        // Touches outside a window smaller than the screen (a drop-down) dismiss it in PopupWindow;
        // they are swallowed instead while outside dismissal is off.
        window.setTouchInterceptor((v, event) -> !outSideDismiss && isOutsideWindow(v, event));
    }

    /** The popup's content; subclasses usually return {@code createPopupById(R.layout.xxx)}. */
    public abstract View onCreateContentView();

    /** Inflates a layout as the popup's content (its layout_width/height/gravity are kept). */
    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, backgroundView, false);
    }

    /** Looks a view up in the content. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    /** The colour that fills the window behind the content (0x00000000 for no dimming). */
    public void setBackgroundColor(int color) {
        backgroundView.setBackgroundColor(color);
    }

    /** Whether a touch outside the content (or outside the window) dismisses the popup. */
    public void setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        window.setOutsideTouchable(outSideDismiss);
    }

    /** Told whenever the popup is dismissed, by {@link #dismiss()}, the back key or a touch outside. */
    public void setOnDismissListener(OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    /** Animation started on the content when the popup is shown; none by default. */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /**
     * Animation for the popup's dismissal; none by default. {@link #dismiss()} removes the window at
     * once (callers finish activities right after it), so this animation is not played.
     */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** A vertical move of the content from {@code fromY} to {@code toY} pixels, over the given time. */
    protected Animation getTranslateVerticalAnimation(int fromY, int toY, int durationMillis) {
        Animation animation = new TranslateAnimation(0f, 0f, fromY, toY);
        animation.setDuration(durationMillis);
        return animation;
    }

    /**
     * Shows the popup at the centre of the activity's window; built with another context (e.g. the
     * application's), on the top activity's window, as BasePopup 2.x does. With no activity left
     * (e.g. a late notice after every screen closed) there is no window, and nothing shows.
     */
    public void showPopupWindow() {
        Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
        if (activity == null || window.isShowing()) {
            return;
        }
        placeContent(Gravity.CENTER);
        View parent = activity.getWindow().getDecorView();
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);
        startShowAnimation();
    }

    /** Shows the popup as a drop-down below {@code anchor}, in the anchor's window. */
    public void showPopupWindow(View anchor) {
        if (anchor == null) {
            showPopupWindow();
            return;
        }
        if (window.isShowing()) {
            return;
        }
        placeContent(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        window.showAsDropDown(anchor);
        startShowAnimation();
    }

    /** Dismisses the popup if it is showing; the dismiss listener is then told. */
    public void dismiss() {
        window.dismiss();
    }

    /** Told when the popup has been dismissed. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public abstract void onDismiss();
    }

    private void startShowAnimation() {
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
    }

    /** Puts the content where this kind of show wants it, unless its layout gives a gravity. */
    private void placeContent(int gravity) {
        if (layoutSetsGravity) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        params.gravity = gravity;
        contentView.setLayoutParams(params);
    }

    private boolean isOnContent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        return x >= contentView.getLeft() && x < contentView.getRight()
                && y >= contentView.getTop() && y < contentView.getBottom();
    }

    private static boolean isOutsideWindow(View windowView, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        return x < 0 || y < 0 || x >= windowView.getWidth() || y >= windowView.getHeight();
    }

    private static FrameLayout.LayoutParams toFrameParams(ViewGroup.LayoutParams params) {
        if (params instanceof FrameLayout.LayoutParams) {
            return (FrameLayout.LayoutParams) params;
        }
        if (params instanceof ViewGroup.MarginLayoutParams) {
            return new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) params);
        }
        if (params != null) {
            return new FrameLayout.LayoutParams(params);
        }
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
