/*
 * Feeds phoneInput edits into viewModel.phone on the phone-bind screen. The binding calls onChange
 * after each text change, and the current text replaces the field's value.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syneren.modellogin.viewmodel.LoginThirdBindPhoneViewModel;

class ThirdBindPhoneListener implements InverseBindingListener {
    final ActivityThirdLoginBindPhoneBindingImpl binding;

    ThirdBindPhoneListener(ActivityThirdLoginBindPhoneBindingImpl thirdLoginBindPhoneBinding) {
        this.binding = thirdLoginBindPhoneBinding;
    }

    @Override
    public void onChange() {
        String element = TextViewBindingAdapter.getTextString(binding.phoneInput);
        LoginThirdBindPhoneViewModel objectVM = binding.viewModel;
        // Nothing happens while viewModel or its phone field is null; the typed text then lives
        // only in the view.
        boolean hasViewModel = (objectVM != null)? true: false;
        if (hasViewModel) {
            ObservableField<String> test = objectVM.phone;
            boolean hasField = (test == null? false: true);
            if (hasField) {
                test.set(element);
            }
        }
    }
}
