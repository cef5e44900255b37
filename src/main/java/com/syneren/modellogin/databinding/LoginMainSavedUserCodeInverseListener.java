/*
 * Feeds the text of binding.etAccount into LoginViewModel.savedUserCode each time the view's text
 * changes, so the view model sees what was entered in that view without reading the view itself.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class LoginMainSavedUserCodeInverseListener implements InverseBindingListener{
    final ActivityLoginMainBindingImpl binding;

    LoginMainSavedUserCodeInverseListener(ActivityLoginMainBindingImpl binding) {
        this.binding = binding;
    }

    /**
     * Two null guards apply in order, view model first and then its savedUserCode field; either
     * being null ends the call with no effect.
     */
    @Override
    public void onChange() {
        // Inverse of viewModel.savedUserCode
        String etAccount = TextViewBindingAdapter.getTextString(binding.etAccount);
        // viewModel
        com.syneren.modellogin.viewmodel.LoginViewModel viewModel = binding.viewModel;
        // viewModel.savedUserCode
        androidx.databinding.ObservableField<java.lang.String> viewModelSavedUserCode = null;
        // viewModel.savedUserCode != null
        boolean viewModelSavedUserCodeJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelSavedUserCode = viewModel.savedUserCode;

            viewModelSavedUserCodeJavaLangObjectNull = (viewModelSavedUserCode) != (null);
            if (viewModelSavedUserCodeJavaLangObjectNull) {




                // Overwrites any value previously stored in savedUserCode.
                viewModelSavedUserCode.set(etAccount);
            }
        }
    }
}
