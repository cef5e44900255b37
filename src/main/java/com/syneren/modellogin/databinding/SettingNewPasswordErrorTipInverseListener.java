/*
 * Stores the text of binding.editTextL in LoginSettingNewPasswordViewModel.errorTip each time data
 * binding reports a change on that view. The local named etConfirmPassword carries the editTextL
 * text, not the etConfirmPassword view.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class SettingNewPasswordErrorTipInverseListener implements InverseBindingListener{
    final ActivityLoginSettingNewPasswordBindingImpl binding;

    SettingNewPasswordErrorTipInverseListener(ActivityLoginSettingNewPasswordBindingImpl binding) {
        this.binding = binding;
    }

    /**
     * The view model and its errorTip field must both be non-null for the write to happen;
     * otherwise the call returns with no effect.
     */
    @Override
    public void onChange() {
        // Inverse of viewModel.errorTip
        String etConfirmPassword = TextViewBindingAdapter.getTextString(binding.editTextL);
        // viewModel
        com.syneren.modellogin.viewmodel.LoginSettingNewPasswordViewModel viewModel = binding.viewModel;
        // viewModel.errorTip != null
        boolean viewModelErrorTipJavaLangObjectNull = false;
        // viewModel.errorTip
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorTip = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelErrorTip = viewModel.errorTip;

            viewModelErrorTipJavaLangObjectNull = (viewModelErrorTip) != (null);
            if (viewModelErrorTipJavaLangObjectNull) {




                // Overwrites errorTip with the full current text.
                viewModelErrorTip.set(etConfirmPassword);
            }
        }
    }
}
