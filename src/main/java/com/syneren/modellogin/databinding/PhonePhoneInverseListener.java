/*
 * Copies the contents of binding.etPhone into LoginPhoneViewModel.phone on every change callback,
 * so the view model's phone field tracks the number as it is typed; entering "555" stores "555".
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class PhonePhoneInverseListener implements InverseBindingListener{
    /**
     * Binding that exposes etPhone and the current view model.
     */
    final ActivityLoginPhoneBindingImpl binding;

    PhonePhoneInverseListener(ActivityLoginPhoneBindingImpl binding) {
        this.binding = binding;
    }

    /**
     * Called once per reported change; each call does at most one write.
     */
    @Override
    public void onChange() {
        // Inverse of viewModel.phone
        String etPhone = TextViewBindingAdapter.getTextString(binding.etPhone);
        // viewModel
        com.syneren.modellogin.viewmodel.LoginPhoneViewModel viewModel = binding.viewModel;
        // viewModel.phone != null
        boolean viewModelPhoneJavaLangObjectNull = false;
        // viewModel.phone
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelPhone = viewModel.phone;

            viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
            // A missing phone field is skipped rather than dereferenced, which keeps the callback
            // from throwing.
            if (viewModelPhoneJavaLangObjectNull) {




                viewModelPhone.set(etPhone);
            }
        }
    }
}
