/*
 * Copies the text of the binding's editText2 view into the view model's errorTip field whenever
 * data binding reports that the view changed; nothing is written while the view model or its
 * errorTip field is null.
 */
package com.syneren.modellogin.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class ThirdBindPhoneErrorTipInverseListener implements InverseBindingListener{
    /**
     * The binding this listener belongs to; editText2 is read from it and viewModel is looked up
     * on each change, not kept.
     */
    final ActivityThirdLoginBindPhoneBindingImpl binding;

    ThirdBindPhoneErrorTipInverseListener(ActivityThirdLoginBindPhoneBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.errorTip
        String etPassword = TextViewBindingAdapter.getTextString(binding.editText2);
        // viewModel.errorTip != null
        boolean viewModelErrorTipJavaLangObjectNull = false;
        // viewModel
        com.syneren.modellogin.viewmodel.LoginThirdBindPhoneViewModel viewModel = binding.viewModel;
        // viewModel.errorTip
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorTip = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelErrorTip = viewModel.errorTip;

            viewModelErrorTipJavaLangObjectNull = (viewModelErrorTip) != (null);
            if (viewModelErrorTipJavaLangObjectNull) {




                // The text read into etPassword above, from editText2, becomes the errorTip value
                // as it stands.
                viewModelErrorTip.set(etPassword);
            }
        }
    }
}
