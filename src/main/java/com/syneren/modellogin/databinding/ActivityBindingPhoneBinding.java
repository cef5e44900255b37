package com.syneren.modellogin.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syneren.modellogin.viewmodel.LoginBindingPhoneViewModel;

/**
 * The activity_binding_phone layout's views and its LoginBindingPhoneViewModel (the generated part of the binding).
 * Some views are held under two names: the layout's and the one the screen reads.
 */
public abstract class ActivityBindingPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText authCodeInput;

  @NonNull
  public final View titleBar;

  @Bindable
  protected LoginBindingPhoneViewModel mViewModel;

  /** The same view model, under the name the inverse-binding listeners read. */
  LoginBindingPhoneViewModel viewModel;

  protected ActivityBindingPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone,
      EditText etAuthCode,
      View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.phoneInput = etPhone;
    this.etAuthCode = etAuthCode;
    this.authCodeInput = etAuthCode;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable LoginBindingPhoneViewModel viewModel);

  @Nullable
  public LoginBindingPhoneViewModel getViewModel() {
    return mViewModel;
  }
}
