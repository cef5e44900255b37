/*
 * Stores the text of binding.oldPasswordText in viewModel.oldPassword every time data binding
 * reports that the input changed, keeping the view model's value equal to what the user has typed.
 */
package com.syneren.model_mine.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class ChangePasswordOldPasswordListener implements InverseBindingListener {
    @Override
    public void onChange() {
        // Inverse of viewModel.oldPassword.get()
        String oldPasswordGet = TextViewBindingAdapter.getTextString(binding.oldPasswordText);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.oldPassword != null
        boolean viewModelOldPasswordJavaLangObjectNull = false;
        // viewModel
        com.syneren.model_mine.ui.viewmodel.ChangePasswordViewModel viewModel = binding.viewModel;
        // viewModel.oldPassword
        androidx.databinding.ObservableField<java.lang.String> viewModelOldPassword = null;

        // When no view model is bound, or oldPassword is null, the edit is not stored, and the
        // field keeps its old value until the next reported change.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOldPassword = viewModel.oldPassword;

            viewModelOldPasswordJavaLangObjectNull = (viewModelOldPassword) != (null);
            if (viewModelOldPasswordJavaLangObjectNull) {




                // The whole text replaces the field's value; ObservableField observers hear of it
                // only if the value is a different object.
                viewModelOldPassword.set(((java.lang.String) (oldPasswordGet)));
            }
        }
    }
    final ActivityChangePwBindingImpl binding;

    ChangePasswordOldPasswordListener(ActivityChangePwBindingImpl binding) {
        this.binding = binding;
    }
}
