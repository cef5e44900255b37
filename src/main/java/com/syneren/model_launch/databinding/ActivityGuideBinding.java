/*
 * Declares the guide screen's binding. It holds the pager and the start text view as final fields,
 * set once by the constructor, and a bindable view model field that the abstract setViewModel
 * fills.
 */
package com.syneren.model_launch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.syneren.model_launch.viewmodel.GuideActivityViewModel;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager guidePager;

  @NonNull
  public final TextView guideStart;

  @Bindable
  protected GuideActivityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the views arrive
   * already cast.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager guidePager, TextView guideStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidePager = guidePager;
    this.guideStart = guideStart;
  }

  public abstract void setViewModel(GuideActivityViewModel viewModel);
}
