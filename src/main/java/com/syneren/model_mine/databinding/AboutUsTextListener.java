/*
 * Carries the text typed into the binding's inputEdit view back into the view model's updateText
 * field, which makes that text a two-way binding. The binding passes itself to the constructor.
 * onChange runs whenever the view's text changes: it reads the current text first and then stores
 * it.
 */
package com.syneren.model_mine.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class AboutUsTextListener implements InverseBindingListener {
    @Override
    public void onChange() {
        // Inverse of viewModel.updateText.get()
        String updateTextGet = TextViewBindingAdapter.getTextString(binding.inputEdit);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.updateText != null
        boolean viewModelUpdateTextJavaLangObjectNull = false;
        // viewModel
        com.syneren.model_mine.ui.viewmodel.AboutUsViewModel viewModel = binding.viewModel;
        // viewModel.updateText
        androidx.databinding.ObservableField<java.lang.String> viewModelUpdateText = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model bound, or with a null updateText field, the typed text is dropped and
        // nothing is written.
        if (viewModelJavaLangObjectNull) {

            viewModelUpdateText = viewModel.updateText;

            viewModelUpdateTextJavaLangObjectNull = (viewModelUpdateText) != (null);
            if (viewModelUpdateTextJavaLangObjectNull) {




                viewModelUpdateText.set(((java.lang.String) (updateTextGet)));
            }
        }
    }
    final ActivityAboutUsBindingImpl binding;

    AboutUsTextListener(ActivityAboutUsBindingImpl binding) {
        this.binding = binding;
    }
}
