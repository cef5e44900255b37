/*
 * Writes the current text of the binding's commentText view into the view model's comment field
 * each time the view reports a change, the reverse half of a two-way binding. The text is read
 * before the null checks, so it is fetched even when there is nowhere to store it.
 */
package com.syneren.model_mine.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class EvaluateTextListener implements InverseBindingListener {
    @Override
    public void onChange() {
        // Inverse of viewModel.comment.get()
        String commentGet = TextViewBindingAdapter.getTextString(binding.commentText);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.comment != null
        boolean viewModelCommentJavaLangObjectNull = false;
        // viewModel
        com.syneren.model_mine.ui.viewmodel.EvaluateViewModel viewModel = binding.viewModel;
        // viewModel.comment
        androidx.databinding.ObservableField<java.lang.String> viewModelComment = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelComment = viewModel.comment;

            viewModelCommentJavaLangObjectNull = (viewModelComment) != (null);
            if (viewModelCommentJavaLangObjectNull) {




                // ObservableField.set notifies observers only when the new string differs from the
                // stored one.
                viewModelComment.set(((java.lang.String) (commentGet)));
            }
        }
    }
    final ActivityEvaluateBindingImpl binding;

    EvaluateTextListener(ActivityEvaluateBindingImpl binding) {
        this.binding = binding;
    }
}
