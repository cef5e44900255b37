/*
 * Writes the text of binding.editTextI in ActivityLoginPhoneBindingImpl into
 * LoginPhoneViewModel.errorTip each time data binding signals a change on that view, so errorTip
 * follows the view's contents.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class PhoneErrorTipInverseListener implements InverseBindingListener{
    final ActivityLoginPhoneBindingImpl binding;

    PhoneErrorTipInverseListener(ActivityLoginPhoneBindingImpl binding) {
        this.binding = binding;
    }

    /**
     * The local etConfirmPassword holds the editTextI text; both null checks must pass before it
     * is stored.
     */
    @Override
    public void onChange() {
        // Inverse of viewModel.errorTip
        String etConfirmPassword = TextViewBindingAdapter.getTextString(binding.editTextI);
        // viewModel.errorTip != null
        boolean viewModelErrorTipJavaLangObjectNull = false;
        // viewModel
        com.syneren.modellogin.viewmodel.LoginPhoneViewModel viewModel = binding.viewModel;
        // viewModel.errorTip
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorTip = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // When no view model is bound, the change is ignored.
        if (viewModelJavaLangObjectNull) {


            viewModelErrorTip = viewModel.errorTip;

            viewModelErrorTipJavaLangObjectNull = (viewModelErrorTip) != (null);
            if (viewModelErrorTipJavaLangObjectNull) {




                // Stores the full text, replacing the previous tip.
                viewModelErrorTip.set(etConfirmPassword);
            }
        }
    }
}
