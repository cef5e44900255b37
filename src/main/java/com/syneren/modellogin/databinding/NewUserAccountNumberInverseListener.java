/*
 * Copies text entered in binding.etAccount of ActivityLoginNewUserBindingImpl into
 * LoginNewUserViewModel.accountNumber, serving as the InverseBindingListener for that two-way
 * binding. onChange does all the work, and the listener keeps no state besides the binding
 * reference.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class NewUserAccountNumberInverseListener implements InverseBindingListener{
    /**
     * Supplies etAccount and the current LoginNewUserViewModel; that view model may be null, which
     * onChange checks.
     */
    final ActivityLoginNewUserBindingImpl binding;

    NewUserAccountNumberInverseListener(ActivityLoginNewUserBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.accountNumber
        String etAccount = TextViewBindingAdapter.getTextString(binding.etAccount);
        // viewModel.accountNumber != null
        boolean viewModelAccountNumberJavaLangObjectNull = false;
        // viewModel.accountNumber
        androidx.databinding.ObservableField<java.lang.String> viewModelAccountNumber = null;
        // viewModel
        com.syneren.modellogin.viewmodel.LoginNewUserViewModel viewModel = binding.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelAccountNumber = viewModel.accountNumber;

            viewModelAccountNumberJavaLangObjectNull = (viewModelAccountNumber) != (null);
            // Without this check, a view model whose accountNumber field is null would make set
            // throw.
            if (viewModelAccountNumberJavaLangObjectNull) {




                viewModelAccountNumber.set(etAccount);
            }
        }
    }
}
