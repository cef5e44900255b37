/*
 * Abstract binding base for a feedback form: a feedback EditText, an image RecyclerView and a
 * NormalTitleVIew title, stored in final public fields, plus a protected @Bindable
 * SubmitFeedBackViewModel slot.
 */
package com.syneren.model_mine.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syneren.librarybase.view.NormalTitleVIew;

public abstract class ActivitySubmitFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText feedbackEdit;
    @NonNull
    public final RecyclerView imageRecyclerView;
    @NonNull
    public final NormalTitleVIew titleView;
    @Bindable
    protected com.syneren.model_mine.ui.viewmodel.SubmitFeedBackViewModel viewModel;

    /**
     * ViewDataBinding gets the component, root and observed-field count first; the three views are
     * then stored as passed.
     */
    protected ActivitySubmitFeedbackBinding(Object bindingComponent, View root, int localFieldCount,
        EditText feedbackEdit, RecyclerView imageRecyclerView, NormalTitleVIew titleView) {
        super(bindingComponent, root, localFieldCount);
        this.feedbackEdit = feedbackEdit;
        this.imageRecyclerView = imageRecyclerView;
        this.titleView = titleView;
    }
}
