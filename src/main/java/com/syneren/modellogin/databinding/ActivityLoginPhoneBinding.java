package com.syneren.modellogin.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syneren.librarybase.view.MyTitleView;
import com.syneren.modellogin.viewmodel.LoginPhoneViewModel;

/**
 * The activity_login_phone layout's views and its LoginPhoneViewModel (the generated part of the binding).
 * Some views are held under two names: the layout's and the one the screen reads.
 */
public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final MyTitleView titleView;

  @Bindable
  protected LoginPhoneViewModel mViewModel;

  /** The same view model, under the name the inverse-binding listeners read. */
  LoginPhoneViewModel viewModel;

  protected ActivityLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone,
      EditText etAuthCode,
      MyTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.phoneEditText = etPhone;
    this.etAuthCode = etAuthCode;
    this.codeEditText = etAuthCode;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable LoginPhoneViewModel viewModel);

  @Nullable
  public LoginPhoneViewModel getViewModel() {
    return mViewModel;
  }
}
