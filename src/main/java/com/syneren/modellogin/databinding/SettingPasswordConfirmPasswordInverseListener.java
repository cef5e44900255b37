/*
 * Keeps LoginSettingPasswordViewModel.confirmPassword equal to the text of
 * binding.etConfirmPassword in ActivityLoginSettingPasswordBindingImpl by copying the view's text
 * into the field on each change notification. It reads the view model from the binding on every
 * call, so replacing the binding's view model redirects later writes to the new instance.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class SettingPasswordConfirmPasswordInverseListener implements InverseBindingListener{
    final ActivityLoginSettingPasswordBindingImpl binding;

    SettingPasswordConfirmPasswordInverseListener(ActivityLoginSettingPasswordBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.confirmPassword
        String etConfirmPassword = TextViewBindingAdapter.getTextString(binding.etConfirmPassword);
        // viewModel.confirmPassword != null
        boolean viewModelConfirmPasswordJavaLangObjectNull = false;
        // viewModel
        com.syneren.modellogin.viewmodel.LoginSettingPasswordViewModel viewModel = binding.viewModel;
        // viewModel.confirmPassword
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Skipped entirely while the binding has no view model.
        if (viewModelJavaLangObjectNull) {


            viewModelConfirmPassword = viewModel.confirmPassword;

            viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
            if (viewModelConfirmPasswordJavaLangObjectNull) {




                // Stores the whole current text, empty strings included.
                viewModelConfirmPassword.set(etConfirmPassword);
            }
        }
    }
}
