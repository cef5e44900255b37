/*
 * Holds the views of the recommend fragment layout that code uses directly: an empty-state layout,
 * a SmartRefreshLayout and a RecyclerView, plus a bindable RecommendViewModel. The fields are
 * final and set once by the constructor, which a subclass calls.
 */
package com.syneren.model_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.model_home.ui.viewmodel.RecommendViewModel;

public abstract class FragmentRecommendBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected RecommendViewModel viewModel;

  protected FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
