package com.syneren.modellogin.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syneren.modellogin.viewmodel.LoginForgetPasswordViewModel;

/**
 * The activtiy_forget_password layout's views and its LoginForgetPasswordViewModel (the generated part of the binding).
 * Some views are held under two names: the layout's and the one the screen reads.
 */
public abstract class ActivtiyForgetPasswordBinding extends ViewDataBinding {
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
  protected LoginForgetPasswordViewModel mViewModel;

  /** The same view model, under the name the inverse-binding listeners read. */
  LoginForgetPasswordViewModel viewModel;

  protected ActivtiyForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable LoginForgetPasswordViewModel viewModel);

  @Nullable
  public LoginForgetPasswordViewModel getViewModel() {
    return mViewModel;
  }
}
