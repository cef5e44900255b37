/*
 * Copies the text of the binding's contactEdit view into the view model's contact field each time
 * onChange is called, the view-to-model half of a two-way text binding. The view and the model are
 * both read through the binding at call time rather than captured, so the model set on the binding
 * at that moment is the one written.
 */
package com.syneren.model_mine.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class SubmitFeedbackContactListener implements InverseBindingListener {
    @Override
    public void onChange() {
        // Inverse of viewModel.contact.get()
        String contactGet = TextViewBindingAdapter.getTextString(binding.contactEdit);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.contact != null
        boolean viewModelContactJavaLangObjectNull = false;
        // viewModel
        com.syneren.model_mine.ui.viewmodel.SubmitFeedBackViewModel viewModel = binding.viewModel;
        // viewModel.contact
        androidx.databinding.ObservableField<java.lang.String> viewModelContact = null;

        // A null model or a null contact field means the typed text is dropped without error.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelContact = viewModel.contact;

            viewModelContactJavaLangObjectNull = (viewModelContact) != (null);
            if (viewModelContactJavaLangObjectNull) {




                viewModelContact.set(((java.lang.String) (contactGet)));
            }
        }
    }
    final ActivitySubmitFeedbackBindingImpl binding;

    SubmitFeedbackContactListener(ActivitySubmitFeedbackBindingImpl binding) {
        this.binding = binding;
    }
}
