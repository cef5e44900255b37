/*
 * Copies the text of the binding's keywordText view into the view model's keyword field whenever
 * that text changes, so the keyword follows what the user types. onChange reaches the view through
 * the binding given at construction. The binding's viewModel reference therefore decides where the
 * text lands, if anywhere.
 */
package com.syneren.model_mine.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class EvaluateSearchTextListener implements InverseBindingListener {
    @Override
    public void onChange() {
        // Inverse of viewModel.keyword.get()
        String keywordGet = TextViewBindingAdapter.getTextString(binding.keywordText);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.keyword != null
        boolean viewModelKeywordJavaLangObjectNull = false;
        // viewModel
        com.syneren.model_mine.ui.viewmodel.EvaluateSearchViewModel viewModel = binding.viewModel;
        // viewModel.keyword
        androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A missing view model or a null keyword field ends the call without storing anything.
        if (viewModelJavaLangObjectNull) {


            viewModelKeyword = viewModel.keyword;

            viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
            if (viewModelKeywordJavaLangObjectNull) {




                viewModelKeyword.set(((java.lang.String) (keywordGet)));
            }
        }
    }
    final ActivityEvaluateSearchBindingImpl binding;

    EvaluateSearchTextListener(ActivityEvaluateSearchBindingImpl binding) {
        this.binding = binding;
    }
}
