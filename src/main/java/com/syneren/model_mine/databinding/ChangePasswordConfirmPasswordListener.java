/*
 * Two-way binding for the password-change screen: when binding.confirmPasswordText reports a
 * change, its text as a String is stored in viewModel.confirmPassword, so the view model holds the
 * confirmation as typed.
 */
package com.syneren.model_mine.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class ChangePasswordConfirmPasswordListener implements InverseBindingListener {
    @Override
    public void onChange() {
        // Inverse of viewModel.confirmPassword.get()
        String confirmPasswordGet = TextViewBindingAdapter.getTextString(binding.confirmPasswordText);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.confirmPassword != null
        boolean viewModelNewPasswordJavaLangObjectNull = false;
        // viewModel
        com.syneren.model_mine.ui.viewmodel.ChangePasswordViewModel viewModel = binding.viewModel;
        // viewModel.confirmPassword
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;

        // A change reported before a view model is bound, or while confirmPassword is null, is not
        // stored anywhere.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelConfirmPassword = viewModel.confirmPassword;

            viewModelNewPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
            if (viewModelNewPasswordJavaLangObjectNull) {




                viewModelConfirmPassword.set(((java.lang.String) (confirmPasswordGet)));
            }
        }
    }
    /**
     * The binding is passed in once at construction; its viewModel field is read anew each time
     * onChange runs.
     */
    final ActivityChangePwBindingImpl binding;

    ChangePasswordConfirmPasswordListener(ActivityChangePwBindingImpl binding) {
        this.binding = binding;
    }
}
