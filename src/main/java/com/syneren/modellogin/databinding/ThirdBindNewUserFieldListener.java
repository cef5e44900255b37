package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syneren.modellogin.viewmodel.LoginThirdBindNewUserViewModel;

/**
 * Two-way binding callback for fieldInput: whenever its text changes, the current text is copied
 * into viewModel.identityNumber.
 */
class ThirdBindNewUserFieldListener implements InverseBindingListener {
    final ActivityThirdLoginBindNewUserBindingImpl binding;

    ThirdBindNewUserFieldListener(ActivityThirdLoginBindNewUserBindingImpl thirdLoginBindNewUserBinding) {
        this.binding = thirdLoginBindNewUserBinding;
    }

    @Override
    public void onChange() {
        String element = TextViewBindingAdapter.getTextString(binding.fieldInput);
        LoginThirdBindNewUserViewModel objectVM = binding.viewModel;
        // Does nothing while no view model is bound or identityNumber is null, so those edits are
        // dropped.
        boolean hasViewModel = (objectVM != null)? true: false;
        if (hasViewModel) {
            ObservableField<String> test = objectVM.identityNumber;
            boolean hasField = (test == null? false: true);
            if (hasField) {
                test.set(element);
            }
        }
    }
}
