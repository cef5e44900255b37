package com.syneren.model_mine.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_mine.ui.viewmodel.BindingPhoneViewModel;

/**
 * The activity_change_phone_binding_phone layout's views and its BindingPhoneViewModel (the generated part of the binding).
 * Some views are held under two names: the layout's and the one the screen or the listeners read.
 */
public abstract class ActivityChangePhoneBindingPhoneBinding extends ViewDataBinding {
    @NonNull
    public final EditText authCodeEditText;
    @NonNull
    public final EditText codeEditText;
    @NonNull
    public final EditText codeText;
    @NonNull
    public final EditText phoneEditText;
    @NonNull
    public final EditText phoneText;
    @NonNull
    public final View titleView;
    @Bindable
    protected BindingPhoneViewModel mViewModel;

    /** The same view model, under the name the inverse-binding listeners read. */
    BindingPhoneViewModel viewModel;

    protected ActivityChangePhoneBindingPhoneBinding(Object bindingComponent, View root, int localFieldCount,
        EditText authCodeEditText, EditText phoneEditText, View titleView) {
        super(bindingComponent, root, localFieldCount);
        this.authCodeEditText = authCodeEditText;
        this.codeEditText = authCodeEditText;
        this.codeText = authCodeEditText;
        this.phoneEditText = phoneEditText;
        this.phoneText = phoneEditText;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable BindingPhoneViewModel viewModel);
}
