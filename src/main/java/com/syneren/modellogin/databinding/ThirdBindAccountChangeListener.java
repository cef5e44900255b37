/*
 * Pushes edits of accountInput back into viewModel.account for the third-party bind screen's
 * two-way binding. Each onChange call reads the view's current text and sets it on the
 * ObservableField.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syneren.modellogin.viewmodel.LoginThirdBindViewModel;

class ThirdBindAccountChangeListener implements InverseBindingListener {
    final ActivityThirdLoginBindBindingImpl binding;

    ThirdBindAccountChangeListener(ActivityThirdLoginBindBindingImpl thirdLoginBindBinding) {
        this.binding = thirdLoginBindBinding;
    }

    @Override
    public void onChange() {
        // getTextString turns the view's text into a String before any null check, so the text is
        // read even when it is then discarded.
        String element = TextViewBindingAdapter.getTextString(binding.accountInput);
        LoginThirdBindViewModel objectVM = binding.viewModel;
                // With no view model bound, or with account null, the edit is dropped and nothing
                // is queued for later.
                boolean hasViewModel = (objectVM != null)? true: false;
                if (hasViewModel) {
                    ObservableField<String> test = objectVM.account;
                    boolean hasField = (test == null? false: true);
                    if (hasField) {
                        test.set(element);
                    }
                }
    }
}
