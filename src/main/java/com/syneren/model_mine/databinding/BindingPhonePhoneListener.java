/*
 * Writes what the user types into the phone field back into viewModel.phone: on each change
 * reported by data binding, the text of binding.phoneText, the same EditText the binding also
 * holds as phoneEditText, becomes the field's value.
 */
package com.syneren.model_mine.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class BindingPhonePhoneListener implements InverseBindingListener {
    @Override
    public void onChange() {
        // Inverse of viewModel.phone.get()
        String phoneGet = TextViewBindingAdapter.getTextString(binding.phoneText);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.phone != null
        boolean viewModelPhoneJavaLangObjectNull = false;
        // viewModel
        com.syneren.model_mine.ui.viewmodel.BindingPhoneViewModel viewModel = binding.viewModel;
        // viewModel.phone
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;

        // Without a bound view model or a phone field, there is nowhere to store the text, so the
        // change is skipped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelPhone = viewModel.phone;

            viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
            if (viewModelPhoneJavaLangObjectNull) {




                viewModelPhone.set(((java.lang.String) (phoneGet)));
            }
        }
    }
    /**
     * The listener keeps the binding rather than a view model and looks up binding.viewModel on
     * every change.
     */
    final ActivityChangePhoneBindingPhoneBindingImpl binding;

    BindingPhonePhoneListener(ActivityChangePhoneBindingPhoneBindingImpl binding) {
        this.binding = binding;
    }
}
