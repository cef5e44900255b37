/*
 * Mirrors binding.etPassword into LoginSettingNewPasswordViewModel.password on every text change,
 * giving the password field its view-to-model direction; for example, typing "secret" leaves
 * password holding "secret".
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class SettingNewPasswordPasswordInverseListener implements InverseBindingListener{
    /**
     * Provides the etPassword view and, at call time, the current view model.
     */
    final ActivityLoginSettingNewPasswordBindingImpl binding;

    SettingNewPasswordPasswordInverseListener(ActivityLoginSettingNewPasswordBindingImpl binding) {
        this.binding = binding;
    }

    /**
     * The text is read before the null checks, so the view is queried even when the write is later
     * skipped.
     */
    @Override
    public void onChange() {
        // Inverse of viewModel.password
        String etPassword = TextViewBindingAdapter.getTextString(binding.etPassword);
        // viewModel.password != null
        boolean viewModelPasswordJavaLangObjectNull = false;
        // viewModel
        com.syneren.modellogin.viewmodel.LoginSettingNewPasswordViewModel viewModel = binding.viewModel;
        // viewModel.password
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelPassword = viewModel.password;

            viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
            // A view model whose password field is null gets no write and no exception.
            if (viewModelPasswordJavaLangObjectNull) {




                viewModelPassword.set(etPassword);
            }
        }
    }
}
