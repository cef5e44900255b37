/*
 * Abstract binding base keeping a RecyclerView, a NormalTitleVIew title and a protected @Bindable
 * FeedBackDetailViewModel slot for one layout. The constructor hands the component, root and
 * observed-field count to ViewDataBinding before storing the two views.
 */
package com.syneren.model_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syneren.librarybase.view.NormalTitleVIew;

public abstract class ActivityFeedbackDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NormalTitleVIew titleView;
    @Bindable
    protected com.syneren.model_mine.ui.viewmodel.FeedBackDetailViewModel viewModel;

    protected ActivityFeedbackDetailBinding(Object bindingComponent, View root, int localFieldCount,
        RecyclerView recyclerView, NormalTitleVIew titleView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
