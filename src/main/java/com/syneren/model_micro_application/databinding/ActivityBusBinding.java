/*
 * Gives the bus screen typed access to the RecyclerView, EmptyLayout and title bar of
 * activity_bus, and holds its BusViewModel variable; setViewModel is left to
 * ActivityBusBindingImpl, and getViewModel returns whatever that last stored.
 */
package com.syneren.model_micro_application.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_micro_application.viewmodel.BusViewModel;

/**
 * The views of activity_bus that the screen uses, and its viewModel variable. The constructor's
 * view arguments are in the order ActivityBusBindingImpl passes them.
 */
public abstract class ActivityBusBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView busRv;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final NormalTitleVIew title;

  @Bindable
  protected BusViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields; ActivityBusBindingImpl passes 0.
   */
  protected ActivityBusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView busRv, EmptyLayout el, NormalTitleVIew title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busRv = busRv;
    this.el = el;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BusViewModel viewModel);

  @Nullable
  public BusViewModel getViewModel() {
    // Null until setViewModel has stored a view model.
    return mViewModel;
  }
}
