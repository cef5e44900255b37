package com.syneren.modellogin.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syneren.librarybase.view.MyTitleView;
import com.syneren.modellogin.viewmodel.LoginThirdBindViewModel;

/**
 * The activity_third_login_bind layout's views and its LoginThirdBindViewModel (the generated part of the binding).
 * Some views are held under two names: the layout's and the one the screen reads.
 */
public abstract class ActivityThirdLoginBindBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText accountEditText;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final ImageView passwordToggle;

  @NonNull
  public final MyTitleView titleView;

  @Bindable
  protected LoginThirdBindViewModel mViewModel;

  /** The same view model, under the name the inverse-binding listeners read. */
  LoginThirdBindViewModel viewModel;

  protected ActivityThirdLoginBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountInput,
      EditText passwordInput,
      ImageView passwordToggle,
      MyTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.accountEditText = accountInput;
    this.passwordInput = passwordInput;
    this.passwordEditText = passwordInput;
    this.passwordToggle = passwordToggle;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable LoginThirdBindViewModel viewModel);

  @Nullable
  public LoginThirdBindViewModel getViewModel() {
    return mViewModel;
  }
}
