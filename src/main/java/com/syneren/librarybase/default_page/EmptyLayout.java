/*
 * Wraps ordinary child content in a LinearLayout that can swap it for an empty page or an error
 * page. showErrorState, and setEmptyType with type 1, collect the non-state children and hide
 * them. They then inflate the default state layouts if none were supplied and bind the message
 * text and icon. On the first update they also append one white container holding the state views,
 * and the state number picks which state view is visible. showContent reverses this by making the
 * collected children visible and hiding both state views. Layouts, button ids, button listeners
 * and show flags must be set before the first state update, because inflation and button wiring
 * only happen while a state view is still null.
 */
package com.syneren.librarybase.default_page;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syneren.librarybase.R;

import java.util.ArrayList;
import java.util.List;

import me.andy.mvvmhabit.util.DensityUtils;
import me.andy.mvvmhabit.util.LogUtils;

public class EmptyLayout extends LinearLayout {
    private View.OnClickListener emptyButtonListener;
    /**
     * Icon drawn above the empty text. emptyTextId has no setter and gets its default only when
     * the built-in empty layout is inflated, so it stays 0 for a view supplied earlier through
     * setEmptyView or setEmptyViewRes, and that view's text is then left untouched.
     */
    private int emptyDrawable = R.mipmap.no_search_data_icon, emptyTextId;
    /**
     * State code read by updateState: 1 shows the empty page and 3 the error page. Any other
     * value, including the starting 2, changes neither state view. A button id of 0 means no
     * button is looked up.
     */
    private int emptyType = 2, emptyViewButtonId = 0;
    private int errorDrawable = R.mipmap.no_network_icon, errorViewButtonId = 0, errorTextId;
    private View.OnClickListener errorButtonListener;
    /**
     * Content children gathered by getChildViews; entries are only ever appended, never removed.
     */
    private List<View> childViews;
    private ViewGroup errorView, emptyView;
    /**
     * containerAdded keeps the state container from being built twice. The show flags decide
     * whether a configured button is wired up or hidden.
     */
    private boolean containerAdded, showEmptyButton = true, showErrorButton = true;
    private RelativeLayout container;
    private LayoutInflater inflater;
    /**
     * Messages start as empty text; a null message makes bindMessages skip both the text and the
     * icon of that view.
     */
    private String emptyMessage = "", errorMessage = "";
    private TextView errorTextView,emptyTextView;

    public EmptyLayout(Context context) {
        super(context);
        init();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Counts null, the container and the two state views as belonging to this layout, so only real
     * content is collected, hidden or shown.
     */
    private boolean isManagedView(View view) {
        if (view == null) {
            return true;
        }

        if (container == view) {
            return true;
        }

        if (view == emptyView || view == errorView) {
            return true;
        }
        return false;
    }

    /**
     * 初始化
     */
    private void init() {
        childViews = new ArrayList<View>();
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Runs on every state update, so a message or icon changed after the first update still
     * reaches the screen.
     */
    private void bindMessages() {
        if (emptyTextId > 0 && emptyMessage != null) {
            emptyTextView = emptyView.findViewById(emptyTextId);
            emptyTextView.setText(emptyMessage);
            applyIcon(emptyTextView, this.emptyDrawable);
        }

        if (errorTextId > 0 && errorMessage != null) {
            errorTextView = errorView.findViewById(errorTextId);
            errorTextView.setText(errorMessage);
            applyIcon(errorTextView, this.errorDrawable);
        }
    }

    /**
     * Scans the current children and appends those that are not state views; once added, the
     * container is skipped as well.
     */
    private void getChildViews() {
        int j = getChildCount();
        LogUtils.log("EmptyLayout","ChildCount:" + j);
        for (int i = 0; i < j; i++) {
            View view = getChildAt(i);
            if (!this.isManagedView(view)) {
                this.childViews.add(view);
            }
        }
    }

    /**
     * 无限循环的旋转动画
     */
    private static Animation getRotateAnimation() {
        // Turns the view from 0 to 360 degrees about its own center, one turn per 1500 ms at
        // constant speed. A repeat count of -1 equals Animation.INFINITE, so it runs until
        // cleared.
        Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500L);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(-1);
        return rotateAnimation;
    }

    private void hideChildViews() {
        for (View childView : childViews) {
            if (isManagedView(childView))
                continue;
            childView.setVisibility(GONE);
        }
    }

    /**
     * Only the two state views are hidden; the container itself keeps its visibility.
     */
    private void hideStateViews() {
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }

        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
    }

