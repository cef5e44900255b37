/*
 * Holds the RecyclerView and content view of a home management screen, along with its
 * HomeManagementViewModel. A subclass supplies the views and performs the binding.
 */
package com.syneren.model_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syneren.model_mine.ui.viewmodel.HomeManagementViewModel;

public abstract class ActivityHomeManagementBinding extends ViewDataBinding {

    @Bindable
    protected HomeManagementViewModel viewModel;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View contentView;



    /**
     * Both view fields are final and are set once from the views the subclass passes in.
     */
    protected ActivityHomeManagementBinding(
        Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, View contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.contentView = contentView;
    }
}
