/*
 * Holds the search screen's five id-carrying views and its SearchViewModel layout variable;
 * ActivitySearchBindingImpl fills these fields from its view slots and binds the model's commands
 * and visibility fields onto the screen's other views.
 */
package com.syneren.model_explore.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.model_explore.ui.viewmodel.SearchViewModel;

/**
 * The search screen's views. hotRecyclerView is the list under "历史搜索" (its adapter, the view
 * model's hotAdapter, holds the history), historyRecyclerView the one under "热门搜索".
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView searchRecyclerView;

  /**
   * Set only through setViewModel; the subclass stores the model here and then schedules a rebind
   * that reads its commands and visibility fields.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, RecyclerView historyRecyclerView, RecyclerView hotRecyclerView,
      EditText searchEditText, RecyclerView searchRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.historyRecyclerView = historyRecyclerView;
    this.hotRecyclerView = hotRecyclerView;
    this.searchEditText = searchEditText;
    this.searchRecyclerView = searchRecyclerView;
  }

  /**
   * The implementation also marks the model as changed, so the next rebind reattaches its click
   * commands and visibility observers.
   */
  public abstract void setViewModel(SearchViewModel viewModel);
}
