/*
 * Abstract binding base for a layout whose list is a ShimmerRecyclerView. It stores that list and
 * a title View in final public fields and keeps a protected @Bindable ProfileViewModel slot, after
 * ViewDataBinding has recorded the component, root and observed-field count.
 */
package com.syneren.model_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProfileBinding extends ViewDataBinding {
    @NonNull
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView recyclerView;
    @NonNull
    public final android.view.View titleView;
    @Bindable
    protected com.syneren.model_mine.ui.viewmodel.ProfileViewModel viewModel;

    protected ActivityProfileBinding(Object bindingComponent, View root, int localFieldCount,
        com.cooltechworks.views.shimmer.ShimmerRecyclerView recyclerView, android.view.View titleView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
