/*
 * Base for the mine-fragment binding: it holds four views found in the layout and the
 * MineViewModel variable, which the Impl subclass reads when it rebinds.
 */
package com.syneren.model_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout titleBar;
    // variables
    @Bindable
    protected com.syneren.model_mine.ui.viewmodel.MineViewModel viewModel;

    /**
     * Passes the observable-slot count up to ViewDataBinding and keeps the four views in public
     * final fields, so callers reach them without a lookup.
     */
    protected FragmentMineBinding(Object bindingComponent, View root, int localFieldCount,
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, androidx.core.widget.NestedScrollView nestedScrollView,
        androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout titleBar
     ) {
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

}
