package com.syneren.model_mine.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_mine.ui.viewmodel.ChangePhoneViewModel;

/**
 * The activity_change_phone layout's views and its ChangePhoneViewModel (the generated part of the binding).
 * Some views are held under two names: the layout's and the one the screen or the listeners read.
 */
public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
    @NonNull
    public final me.andy.mvvmhabit.view.shape.RadiusTextView submitButton;
    @NonNull
    public final EditText passwordEditText;
    @NonNull
    public final EditText passwordText;
    @NonNull
    public final android.widget.RelativeLayout eyeIcon;
    @NonNull
    public final View titleView;
    @Bindable
    protected ChangePhoneViewModel mViewModel;

    /** The same view model, under the name the inverse-binding listeners read. */
    ChangePhoneViewModel viewModel;

    protected ActivityChangePhoneBinding(Object bindingComponent, View root, int localFieldCount,
        me.andy.mvvmhabit.view.shape.RadiusTextView submitButton, EditText passwordEditText,
        android.widget.RelativeLayout eyeIcon, View titleView) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.passwordEditText = passwordEditText;
        this.passwordText = passwordEditText;
        this.eyeIcon = eyeIcon;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable ChangePhoneViewModel viewModel);
}
