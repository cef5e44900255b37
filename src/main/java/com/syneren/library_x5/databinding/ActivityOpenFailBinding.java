/*
 * Abstract data-binding class for the open-failure screen. It exposes the layout's four id'd views
 * (an icon, the title back icon, the title text and a TBSFileView) as public final fields and
 * holds a bindable OpenFailViewModel. ActivityOpenFailBindingImpl finds the views and wires the
 * view model's commands to click listeners.
 */
package com.syneren.library_x5.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syneren.library_x5.OpenFailViewModel;
import com.syneren.library_x5.view.TBSFileView;

public abstract class ActivityOpenFailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView titleLeftIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TBSFileView fileView;

    /**
     * Assigned through the subclass's setViewModel, which also marks the binding dirty.
     */
    @Bindable
    protected OpenFailViewModel mViewModel;

    protected ActivityOpenFailBinding(Object bindingComponent, View root, int localFieldCount,
                                      ImageView icon, ImageView titleLeftIcon, TextView titleText, TBSFileView fileView) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleLeftIcon = titleLeftIcon;
        this.titleText = titleText;
        this.fileView = fileView;
    }
}
