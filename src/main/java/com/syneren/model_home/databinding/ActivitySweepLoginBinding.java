/*
 * Exposes the sweep-login screen's title view and holds a SweepLoginViewModel layout variable for
 * a subclass to set.
 */
package com.syneren.model_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_home.ui.viewmodel.SweepLoginViewModel;

public abstract class ActivitySweepLoginBinding extends ViewDataBinding {
  @NonNull
  public final View titleView;

  @Bindable
  protected SweepLoginViewModel viewModel;

  /**
   * The subclass passes in the title view it found in the layout.
   */
  protected ActivitySweepLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
}
