/*
 * Sends the text of binding.editTextH back into LoginPhoneViewModel.sendCodeText. It acts as the
 * InverseBindingListener for that field, so the view model holds whatever the view currently
 * displays.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class PhoneSendCodeTextInverseListener implements InverseBindingListener{
    final ActivityLoginPhoneBindingImpl binding;

    PhoneSendCodeTextInverseListener(ActivityLoginPhoneBindingImpl binding) {
        this.binding = binding;
    }

    /**
     * The null checks run in order: the field is looked up only after the view model is known to
     * be non-null.
     */
    @Override
    public void onChange() {
        // Inverse of viewModel.sendCodeText
        String et2 = TextViewBindingAdapter.getTextString(binding.editTextH);
        // viewModel
        com.syneren.modellogin.viewmodel.LoginPhoneViewModel viewModel = binding.viewModel;
        // viewModel.sendCodeText
        androidx.databinding.ObservableField<java.lang.String> viewModelSendCodeText = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.sendCodeText != null
        boolean viewModelSendCodeTextJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelSendCodeText = viewModel.sendCodeText;

            viewModelSendCodeTextJavaLangObjectNull = (viewModelSendCodeText) != (null);
            if (viewModelSendCodeTextJavaLangObjectNull) {




                // Replaces the previous sendCodeText value with the view's whole text.
                viewModelSendCodeText.set(et2);
            }
        }
    }
}