    /**
     * 初始化空页面和错误页面布局
     */
    private void inflateStateViews() {
        if (emptyView == null) {
            // Inflated with a null parent, so the layout's root layout params are not applied
            // here.
            emptyView = (ViewGroup) inflater.inflate(R.layout.layout_empty, null);
            if (emptyTextId <= 0) {
                emptyTextId = R.id.tv_page_empty_tv;
            }

            int i;
            // Wires the button only when all three conditions hold: the flag is on, the id is
            // positive and a listener is set. For example, an id that is set with a null listener
            // lands in the else branch and hides the button.
            if ((this.showEmptyButton) && (i = this.emptyViewButtonId) > 0 && emptyButtonListener != null) {
                View view;
                if ((view = emptyView.findViewById(i)) != null) {
                    view.setOnClickListener(emptyButtonListener);
                    // 设置按钮可见
                    view.setVisibility(VISIBLE);
                }
            } else {
                i = this.emptyViewButtonId;
                if (i > 0) {
                    // The id must exist in the empty layout, since the looked-up view is used
                    // without a null check.
                    this.emptyView.findViewById(i).setVisibility(View.GONE);
                }
            }
        }

        if (this.errorView == null) {

            this.errorView = (ViewGroup) this.inflater.inflate(R.layout.layout_error, null);
            if (this.errorTextId <= 0) {
                this.errorTextId = R.id.tv_page_error_tv;
            }

            // Same rule as for the empty page: flag, positive id and listener are all required,
            // otherwise a positive id hides the button.
            if ((this.showErrorButton) && (this.errorViewButtonId > 0) && (this.errorButtonListener != null)) {
                View button = this.errorView.findViewById(this.errorViewButtonId);
                if (button != null) {
                    button.setOnClickListener(this.errorButtonListener);
                    // 设置按钮可见
                    button.setVisibility(VISIBLE);
                }

            } else if (this.errorViewButtonId > 0) {
                this.errorView.findViewById(this.errorViewButtonId).setVisibility(View.GONE);
            }

        }
    }

    private void showChildViews() {
        for (View childView : childViews) {
            if (isManagedView(childView))
                continue;
            childView.setVisibility(VISIBLE);
        }
    }


    /**
     * 更新为Error状态
     */
    public void showErrorState() {
        // Hides the content before switching, whereas setEmptyType hides it only for type 1.
        getChildViews();
        hideChildViews();
        emptyType = 3;
        updateState();
    }

    public View.OnClickListener getEmptyButtonClickListener() {
        return emptyButtonListener;
    }

