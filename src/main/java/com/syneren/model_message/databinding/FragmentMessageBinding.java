/*
 * Declares the message list fragment's binding. The empty layout, shimmer list and refresh layout
 * are final fields set once in the constructor, alongside a MessageFragmentViewModel field filled
 * by the subclass's setViewModel.
 */
package com.syneren.model_message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.model_message.ui.viewmodel.MessageFragmentViewModel;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ShimmerRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected MessageFragmentViewModel mViewModel;

  /**
   * Views arrive already cast and are assigned in parameter order, which the subclass's bindings
   * indexes (3, 4, 2) must match.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, ShimmerRecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(MessageFragmentViewModel viewModel);
}
