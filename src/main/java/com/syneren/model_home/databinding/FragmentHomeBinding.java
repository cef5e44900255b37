package com.syneren.model_home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.syneren.model_home.ui.viewmodel.HomeViewModel;

/**
 * Views of fragment_home under the names HomeFragment reads: the scan area is the popup's anchor,
 * the search icon is the search bar, and both icons take the theme's text colour.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout popupLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView tintedIcon;

  @NonNull
  public final ImageView tintedIconAlt;

  @NonNull
  public final ImageView searchBar;

  @NonNull
  public final RelativeLayout anchorView;

  @Bindable
  protected HomeViewModel viewModel;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout popupLayout, ViewPager viewPager, ImageView ivScan, ImageView ivSearch,
      RelativeLayout scanRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupLayout = popupLayout;
    this.viewPager = viewPager;
    this.tintedIcon = ivScan;
    this.tintedIconAlt = ivSearch;
    this.searchBar = ivSearch;
    this.anchorView = scanRl;
  }
}
