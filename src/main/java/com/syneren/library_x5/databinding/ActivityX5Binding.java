/*
 * Abstract data-binding class for the X5 web screen. It exposes five id'd views as public final
 * fields: the left title area, right title icon, title text, the frame that hosts the web view and
 * the progress bar. It also holds a bindable BaseViewModel. ActivityX5BindingImpl performs the
 * view lookup and binds nothing to these views, so callers work with the fields directly.
 */
package com.syneren.library_x5.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.andy.mvvmhabit.base.BaseViewModel;

public abstract class ActivityX5Binding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout titleLeftLayout;
    @NonNull
    public final ImageView titleRightIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout webFrame;
    @NonNull
    public final ProgressBar webProgressBar;

    /**
     * Stored by ActivityX5BindingImpl.setViewModel, which does not trigger a rebind.
     */
    @Bindable
    protected BaseViewModel mViewModel;

    protected ActivityX5Binding(Object bindingComponent, View root, int localFieldCount,
                                RelativeLayout titleLeftLayout, ImageView titleRightIcon, TextView titleText, FrameLayout webFrame, ProgressBar webProgressBar) {
        super(bindingComponent, root, localFieldCount);
        this.titleLeftLayout = titleLeftLayout;
        this.titleRightIcon = titleRightIcon;
        this.titleText = titleText;
        this.webFrame = webFrame;
        this.webProgressBar = webProgressBar;
    }
}
