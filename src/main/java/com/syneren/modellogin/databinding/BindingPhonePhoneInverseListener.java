/*
 * Mirrors the text of the binding's etPhone view into the LoginBindingPhoneViewModel's phone field
 * each time onChange fires. With a null model or a null phone field the call does nothing, so text
 * typed before a model is set is not stored by this listener.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class BindingPhonePhoneInverseListener implements InverseBindingListener{
    final ActivityBindingPhoneBindingImpl binding;

    /**
     * The binding is the only state kept; every value is looked up through it at call time.
     */
    BindingPhonePhoneInverseListener(ActivityBindingPhoneBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.phone
        String etPhone = TextViewBindingAdapter.getTextString(binding.etPhone);
        // viewModel.phone
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.phone != null
        boolean viewModelPhoneJavaLangObjectNull = false;
        // viewModel
        com.syneren.modellogin.viewmodel.LoginBindingPhoneViewModel viewModel = binding.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelPhone = viewModel.phone;

            viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
            if (viewModelPhoneJavaLangObjectNull) {




                viewModelPhone.set(etPhone);
            }
        }
    }
}
