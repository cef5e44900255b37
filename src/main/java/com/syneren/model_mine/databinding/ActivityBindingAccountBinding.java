/*
 * Abstract binding base holding two views of one layout, a RecyclerView and a title View, plus a
 * protected @Bindable BindingAccountViewModel slot. The constructor stores both views unchanged
 * after ViewDataBinding records the component, root and observed-field count.
 */
package com.syneren.model_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityBindingAccountBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View titleView;
    @Bindable
    protected com.syneren.model_mine.ui.viewmodel.BindingAccountViewModel viewModel;

    /**
     * Subclasses must pass views already cast to these types; the fields are final, so they stay
     * fixed for the binding's life.
     */
    protected ActivityBindingAccountBinding(Object bindingComponent, View root, int localFieldCount,
        RecyclerView recyclerView, View titleView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
