/*
 * Mirrors whatever is typed into binding.etPassword into LoginViewModel.password, the inverse
 * direction of the two-way password binding; typing "abc" leaves password holding "abc".
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class LoginMainPasswordInverseListener implements InverseBindingListener{
    final ActivityLoginMainBindingImpl binding;

    LoginMainPasswordInverseListener(ActivityLoginMainBindingImpl binding) {
        this.binding = binding;
    }

    /**
     * The view text is read on every call, including calls where the view model turns out to be
     * absent.
     */
    @Override
    public void onChange() {
        // Inverse of viewModel.password
        String etPassword = TextViewBindingAdapter.getTextString(binding.etPassword);
        // viewModel
        com.syneren.modellogin.viewmodel.LoginViewModel viewModel = binding.viewModel;
        // viewModel.password != null
        boolean viewModelPasswordJavaLangObjectNull = false;
        // viewModel.password
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelPassword = viewModel.password;

            viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
            if (viewModelPasswordJavaLangObjectNull) {




                // Stores the whole current text, not a delta, so after this call the field holds
                // the view's full current text.
                viewModelPassword.set(etPassword);
            }
        }
    }
}
