/*
 * Implements the view-to-model half of two-way data binding for the new-user bind screen. The
 * binding owns this listener, and each onChange call pulls the text out of binding.accountInput
 * and writes it into the model.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syneren.modellogin.viewmodel.LoginThirdBindNewUserViewModel;

/**
 * Two-way binding callback for accountInput on the new-user screen: changed text is copied into
 * viewModel.accountNumber.
 */
class ThirdBindNewUserAccountListener implements InverseBindingListener {
    final ActivityThirdLoginBindNewUserBindingImpl binding;

    ThirdBindNewUserAccountListener(ActivityThirdLoginBindNewUserBindingImpl thirdLoginBindNewUserBinding) {
        this.binding = thirdLoginBindNewUserBinding;
    }

    @Override
    public void onChange() {
        String element = TextViewBindingAdapter.getTextString(binding.accountInput);
        LoginThirdBindNewUserViewModel objectVM = binding.viewModel;
        // The null checks on the view model and on accountNumber make the callback a no-op until
        // both exist, for example while the binding is still being set up.
        boolean hasViewModel = (objectVM != null)? true: false;
        if (hasViewModel) {
            ObservableField<String> test = objectVM.accountNumber;
            boolean hasField = (test == null? false: true);
            if (hasField) {
                test.set(element);
            }
        }
    }
}
