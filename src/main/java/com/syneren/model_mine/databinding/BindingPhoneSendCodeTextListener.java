/*
 * Copies the text of binding.oldPhoneText into viewModel.sendCodeText each time data binding
 * reports that the view changed, keeping the view model's sendCodeText equal to that view's
 * current text.
 */
package com.syneren.model_mine.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class BindingPhoneSendCodeTextListener implements InverseBindingListener {
    @Override
    public void onChange() {
        // Inverse of viewModel.sendCodeText.get()
        String sendCodeTextGet = TextViewBindingAdapter.getTextString(binding.oldPhoneText);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.sendCodeText != null
        boolean viewModelSendCodeTextJavaLangObjectNull = false;
        // viewModel
        com.syneren.model_mine.ui.viewmodel.BindingPhoneViewModel viewModel = binding.viewModel;
        // viewModel.sendCodeText
        androidx.databinding.ObservableField<java.lang.String> viewModelSendCodeText = null;

        // The copy happens only when a view model is bound and its sendCodeText field exists;
        // otherwise this change is lost, and the field keeps its old value until the next change.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelSendCodeText = viewModel.sendCodeText;

            viewModelSendCodeTextJavaLangObjectNull = (viewModelSendCodeText) != (null);
            if (viewModelSendCodeTextJavaLangObjectNull) {




                // The view's text replaces sendCodeText whole; with ObservableField, observers
                // hear of it only if the value is a different object.
                viewModelSendCodeText.set(((java.lang.String) (sendCodeTextGet)));
            }
        }
    }
    final ActivityChangePhoneBindingPhoneBindingImpl binding;

    BindingPhoneSendCodeTextListener(ActivityChangePhoneBindingPhoneBindingImpl binding) {
        this.binding = binding;
    }
}
