/*
 * Holds the views of the fragment_information_view_pager layout that code uses directly: an
 * empty-state layout, a shimmer recycler view and a smart refresh layout. It also holds a bindable
 * view model typed as the general BaseViewModel. The fields are final and filled once by the
 * subclass constructor.
 */
package com.syneren.model_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;

import me.andy.mvvmhabit.base.BaseViewModel;

public abstract class FragmentInformationViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ShimmerRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as BaseViewModel, so any view model of that family can be set here.
   */
  @Bindable
  protected BaseViewModel viewModel;

  protected FragmentInformationViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyLayout emptyLayout, ShimmerRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
