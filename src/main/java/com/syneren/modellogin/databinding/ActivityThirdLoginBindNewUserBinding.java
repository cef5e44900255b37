package com.syneren.modellogin.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syneren.librarybase.view.MyTitleView;
import com.syneren.modellogin.viewmodel.LoginThirdBindNewUserViewModel;

/**
 * The activity_third_login_bind_new_user layout's views and its LoginThirdBindNewUserViewModel (the generated part of the binding).
 * Some views are held under two names: the layout's and the one the screen reads.
 */
public abstract class ActivityThirdLoginBindNewUserBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText fieldInput;

  @NonNull
  public final EditText identityNumberInput;

  @NonNull
  public final MyTitleView titleView;

  @Bindable
  protected LoginThirdBindNewUserViewModel mViewModel;

  /** The same view model, under the name the inverse-binding listeners read. */
  LoginThirdBindNewUserViewModel viewModel;

  protected ActivityThirdLoginBindNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountInput,
      EditText fieldInput,
      MyTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.fieldInput = fieldInput;
    this.identityNumberInput = fieldInput;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable LoginThirdBindNewUserViewModel viewModel);

  @Nullable
  public LoginThirdBindNewUserViewModel getViewModel() {
    return mViewModel;
  }
}
