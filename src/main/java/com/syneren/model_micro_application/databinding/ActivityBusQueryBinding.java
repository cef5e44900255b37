/*
 * Gives the bus query screen typed access to the shimmer list, EmptyLayout, SmartRefreshLayout and
 * title bar of activity_bus_query, and holds the same BusViewModel type that activity_bus uses,
 * for the implementing binding to set.
 */
package com.syneren.model_micro_application.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_micro_application.viewmodel.BusViewModel;

/**
 * The views of activity_bus_query that the screen uses, and its viewModel variable. The constructor's
 * view arguments are in the order ActivityBusQueryBindingImpl passes them.
 */
public abstract class ActivityBusQueryBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerRecyclerView bqSrv;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final NormalTitleVIew title;

  @Bindable
  protected BusViewModel mViewModel;

  /**
   * Each view is assigned once here and the fields are final, so they keep pointing at the views
   * of this one inflated layout.
   */
  protected ActivityBusQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerRecyclerView bqSrv, EmptyLayout el, SmartRefreshLayout srl, NormalTitleVIew title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bqSrv = bqSrv;
    this.el = el;
    this.srl = srl;
    this.title = title;
  }

  /**
   * The implementing binding both stores the value in mViewModel and schedules the rebind.
   */
  public abstract void setViewModel(@Nullable BusViewModel viewModel);

  @Nullable
  public BusViewModel getViewModel() {
    // Null until the implementing binding stores a view model.
    return mViewModel;
  }
}
