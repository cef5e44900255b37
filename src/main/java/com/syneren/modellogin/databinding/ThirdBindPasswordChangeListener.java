/*
 * Copies passwordInput's text into viewModel.password each time the binding reports a change,
 * giving the password field the view-to-model half of two-way binding.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syneren.modellogin.viewmodel.LoginThirdBindViewModel;

class ThirdBindPasswordChangeListener implements InverseBindingListener {
    final ActivityThirdLoginBindBindingImpl binding;

    ThirdBindPasswordChangeListener(ActivityThirdLoginBindBindingImpl thirdLoginBindBinding) {
        this.binding = thirdLoginBindBinding;
    }

    @Override
    public void onChange() {
        String element = TextViewBindingAdapter.getTextString(binding.passwordInput);
        LoginThirdBindViewModel objectVM = binding.viewModel;
        // If viewModel is unbound or password is null, the change is dropped and the model keeps
        // its old value.
        boolean hasViewModel = (objectVM != null)? true: false;
        if (hasViewModel) {
            ObservableField<String> test = objectVM.password;
            boolean hasField = (test == null? false: true);
            if (hasField) {
                test.set(element);
            }
        }
    }
}
