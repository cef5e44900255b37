/*
 * Base binding for an account row. It declares the BindingAccountItemViewModel item that the Impl
 * subclass stores and reads, and it holds no view fields.
 */
package com.syneren.model_mine.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingAccountBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.syneren.model_mine.ui.viewmodel.BindingAccountItemViewModel item;

    protected ItemBindingAccountBinding(Object bindingComponent, View root, int localFieldCount
         ) {
        super(bindingComponent, root, localFieldCount);
    }

}
