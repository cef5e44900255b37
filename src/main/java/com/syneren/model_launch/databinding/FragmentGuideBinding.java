/*
 * Declares the binding for one guide page. It holds the title, page number and description text
 * views as final fields, set once by the constructor, and a view model field that the abstract
 * setViewModel fills.
 */
package com.syneren.model_launch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_launch.viewmodel.GuideFragmentViewModel;

public abstract class FragmentGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView guideDescription;

  @NonNull
  public final TextView guidePage;

  @NonNull
  public final TextView guideTitle;

  @Bindable
  protected GuideFragmentViewModel mViewModel;

  /**
   * Views arrive already cast, in description, page, title order, and the subclass's array indexes
   * must follow that order.
   */
  protected FragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guideDescription, TextView guidePage, TextView guideTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideDescription = guideDescription;
    this.guidePage = guidePage;
    this.guideTitle = guideTitle;
  }

  public abstract void setViewModel(GuideFragmentViewModel viewModel);
}
