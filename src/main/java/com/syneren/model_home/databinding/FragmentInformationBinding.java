/*
 * Holds the views of the information fragment layout that fragment code uses directly: an
 * empty-state layout, a tab layout and a view pager, plus a bindable InformationViewModel. The
 * view fields are final and set once in the constructor, which a subclass calls with the views it
 * located.
 */
package com.syneren.model_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.model_home.ui.viewmodel.InformationViewModel;

public abstract class FragmentInformationBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected InformationViewModel viewModel;

  protected FragmentInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
