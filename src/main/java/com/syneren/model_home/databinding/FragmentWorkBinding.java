/*
 * Declares the work fragment's binding. It exposes the refresh layout and the recycler view as
 * final, non-null fields set once by the constructor, plus a bindable WorkViewModel that
 * subclasses store.
 */
package com.syneren.model_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_home.ui.viewmodel.WorkViewModel;

public abstract class FragmentWorkBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Written by the subclass's setViewModel, and null is allowed.
   */
  @Bindable
  protected WorkViewModel mViewModel;

  protected FragmentWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
