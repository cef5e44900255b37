/*
 * Copies the text in binding.etConfirmPassword of ActivityLoginSettingNewPasswordBindingImpl into
 * LoginSettingNewPasswordViewModel.confirmPassword whenever that view's text changes, so the view
 * model holds the confirmation entry. Each call is independent and keeps no state of its own.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class SettingNewPasswordConfirmPasswordInverseListener implements InverseBindingListener{
    /**
     * Owning binding, fixed at construction.
     */
    final ActivityLoginSettingNewPasswordBindingImpl binding;

    SettingNewPasswordConfirmPasswordInverseListener(ActivityLoginSettingNewPasswordBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.confirmPassword
        String etConfirmPassword = TextViewBindingAdapter.getTextString(binding.etConfirmPassword);
        // viewModel.confirmPassword != null
        boolean viewModelConfirmPasswordJavaLangObjectNull = false;
        // viewModel
        com.syneren.modellogin.viewmodel.LoginSettingNewPasswordViewModel viewModel = binding.viewModel;
        // viewModel.confirmPassword
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // If no view model is bound, the typed confirmation is discarded.
        if (viewModelJavaLangObjectNull) {


            viewModelConfirmPassword = viewModel.confirmPassword;

            viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
            if (viewModelConfirmPasswordJavaLangObjectNull) {




                // Typing "pass1" leaves confirmPassword holding "pass1"; a later edit overwrites
                // it.
                viewModelConfirmPassword.set(etConfirmPassword);
            }
        }
    }
}
