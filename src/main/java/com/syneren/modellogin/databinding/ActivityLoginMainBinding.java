package com.syneren.modellogin.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syneren.modellogin.viewmodel.LoginViewModel;

import me.andy.mvvmhabit.view.shape.RadiusTextView;

/**
 * The activity_login_main layout's views and its LoginViewModel (the generated part of the binding).
 * Some views are held under two names: the layout's and the one the screen reads.
 */
public abstract class ActivityLoginMainBinding extends ViewDataBinding {
  @NonNull
  public final RadiusTextView btnLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final RelativeLayout passwordToggle;

  @Bindable
  protected LoginViewModel mViewModel;

  /** The same view model, under the name the inverse-binding listeners read. */
  LoginViewModel viewModel;

  protected ActivityLoginMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusTextView btnLogin,
      EditText etAccount,
      EditText etPassword,
      RelativeLayout passwordToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.accountInput = etAccount;
    this.etPassword = etPassword;
    this.passwordInput = etPassword;
    this.passwordToggle = passwordToggle;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
