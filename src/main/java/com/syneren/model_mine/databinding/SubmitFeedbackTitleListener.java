/*
 * Pushes the text of the binding's contentEdit view into viewModel.title on each onChange call, so
 * the model's title follows what the user types. The view model is fetched from the binding on
 * each call rather than stored here.
 */
package com.syneren.model_mine.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class SubmitFeedbackTitleListener implements InverseBindingListener {
    @Override
    public void onChange() {
        // Inverse of viewModel.title.get()
        String titleGet = TextViewBindingAdapter.getTextString(binding.contentEdit);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.title != null
        boolean viewModelTitleJavaLangObjectNull = false;
        // viewModel
        com.syneren.model_mine.ui.viewmodel.SubmitFeedBackViewModel viewModel = binding.viewModel;
        // viewModel.title
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // Two nested null checks guard the write: with no model, or with a model whose title field
        // is null, the call returns having changed nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelTitle = viewModel.title;

            viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
            if (viewModelTitleJavaLangObjectNull) {




                viewModelTitle.set(((java.lang.String) (titleGet)));
            }
        }
    }
    final ActivitySubmitFeedbackBindingImpl binding;

    SubmitFeedbackTitleListener(ActivitySubmitFeedbackBindingImpl binding) {
        this.binding = binding;
    }
}
