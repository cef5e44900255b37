/*
 * Copies what the user types into the password input back into viewModel.password: on each change
 * that data binding reports, the text of binding.passwordText, the same EditText the binding also
 * holds as passwordEditText, is set on the field.
 */
package com.syneren.model_mine.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class ChangePhonePasswordListener implements InverseBindingListener {
    @Override
    public void onChange() {
        // Inverse of viewModel.password.get()
        String passwordGet = TextViewBindingAdapter.getTextString(binding.passwordText);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.password != null
        boolean viewModelPasswordJavaLangObjectNull = false;
        // viewModel
        com.syneren.model_mine.ui.viewmodel.ChangePhoneViewModel viewModel = binding.viewModel;
        // viewModel.password
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;

        // Until a view model with a password field is bound, typed text is not stored in the view
        // model.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelPassword = viewModel.password;

            viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
            if (viewModelPasswordJavaLangObjectNull) {




                // ObservableField.set tells password's observers of the new value only when it is
                // not the object already held.
                viewModelPassword.set(((java.lang.String) (passwordGet)));
            }
        }
    }
    final ActivityChangePhoneBindingImpl binding;

    ChangePhonePasswordListener(ActivityChangePhoneBindingImpl binding) {
        this.binding = binding;
    }
}
