/*
 * Carries text from binding.etIdentityNumber into LoginNewUserViewModel.identityNumber on each
 * change notification, the view-to-model side of a two-way binding. Nothing is cached between
 * calls: the view text and the view model are both read fresh each time.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class NewUserIdentityNumberInverseListener implements InverseBindingListener{
    final ActivityLoginNewUserBindingImpl binding;

    NewUserIdentityNumberInverseListener(ActivityLoginNewUserBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.identityNumber
        String etIdentityNumber = TextViewBindingAdapter.getTextString(binding.etIdentityNumber);
        // viewModel.identityNumber != null
        boolean viewModelIdentityNumberJavaLangObjectNull = false;
        // viewModel
        com.syneren.modellogin.viewmodel.LoginNewUserViewModel viewModel = binding.viewModel;
        // viewModel.identityNumber
        androidx.databinding.ObservableField<java.lang.String> viewModelIdentityNumber = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Entered only when a view model is bound; otherwise the typed identity number is not
        // stored anywhere.
        if (viewModelJavaLangObjectNull) {


            viewModelIdentityNumber = viewModel.identityNumber;

            viewModelIdentityNumberJavaLangObjectNull = (viewModelIdentityNumber) != (null);
            if (viewModelIdentityNumberJavaLangObjectNull) {




                // An empty view yields an empty string here, which replaces any earlier value.
                viewModelIdentityNumber.set(etIdentityNumber);
            }
        }
    }
}
