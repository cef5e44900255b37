/*
 * Abstract base for a layout's binding. It keeps the layout's title view in a final public field
 * and a protected @Bindable AboutUsViewModel slot. Before storing the view, it hands the binding
 * component, root and observed-field count to ViewDataBinding.
 */
package com.syneren.model_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View titleView;
    @Bindable
    protected com.syneren.model_mine.ui.viewmodel.AboutUsViewModel viewModel;

    protected ActivityAboutUsBinding(Object bindingComponent, View root, int localFieldCount, android.view.View titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
