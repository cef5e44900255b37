/*
 * Carries edits in the binding's etAuthCode view back into the LoginBindingPhoneViewModel's
 * authCode field on each onChange call. The listener keeps only the final binding reference from
 * its constructor and re-reads binding.viewModel every time, so it writes to the model bound at
 * that moment.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class BindingPhoneAuthCodeInverseListener implements InverseBindingListener{
    final ActivityBindingPhoneBindingImpl binding;

    BindingPhoneAuthCodeInverseListener(ActivityBindingPhoneBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.authCode
        String etAuthCode = TextViewBindingAdapter.getTextString(binding.etAuthCode);
        // viewModel.authCode
        androidx.databinding.ObservableField<java.lang.String> viewModelAuthCode = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.syneren.modellogin.viewmodel.LoginBindingPhoneViewModel viewModel = binding.viewModel;
        // viewModel.authCode != null
        boolean viewModelAuthCodeJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelAuthCode = viewModel.authCode;

            // If the model is absent or its authCode field is null, the text is discarded; no
            // field is created to hold it.
            viewModelAuthCodeJavaLangObjectNull = (viewModelAuthCode) != (null);
            if (viewModelAuthCodeJavaLangObjectNull) {




                viewModelAuthCode.set(etAuthCode);
            }
        }
    }
}
