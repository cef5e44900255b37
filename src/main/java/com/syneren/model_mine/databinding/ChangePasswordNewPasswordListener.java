/*
 * Keeps viewModel.newPassword equal to the new-password input: on every change that data binding
 * reports for binding.newPasswordText, the input's text is read as a String and set on the field.
 */
package com.syneren.model_mine.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class ChangePasswordNewPasswordListener implements InverseBindingListener {
    @Override
    public void onChange() {
        // Inverse of viewModel.newPassword.get()
        String newPasswordGet = TextViewBindingAdapter.getTextString(binding.newPasswordText);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.newPassword != null
        boolean viewModelConfirmPasswordJavaLangObjectNull = false;
        // viewModel
        com.syneren.model_mine.ui.viewmodel.ChangePasswordViewModel viewModel = binding.viewModel;
        // viewModel.newPassword
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;

        // Checked first so that a change arriving before setViewModel, or while newPassword is
        // null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelNewPassword = viewModel.newPassword;

            viewModelConfirmPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
            if (viewModelConfirmPasswordJavaLangObjectNull) {




                viewModelNewPassword.set(((java.lang.String) (newPasswordGet)));
            }
        }
    }
    /**
     * Each onChange call reads the view model from this binding at that moment, not one captured
     * when the listener was built.
     */
    final ActivityChangePwBindingImpl binding;

    ChangePasswordNewPasswordListener(ActivityChangePwBindingImpl binding) {
        this.binding = binding;
    }
}
