/*
 * Copies the text of the binding's editText1 view into the view model's sendCodeText field
 * whenever data binding reports that the view changed, so that field follows what is shown in the
 * view.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class ThirdBindPhoneSendCodeTextInverseListener implements InverseBindingListener{
    /**
     * The binding this listener belongs to; editText1 is read from it, and viewModel is looked up
     * on each change.
     */
    final ActivityThirdLoginBindPhoneBindingImpl binding;

    ThirdBindPhoneSendCodeTextInverseListener(ActivityThirdLoginBindPhoneBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.sendCodeText
        String etPhone = TextViewBindingAdapter.getTextString(binding.editText1);
        // viewModel.sendCodeText
        androidx.databinding.ObservableField<java.lang.String> viewModelSendCodeText = null;
        // viewModel
        com.syneren.modellogin.viewmodel.LoginThirdBindPhoneViewModel viewModel = binding.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.sendCodeText != null
        boolean viewModelSendCodeTextJavaLangObjectNull = false;



        // With no view model bound, or no sendCodeText field, the text has nowhere to go and the
        // change is dropped instead of throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelSendCodeText = viewModel.sendCodeText;

            viewModelSendCodeTextJavaLangObjectNull = (viewModelSendCodeText) != (null);
            if (viewModelSendCodeTextJavaLangObjectNull) {




                viewModelSendCodeText.set(etPhone);
            }
        }
    }
}
