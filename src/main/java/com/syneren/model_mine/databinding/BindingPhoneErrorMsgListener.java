/*
 * Two-way binding for the phone-binding screen's errorMsg: each change that data binding reports
 * on binding.newPhoneText is read back as a String and written into viewModel.errorMsg, so the
 * view model holds what the view shows.
 */
package com.syneren.model_mine.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class BindingPhoneErrorMsgListener implements InverseBindingListener {
    @Override
    public void onChange() {
        // Inverse of viewModel.errorMsg.get()
        String errorMsgGet = TextViewBindingAdapter.getTextString(binding.newPhoneText);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.errorMsg != null
        boolean viewModelErrorMsgJavaLangObjectNull = false;
        // viewModel
        com.syneren.model_mine.ui.viewmodel.BindingPhoneViewModel viewModel = binding.viewModel;
        // viewModel.errorMsg
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMsg = null;

        // The view model and its errorMsg field are both checked first, and a change that arrives
        // while either is null is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelErrorMsg = viewModel.errorMsg;

            viewModelErrorMsgJavaLangObjectNull = (viewModelErrorMsg) != (null);
            if (viewModelErrorMsgJavaLangObjectNull) {




                // ObservableField.set notifies errorMsg's observers only when the new value is not
                // the object it already holds.
                viewModelErrorMsg.set(((java.lang.String) (errorMsgGet)));
            }
        }
    }
    final ActivityChangePhoneBindingPhoneBindingImpl binding;

    BindingPhoneErrorMsgListener(ActivityChangePhoneBindingPhoneBindingImpl binding) {
        this.binding = binding;
    }
}
