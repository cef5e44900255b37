/*
 * Copies the current text of ActivtiyForgetPasswordBindingImpl's binding.editTextI view into the
 * view model's errorMessage field. This is the view-to-model half of a two-way binding, since
 * InverseBindingListener callbacks run when a bound view's attribute changes.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class ForgetPasswordErrorMessageInverseListener implements InverseBindingListener{
    /**
     * Generated binding that owns the view and holds the current view model; it is read afresh on
     * every onChange.
     */
    final ActivtiyForgetPasswordBindingImpl binding;

    ForgetPasswordErrorMessageInverseListener(ActivtiyForgetPasswordBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.errorMessage
        String etConfirmPassword = TextViewBindingAdapter.getTextString(binding.editTextI);
        // viewModel.errorMessage
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.syneren.modellogin.viewmodel.LoginForgetPasswordViewModel viewModel = binding.viewModel;
        // viewModel.errorMessage != null
        boolean viewModelErrorMessageJavaLangObjectNull = false;



        // With no view model bound, the text that was read is dropped silently rather than stored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelErrorMessage = viewModel.errorMessage;

            viewModelErrorMessageJavaLangObjectNull = (viewModelErrorMessage) != (null);
            if (viewModelErrorMessageJavaLangObjectNull) {




                viewModelErrorMessage.set(etConfirmPassword);
            }
        }
    }
}
