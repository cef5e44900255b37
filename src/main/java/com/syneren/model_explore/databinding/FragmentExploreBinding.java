/*
 * Holds the explore fragment's pager, search icon and search layout views and a BaseViewModel
 * layout variable; a subclass supplies the views through the constructor and implements
 * setViewModel.
 */
package com.syneren.model_explore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import me.andy.mvvmhabit.base.BaseViewModel;

public abstract class FragmentExploreBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * Typed as BaseViewModel, so any view model of that base can be bound to this layout.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected FragmentExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, ImageView searchIcon, RelativeLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
  }

  public abstract void setViewModel(BaseViewModel viewModel);
}