    public int getEmptyDrawable() {
        return emptyDrawable;
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public int getEmptyType() {
        return emptyType;
    }

    public ViewGroup getEmptyView() {
        return emptyView;
    }

    public int getEmptyViewButtonId() {
        return emptyViewButtonId;
    }

    public View.OnClickListener getErrorButtonClickListener() {
        return errorButtonListener;
    }

    public int getErrorDrawable() {
        return errorDrawable;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ViewGroup getErrorView() {
        return errorView;
    }

    public int getErrorViewButtonId() {
        return errorViewButtonId;
    }

    public void setEmptyButtonClickListener(View.OnClickListener listener) {
        emptyButtonListener = listener;
    }

    public void setEmptyDrawable(int emptyDrawable) {
        this.emptyDrawable = emptyDrawable;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    /**
     * Type 1 hides the content first. With 3 the error view is shown while the content stays
     * visible. Other values only run inflation, binding and container setup.
     */
    public void setEmptyType(int type) {
        if (type == 1) {
            getChildViews();
            hideChildViews();
        }
        this.emptyType = type;
        this.updateState();
    }

    /**
     * Takes effect only before the first state update. After that the container is already built,
     * and a replaced view is never added to it.
     */
    public void setEmptyView(ViewGroup emptyView) {
        this.emptyView = emptyView;
    }

    public void setEmptyViewButtonId(int emptyViewButtonId) {
        this.emptyViewButtonId = emptyViewButtonId;
    }

    /**
     * Same timing rule as setEmptyView: the inflated layout reaches the screen only if this runs
     * before the first state update.
     */
    public void setEmptyViewRes(int layoutRes) {
        this.emptyView = (ViewGroup)this.inflater.inflate(layoutRes, null);
    }

    public void setErrorButtonClickListener(View.OnClickListener listener) {
        this.errorButtonListener = listener;
    }

    public void setErrorDrawable(int errorDrawable) {
        this.errorDrawable = errorDrawable;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorView(ViewGroup errorView) {
        this.errorView = errorView;
    }

    public void setErrorViewButtonId(int errorViewButtonId) {
        this.errorViewButtonId = errorViewButtonId;
    }

    public void setErrorViewRes(int layoutRes) {
        this.errorView = (ViewGroup) this.inflater.inflate(layoutRes, null);
    }

    public void setShowEmptyButton(boolean showEmptyButton) {
        this.showEmptyButton = showEmptyButton;
    }

    /**
     * 是否显示错误页面的按钮
     */
    public void setShowErrorButton(boolean showErrorButton) {
        this.showErrorButton = showErrorButton;
    }

    /**
     * 更新状态信息
     * @param reDrawable   图片资源
     * @param message      消息信息
     */
    public void showError(int reDrawable, String message) {
        // bindMessages applies the drawable and message during the update, provided the error view
        // was inflated from the default layout so that errorTextId has its default.
        setErrorDrawable(reDrawable);
        setErrorMessage(message);
        showErrorState();
    }

    /** Back to the first state: the content shown, no state page. */
    public void reset() {
        showContent();
    }

    /**
     * Before any state update this changes nothing, because the child list is empty and both state
     * views are null.
     */
    public void showContent() {
        showChildViews();
        hideStateViews();
    }

    /**
     * 根据页面状态更新页面
     */
    private void updateState() {
        inflateStateViews();
        bindMessages();

        // Built once. The container matches its parent, centers its content horizontally, starts
        // 130 dp down through top padding, has a white background, and holds whichever state views
        // exist at this moment.
        if (!containerAdded) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            container = new RelativeLayout(getContext());
            container.setGravity(Gravity.CENTER_HORIZONTAL);
            container.setPadding(0, DensityUtils.dp2px(130.0f), 0, 0);
            container.setLayoutParams(params);
            container.setBackgroundColor(Color.WHITE);

            if (emptyView != null) {
                container.addView(emptyView);
            }
            if (errorView != null) {
                container.addView(errorView);
            }

            containerAdded = true;
            container.setVisibility(VISIBLE);
            addView(container);
        }

        // Types other than 1 and 3 leave both state views as they were.
        switch (emptyType) {
            case 1:
                if (emptyView != null) {
                    emptyView.setVisibility(VISIBLE);
                }
                if (errorView != null) {
                    errorView.setVisibility(GONE);
                }
                break;
            case 3:
                if (emptyView != null) {
                    emptyView.setVisibility(GONE);
                }
                if (errorView != null) {
                    errorView.setVisibility(VISIBLE);
                }
                break;
        }
    }


    private void applyIcon(TextView textView, int draw) {
        // Sizes the icon to 240 by 180 dp regardless of its own dimensions and places it above the
        // text with a 32 dp gap. setCompoundDrawables relies on these bounds already being set.
        Drawable icon = getResources().getDrawable(draw);
        icon.setBounds(0, 0, DensityUtils.dp2px(240.0f), DensityUtils.dp2px(180.0f));
        textView.setCompoundDrawables(null, icon, null, null);
        textView.setCompoundDrawablePadding(DensityUtils.dp2px(32.0f));
    }

}
