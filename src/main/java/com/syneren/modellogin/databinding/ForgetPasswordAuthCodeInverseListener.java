/*
 * Writes the text of the ActivtiyForgetPasswordBindingImpl's etAuthCode view into its
 * LoginForgetPasswordViewModel's authCode each time onChange is called. Lookups go through the
 * stored binding at call time, so replacing the binding's view model changes where later edits
 * land.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class ForgetPasswordAuthCodeInverseListener implements InverseBindingListener{
    final ActivtiyForgetPasswordBindingImpl binding;

    ForgetPasswordAuthCodeInverseListener(ActivtiyForgetPasswordBindingImpl binding) {
        this.binding = binding;
    }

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
        com.syneren.modellogin.viewmodel.LoginForgetPasswordViewModel viewModel = binding.viewModel;



        // The model and its authCode field must both be non-null for the write; if either is null,
        // the model is left untouched and no exception is raised.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelAuthCode = viewModel.authCode;

            viewModelAuthCodeJavaLangObjectNull = (viewModelAuthCode) != (null);
            if (viewModelAuthCodeJavaLangObjectNull) {




                viewModelAuthCode.set(etAuthCode);
            }
        }
    }
}
