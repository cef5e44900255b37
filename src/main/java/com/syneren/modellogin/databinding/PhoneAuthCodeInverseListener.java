/*
 * Updates LoginPhoneViewModel.authCode with the text of binding.etAuthCode whenever the view's
 * text changes, so the code the user types reaches the view model; typing "4821" leaves authCode
 * holding "4821".
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class PhoneAuthCodeInverseListener implements InverseBindingListener{
    /**
     * Binding owning etAuthCode; its viewModel field is read on each onChange rather than captured
     * here.
     */
    final ActivityLoginPhoneBindingImpl binding;

    PhoneAuthCodeInverseListener(ActivityLoginPhoneBindingImpl binding) {
        this.binding = binding;
    }

    /**
     * Does nothing beyond at most one set call; no return value or exception reports a skipped
     * write.
     */
    @Override
    public void onChange() {
        // Inverse of viewModel.authCode
        String etAuthCode = TextViewBindingAdapter.getTextString(binding.etAuthCode);
        // viewModel.authCode != null
        boolean viewModelAuthCodeJavaLangObjectNull = false;
        // viewModel.authCode
        androidx.databinding.ObservableField<java.lang.String> viewModelAuthCode = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.syneren.modellogin.viewmodel.LoginPhoneViewModel viewModel = binding.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelAuthCode = viewModel.authCode;

            viewModelAuthCodeJavaLangObjectNull = (viewModelAuthCode) != (null);
            // Returns without effect when authCode is null.
            if (viewModelAuthCodeJavaLangObjectNull) {




                viewModelAuthCode.set(etAuthCode);
            }
        }
    }
}
