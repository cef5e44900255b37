/*
 * Writes the text of binding.titleView into viewModel.errorMessage whenever data binding reports
 * that view changed, so the view model's errorMessage follows what that view shows.
 */
package com.syneren.model_mine.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class ChangePasswordErrorMessageListener implements InverseBindingListener {
    @Override
    public void onChange() {
        // Inverse of viewModel.errorMessage.get()
        String errorMessageGet = TextViewBindingAdapter.getTextString(binding.titleView);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.errorMessage != null
        boolean viewModelErrorMessageJavaLangObjectNull = false;
        // viewModel
        com.syneren.model_mine.ui.viewmodel.ChangePasswordViewModel viewModel = binding.viewModel;
        // viewModel.errorMessage
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;

        // Both the bound view model and its errorMessage field must be non-null; if either is
        // missing, the reported text is discarded.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelErrorMessage = viewModel.errorMessage;

            viewModelErrorMessageJavaLangObjectNull = (viewModelErrorMessage) != (null);
            if (viewModelErrorMessageJavaLangObjectNull) {




                // ObservableField.set notifies errorMessage's observers only when the stored
                // object changes, so setting the same object again raises no update.
                viewModelErrorMessage.set(((java.lang.String) (errorMessageGet)));
            }
        }
    }
    final ActivityChangePwBindingImpl binding;

    ChangePasswordErrorMessageListener(ActivityChangePwBindingImpl binding) {
        this.binding = binding;
    }
}
