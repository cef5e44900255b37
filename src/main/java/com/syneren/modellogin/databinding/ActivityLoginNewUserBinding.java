package com.syneren.modellogin.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syneren.modellogin.viewmodel.LoginNewUserViewModel;

/**
 * The activity_login_new_user layout's views and its LoginNewUserViewModel (the generated part of the binding).
 * Some views are held under two names: the layout's and the one the screen reads.
 */
public abstract class ActivityLoginNewUserBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIdentityNumber;

  @NonNull
  public final EditText identityNumberInput;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final View titleBar;

  @Bindable
  protected LoginNewUserViewModel mViewModel;

  /** The same view model, under the name the inverse-binding listeners read. */
  LoginNewUserViewModel viewModel;

  protected ActivityLoginNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIdentityNumber,
      EditText etAccount,
      View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdentityNumber = etIdentityNumber;
    this.identityNumberInput = etIdentityNumber;
    this.etAccount = etAccount;
    this.accountInput = etAccount;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable LoginNewUserViewModel viewModel);

  @Nullable
  public LoginNewUserViewModel getViewModel() {
    return mViewModel;
  }
}
