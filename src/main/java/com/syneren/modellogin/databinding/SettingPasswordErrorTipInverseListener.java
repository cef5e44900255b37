/*
 * Writes the text of binding.editTextL into LoginSettingPasswordViewModel.errorTip whenever data
 * binding signals that the view changed; the local etConfirmPassword holds that editTextL text.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class SettingPasswordErrorTipInverseListener implements InverseBindingListener{
    /**
     * Binding providing editTextL and the view model.
     */
    final ActivityLoginSettingPasswordBindingImpl binding;

    SettingPasswordErrorTipInverseListener(ActivityLoginSettingPasswordBindingImpl binding) {
        this.binding = binding;
    }

    /**
     * Looks up the view model, then its errorTip field, and stops at the first null, so no
     * NullPointerException leaves the callback.
     */
    @Override
    public void onChange() {
        // Inverse of viewModel.errorTip
        String etConfirmPassword = TextViewBindingAdapter.getTextString(binding.editTextL);
        // viewModel
        com.syneren.modellogin.viewmodel.LoginSettingPasswordViewModel viewModel = binding.viewModel;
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




                // For example, if editTextL shows "too short", errorTip is set to "too short".
                viewModelErrorTip.set(etConfirmPassword);
            }
        }
    }
}
