package com.syneren.modellogin.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syneren.librarybase.view.MyTitleView;
import com.syneren.modellogin.viewmodel.LoginThirdBindPhoneViewModel;

/**
 * The activity_third_login_bind_phone layout's views and its LoginThirdBindPhoneViewModel (the generated part of the binding).
 * Some views are held under two names: the layout's and the one the screen reads.
 */
public abstract class ActivityThirdLoginBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText authCodeInput;

  @NonNull
  public final MyTitleView titleView;

  @Bindable
  protected LoginThirdBindPhoneViewModel mViewModel;

  /** The same view model, under the name the inverse-binding listeners read. */
  LoginThirdBindPhoneViewModel viewModel;

  protected ActivityThirdLoginBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText phoneInput,
      EditText etAuthCode,
      MyTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneInput = phoneInput;
    this.etAuthCode = etAuthCode;
    this.authCodeInput = etAuthCode;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable LoginThirdBindPhoneViewModel viewModel);

  @Nullable
  public LoginThirdBindPhoneViewModel getViewModel() {
    return mViewModel;
  }
}
