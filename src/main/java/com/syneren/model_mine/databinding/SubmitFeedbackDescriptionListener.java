/*
 * Writes the text of the binding's descriptionText view into viewModel.description whenever
 * onChange runs, carrying user edits from the screen back to the model. The listener holds only
 * the binding and looks up binding.viewModel on every call, so it follows whichever model is
 * currently bound.
 */
package com.syneren.model_mine.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class SubmitFeedbackDescriptionListener implements InverseBindingListener {
    @Override
    public void onChange() {
        // Inverse of viewModel.description.get()
        String descriptionGet = TextViewBindingAdapter.getTextString(binding.descriptionText);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.description != null
        boolean viewModelDescriptionJavaLangObjectNull = false;
        // viewModel
        com.syneren.model_mine.ui.viewmodel.SubmitFeedBackViewModel viewModel = binding.viewModel;
        // viewModel.description
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelDescription = viewModel.description;

            // Only a non-null model holding a non-null description field gets the text; otherwise
            // the edit is skipped and the model keeps its old value.
            viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
            if (viewModelDescriptionJavaLangObjectNull) {




                viewModelDescription.set(((java.lang.String) (descriptionGet)));
            }
        }
    }
    final ActivitySubmitFeedbackBindingImpl binding;

    SubmitFeedbackDescriptionListener(ActivitySubmitFeedbackBindingImpl binding) {
        this.binding = binding;
    }
}
