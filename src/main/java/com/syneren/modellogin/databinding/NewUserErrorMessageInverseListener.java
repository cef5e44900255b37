/*
 * Reads the text of binding.tvSubmit and stores it in LoginNewUserViewModel.errorMessage whenever
 * data binding reports a change on that view, so errorMessage takes its value from the view
 * through this listener.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class NewUserErrorMessageInverseListener implements InverseBindingListener{
    /**
     * Binding holding tvSubmit and the view model.
     */
    final ActivityLoginNewUserBindingImpl binding;

    NewUserErrorMessageInverseListener(ActivityLoginNewUserBindingImpl binding) {
        this.binding = binding;
    }

    /**
     * Fetches the view model at call time and returns quietly when it or its errorMessage field is
     * null.
     */
    @Override
    public void onChange() {
        // Inverse of viewModel.errorMessage
        String tvSubmit = TextViewBindingAdapter.getTextString(binding.tvSubmit);
        // viewModel
        com.syneren.modellogin.viewmodel.LoginNewUserViewModel viewModel = binding.viewModel;
        // viewModel.errorMessage != null
        boolean viewModelErrorMessageJavaLangObjectNull = false;
        // viewModel.errorMessage
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelErrorMessage = viewModel.errorMessage;

            viewModelErrorMessageJavaLangObjectNull = (viewModelErrorMessage) != (null);
            if (viewModelErrorMessageJavaLangObjectNull) {




                // For example, if tvSubmit shows "Submit", errorMessage ends up holding "Submit".
                viewModelErrorMessage.set(tvSubmit);
            }
        }
    }
}
