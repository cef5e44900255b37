/*
 * Abstract binding base holding a RecyclerView and a title View from one layout, plus a protected
 * @Bindable IDMViewModel slot. The constructor passes the component, root and observed-field count
 * to ViewDataBinding and then stores the two views.
 */
package com.syneren.model_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIdmBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View titleView;
    @Bindable
    protected com.syneren.model_mine.ui.viewmodel.IDMViewModel viewModel;

    protected ActivityIdmBinding(Object bindingComponent, View root, int localFieldCount,
        androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View titleView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
