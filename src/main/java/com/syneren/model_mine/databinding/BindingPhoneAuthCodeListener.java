/*
 * Keeps the view model's authCode in step with the code input: whenever data binding reports that
 * binding.codeText changed, that view's text is read as a String and stored in viewModel.authCode.
 * On the phone-binding screen, codeText is the same EditText the binding also holds as
 * authCodeEditText and codeEditText.
 */
package com.syneren.model_mine.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class BindingPhoneAuthCodeListener implements InverseBindingListener {
    @Override
    public void onChange() {
        // Inverse of viewModel.authCode.get()
        String authCodeGet = TextViewBindingAdapter.getTextString(binding.codeText);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.authCode != null
        boolean viewModelAuthCodeJavaLangObjectNull = false;
        // viewModel
        com.syneren.model_mine.ui.viewmodel.BindingPhoneViewModel viewModel = binding.viewModel;
        // viewModel.authCode
        androidx.databinding.ObservableField<java.lang.String> viewModelAuthCode = null;

        // If no view model is bound yet, or its authCode field is null, the typed text is dropped
        // and nothing is stored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelAuthCode = viewModel.authCode;

            viewModelAuthCodeJavaLangObjectNull = (viewModelAuthCode) != (null);
            if (viewModelAuthCodeJavaLangObjectNull) {




                viewModelAuthCode.set(((java.lang.String) (authCodeGet)));
            }
        }
    }
    /**
     * Read again on every change, so the text goes to whichever view model the binding holds at
     * that moment.
     */
    final ActivityChangePhoneBindingPhoneBindingImpl binding;

    BindingPhoneAuthCodeListener(ActivityChangePhoneBindingPhoneBindingImpl binding) {
        this.binding = binding;
    }
}
