/*
 * Declares the typed handle for the serve fragment layout. It holds one final reference per id'd
 * view: the empty page, the filter icon, row and text, the list, the index bar and the refresh
 * wrapper. It also holds a bindable view model slot. Subclasses look the views up and pass them in
 * through the constructor, which stores them as given.
 */
package com.syneren.model_explore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.view.indexBar.widget.IndexBar;
import com.syneren.model_explore.ui.viewmodel.ServerFragmentViewModel;

public abstract class FragmentServeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView filtrateIv;

  @NonNull
  public final LinearLayout filtrateLayout;

  @NonNull
  public final TextView filtrateText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected ServerFragmentViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable fields to watch. Each view
   * is stored unchanged, so callers must pass views in exactly this parameter order.
   */
  protected FragmentServeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emptyLayout, ImageView filtrateIv, LinearLayout filtrateLayout,
      TextView filtrateText, RecyclerView recyclerView, IndexBar indexBar,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.filtrateIv = filtrateIv;
    this.filtrateLayout = filtrateLayout;
    this.filtrateText = filtrateText;
    this.recyclerView = recyclerView;
    this.indexBar = indexBar;
    this.refreshLayout = refreshLayout;
  }
}
