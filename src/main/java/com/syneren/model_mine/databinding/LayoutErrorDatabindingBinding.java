/*
 * Abstract binding base for an error layout; it holds no view references, only a bindable
 * CollectViewModel.
 */
package com.syneren.model_mine.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutErrorDatabindingBinding extends ViewDataBinding {
    @Bindable
    protected com.syneren.model_mine.ui.viewmodel.CollectViewModel viewModel;

    /**
     * Adds nothing beyond the ViewDataBinding setup.
     */
    protected LayoutErrorDatabindingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
