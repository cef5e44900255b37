/*
 * Base binding for a system-setting row. It declares the CacheItemViewModel item variable and
 * passes the observable-slot count to ViewDataBinding. It holds no view fields.
 */
package com.syneren.model_mine.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_mine.ui.viewmodel.CacheItemViewModel;

public abstract class ItemSystemSettingBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected CacheItemViewModel item;

    protected ItemSystemSettingBinding(Object bindingComponent, View root, int localFieldCount
         ) {
        super(bindingComponent, root, localFieldCount);
    }

}
