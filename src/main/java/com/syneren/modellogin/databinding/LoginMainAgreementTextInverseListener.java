/*
 * Writes the text shown in ActivityLoginMainBindingImpl's tvAccount view into the view model's
 * agreementText field whenever data binding reports a change on that view, giving agreementText a
 * view-to-model path.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class LoginMainAgreementTextInverseListener implements InverseBindingListener{
    /**
     * Source of both the tvAccount view and the LoginViewModel instance; it is fixed for the
     * listener's lifetime.
     */
    final ActivityLoginMainBindingImpl binding;

    LoginMainAgreementTextInverseListener(ActivityLoginMainBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.agreementText
        String tvAccount = TextViewBindingAdapter.getTextString(binding.tvAccount);
        // viewModel
        com.syneren.modellogin.viewmodel.LoginViewModel viewModel = binding.viewModel;
        // viewModel.agreementText != null
        boolean viewModelAgreementTextJavaLangObjectNull = false;
        // viewModel.agreementText
        androidx.databinding.ObservableField<java.lang.String> viewModelAgreementText = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelAgreementText = viewModel.agreementText;

            viewModelAgreementTextJavaLangObjectNull = (viewModelAgreementText) != (null);
            // A null agreementText field is handled like a missing view model: the text is ignored
            // and nothing is thrown.
            if (viewModelAgreementTextJavaLangObjectNull) {




                viewModelAgreementText.set(tvAccount);
            }
        }
    }
}
