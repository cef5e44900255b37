/*
 * Sets the LoginBindingPhoneViewModel's errorMessage to the text of the binding's editTextI view
 * whenever onChange is called. The text is held in a local named etConfirmPassword, which only
 * ever holds the editTextI text. The model is read from the binding on each call, and the write
 * happens only when both the model and its errorMessage field are non-null.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class BindingPhoneErrorMessageInverseListener implements InverseBindingListener{
    final ActivityBindingPhoneBindingImpl binding;

    BindingPhoneErrorMessageInverseListener(ActivityBindingPhoneBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.errorMessage
        String etConfirmPassword = TextViewBindingAdapter.getTextString(binding.editTextI);
        // viewModel
        com.syneren.modellogin.viewmodel.LoginBindingPhoneViewModel viewModel = binding.viewModel;
        // viewModel.errorMessage
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
        // viewModel.errorMessage != null
        boolean viewModelErrorMessageJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // errorMessage is read from the model on every call rather than cached in this
            // listener.
            viewModelErrorMessage = viewModel.errorMessage;

            viewModelErrorMessageJavaLangObjectNull = (viewModelErrorMessage) != (null);
            if (viewModelErrorMessageJavaLangObjectNull) {




                viewModelErrorMessage.set(etConfirmPassword);
            }
        }
    }
}
