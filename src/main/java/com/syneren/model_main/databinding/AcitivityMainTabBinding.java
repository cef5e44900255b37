/*
 * Declares typed references to the views of the main tab layout, plus the bindable viewModel
 * variable. The subclass passes the views in from its bindings array. Each view field is final and
 * is set once in the constructor. The layout's root LinearLayout is held by the subclass, not
 * here.
 */
package com.syneren.model_main.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syneren.librarybase.view.TabGroupView;
import com.syneren.librarybase.view.TabView;

import me.andy.mvvmhabit.base.BaseViewModel;

public abstract class AcitivityMainTabBinding extends ViewDataBinding {
  @NonNull
  public final TabGroupView mainTabGroup;

  @NonNull
  public final FrameLayout mainViewPager;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TabView tab1;

  @NonNull
  public final TabView tab2;

  @NonNull
  public final TabView tab3;

  @NonNull
  public final TabView tab4;

  @NonNull
  public final TabView tab5;

  /**
   * Set only through setVariable or setViewModel with the BR.viewModel id.
   */
  @Bindable
  protected BaseViewModel viewModel;

  /**
   * The parameter order here is the order the subclass uses when it casts the bindings array, so
   * the two must stay in step.
   */
  protected AcitivityMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabGroupView mainTabGroup, FrameLayout mainViewPager, View statusBarView, TabView tab1,
      TabView tab2, TabView tab3, TabView tab4, TabView tab5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTabGroup = mainTabGroup;
    this.mainViewPager = mainViewPager;
    this.statusBarView = statusBarView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
  }
}
