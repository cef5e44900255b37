package com.syneren.modellogin.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syneren.librarybase.view.MyTitleView;
import com.syneren.modellogin.viewmodel.LoginSettingNewPasswordViewModel;

/**
 * The activity_login_setting_new_password layout's views and its LoginSettingNewPasswordViewModel (the generated part of the binding).
 * Some views are held under two names: the layout's and the one the screen reads.
 */
public abstract class ActivityLoginSettingNewPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText newPasswordEditText;

  @NonNull
  public final ImageView newPasswordToggle;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText repeatPasswordEditText;

  @NonNull
  public final ImageView repeatPasswordToggle;

  @NonNull
  public final MyTitleView titleView;

  @Bindable
  protected LoginSettingNewPasswordViewModel mViewModel;

  /** The same view model, under the name the inverse-binding listeners read. */
  LoginSettingNewPasswordViewModel viewModel;

  protected ActivityLoginSettingNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etConfirmPassword,
      ImageView newPasswordToggle,
      EditText etPassword,
      ImageView repeatPasswordToggle,
      MyTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etConfirmPassword = etConfirmPassword;
    this.newPasswordEditText = etConfirmPassword;
    this.newPasswordToggle = newPasswordToggle;
    this.etPassword = etPassword;
    this.repeatPasswordEditText = etPassword;
    this.repeatPasswordToggle = repeatPasswordToggle;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable LoginSettingNewPasswordViewModel viewModel);

  @Nullable
  public LoginSettingNewPasswordViewModel getViewModel() {
    return mViewModel;
  }
}
