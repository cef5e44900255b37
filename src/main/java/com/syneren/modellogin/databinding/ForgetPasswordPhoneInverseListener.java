/*
 * Pushes text typed into binding.etPhone back into the view model's phone field, so the
 * ObservableField follows the view. For example, entering "12345" leaves viewModel.phone holding
 * "12345".
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class ForgetPasswordPhoneInverseListener implements InverseBindingListener{
    /**
     * Binding whose etPhone view is read and whose viewModel is looked up on each change.
     */
    final ActivtiyForgetPasswordBindingImpl binding;

    ForgetPasswordPhoneInverseListener(ActivtiyForgetPasswordBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.phone
        String etPhone = TextViewBindingAdapter.getTextString(binding.etPhone);
        // viewModel.phone != null
        boolean viewModelPhoneJavaLangObjectNull = false;
        // viewModel.phone
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.syneren.modellogin.viewmodel.LoginForgetPasswordViewModel viewModel = binding.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelPhone = viewModel.phone;

            viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
            // Skips the write when the view model exists but its phone field is null, so no
            // NullPointerException escapes the callback.
            if (viewModelPhoneJavaLangObjectNull) {




                viewModelPhone.set(etPhone);
            }
        }
    }
}
