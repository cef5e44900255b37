/*
 * Abstract binding base with one comment EditText, a NormalTitleVIew title and a protected
 * @Bindable EvaluateViewModel slot; the constructor stores the EditText under three field names.
 */
package com.syneren.model_mine.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syneren.librarybase.view.NormalTitleVIew;

public abstract class ActivityEvaluateBinding extends ViewDataBinding {
    /** The comment box, under the names the Impl, the screen and the text listener use. */
    @NonNull
    public final EditText etInput;
    @NonNull
    public final EditText commentEdit;
    @NonNull
    public final EditText commentText;
    @NonNull
    public final NormalTitleVIew titleView;
    @Bindable
    protected com.syneren.model_mine.ui.viewmodel.EvaluateViewModel viewModel;

    /**
     * etInput, commentEdit and commentText all receive the same etInput argument, so a change made
     * through one name is visible through the others.
     */
    protected ActivityEvaluateBinding(Object bindingComponent, View root, int localFieldCount,
        EditText etInput, NormalTitleVIew titleView) {
        super(bindingComponent, root, localFieldCount);
        this.etInput = etInput;
        this.commentEdit = etInput;
        this.commentText = etInput;
        this.titleView = titleView;
    }
}
