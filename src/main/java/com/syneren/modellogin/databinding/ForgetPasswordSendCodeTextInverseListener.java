/*
 * Keeps the view model's sendCodeText field in step with the text of binding.editTextH. Each
 * onChange reads that view's text and stores it in the ObservableField, provided both the view
 * model and the field are non-null.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class ForgetPasswordSendCodeTextInverseListener implements InverseBindingListener{
    final ActivtiyForgetPasswordBindingImpl binding;

    ForgetPasswordSendCodeTextInverseListener(ActivtiyForgetPasswordBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.sendCodeText
        String et2 = TextViewBindingAdapter.getTextString(binding.editTextH);
        // viewModel.sendCodeText
        androidx.databinding.ObservableField<java.lang.String> viewModelSendCodeText = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.syneren.modellogin.viewmodel.LoginForgetPasswordViewModel viewModel = binding.viewModel;
        // viewModel.sendCodeText != null
        boolean viewModelSendCodeTextJavaLangObjectNull = false;



        // The view model is fetched from the binding on every call, so one set after this listener
        // was built is still used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelSendCodeText = viewModel.sendCodeText;

            viewModelSendCodeTextJavaLangObjectNull = (viewModelSendCodeText) != (null);
            if (viewModelSendCodeTextJavaLangObjectNull) {




                // Replaces the whole string held by sendCodeText.
                viewModelSendCodeText.set(et2);
            }
        }
    }
}
