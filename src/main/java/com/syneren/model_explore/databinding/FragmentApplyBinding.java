/*
 * Exposes the apply fragment's refresh layout, list and empty-state view as fields, plus an
 * ApplyFragmentViewModel variable; FragmentApplyBindingImpl supplies the views and the setter.
 */
package com.syneren.model_explore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.model_explore.ui.viewmodel.ApplyFragmentViewModel;

public abstract class FragmentApplyBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Filled by setViewModel in the implementation, which stores it without scheduling a rebind.
   */
  @Bindable
  protected ApplyFragmentViewModel mViewModel;

  /**
   * The three views arrive already cast, from the implementation's slots 2, 3 and 1.
   */
  protected FragmentApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(ApplyFragmentViewModel viewModel);
}
