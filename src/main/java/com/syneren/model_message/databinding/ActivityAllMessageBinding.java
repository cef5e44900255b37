/*
 * Declares the binding of the all-messages screen. Ten views are exposed as final fields, set once
 * by the constructor, together with an AllMessageViewModel field that the subclass fills through
 * setViewModel. Callers reach the type selector, filter button, refresh layout, both lists, empty
 * layout and tip view through these fields without view lookups.
 */
package com.syneren.model_message.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.model_message.ui.view.TriangleView;
import com.syneren.model_message.ui.viewmodel.AllMessageViewModel;

public abstract class ActivityAllMessageBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final TriangleView messageTypeArrow;

  @NonNull
  public final LinearLayout messageTypeLayout;

  @NonNull
  public final TextView messageTypeText;

  @NonNull
  public final View popupAnchor;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShimmerRecyclerView shimmerRecyclerView;

  @NonNull
  public final TextView tipView;

  @Bindable
  protected AllMessageViewModel mViewModel;

  /**
   * The ten view arguments are assigned in parameter order, so the subclass's casts of the
   * bindings array must list the views in exactly this order.
   */
  protected ActivityAllMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, TextView filterButton, RecyclerView messageRecyclerView,
      TriangleView messageTypeArrow, LinearLayout messageTypeLayout, TextView messageTypeText,
      View popupAnchor, SmartRefreshLayout refreshLayout, ShimmerRecyclerView shimmerRecyclerView,
      TextView tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.filterButton = filterButton;
    this.messageRecyclerView = messageRecyclerView;
    this.messageTypeArrow = messageTypeArrow;
    this.messageTypeLayout = messageTypeLayout;
    this.messageTypeText = messageTypeText;
    this.popupAnchor = popupAnchor;
    this.refreshLayout = refreshLayout;
    this.shimmerRecyclerView = shimmerRecyclerView;
    this.tipView = tipView;
  }

  public abstract void setViewModel(AllMessageViewModel viewModel);
}
