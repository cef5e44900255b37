/*
 * Abstract binding base for the system settings screen, holding one title view and a bindable view
 * model that subclasses set.
 */
package com.syneren.model_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySystemSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View title;
    /**
     * Protected, so only subclasses and this package can assign it.
     */
    @Bindable
    protected com.syneren.model_mine.ui.viewmodel.SystemSettingViewModel viewModel;

    protected ActivitySystemSettingBinding(Object bindingComponent, View root, int localFieldCount,
        android.view.View title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }
}
