/*
 * Copies the text of the binding's editTextH view into the LoginBindingPhoneViewModel's
 * sendCodeText on every onChange call, the view-to-model direction of a two-way binding on that
 * field. The listener reads binding.viewModel on each call instead of holding a model of its own.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class BindingPhoneSendCodeTextInverseListener implements InverseBindingListener{
    final ActivityBindingPhoneBindingImpl binding;

    BindingPhoneSendCodeTextInverseListener(ActivityBindingPhoneBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.sendCodeText
        String et = TextViewBindingAdapter.getTextString(binding.editTextH);
        // viewModel.sendCodeText != null
        boolean viewModelSendCodeTextJavaLangObjectNull = false;
        // viewModel
        com.syneren.modellogin.viewmodel.LoginBindingPhoneViewModel viewModel = binding.viewModel;
        // viewModel.sendCodeText
        androidx.databinding.ObservableField<java.lang.String> viewModelSendCodeText = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelSendCodeText = viewModel.sendCodeText;

            // The inner check keeps a model whose sendCodeText is null from failing; in that case
            // the edit is not recorded.
            viewModelSendCodeTextJavaLangObjectNull = (viewModelSendCodeText) != (null);
            if (viewModelSendCodeTextJavaLangObjectNull) {




                viewModelSendCodeText.set(et);
            }
        }
    }
}
