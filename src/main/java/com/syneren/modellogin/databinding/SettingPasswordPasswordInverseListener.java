/*
 * Copies the text of the etPassword view back into the view model's password field whenever data
 * binding reports that the view changed, so the view model holds what the user typed.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class SettingPasswordPasswordInverseListener implements InverseBindingListener{
    /**
     * The binding this listener belongs to; its etPassword view supplies the text and its current
     * viewModel receives it.
     */
    final ActivityLoginSettingPasswordBindingImpl binding;

    SettingPasswordPasswordInverseListener(ActivityLoginSettingPasswordBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.password
        String etPassword = TextViewBindingAdapter.getTextString(binding.etPassword);
        // viewModel
        com.syneren.modellogin.viewmodel.LoginSettingPasswordViewModel viewModel = binding.viewModel;
        // viewModel.password != null
        boolean viewModelPasswordJavaLangObjectNull = false;
        // viewModel.password
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model bound yet, or no password field, there is nowhere to store the text,
        // so the change is dropped instead of throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelPassword = viewModel.password;

            viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
            if (viewModelPasswordJavaLangObjectNull) {




                viewModelPassword.set(etPassword);
            }
        }
    }
}
