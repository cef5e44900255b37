/*
 * Exposes the five views of activity_search_phone that the screen drives directly (empty layout,
 * cancel text, search input, list and refresh layout), plus a bindable SearchPhoneViewModel set
 * through the abstract setViewModel. Only the field assignments live here.
 */
package com.syneren.model_micro_application.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.model_micro_application.viewmodel.SearchPhoneViewModel;

/**
 * The views of activity_search_phone that the screen uses, and its viewModel variable. The
 * constructor's view arguments are in the order ActivitySearchPhoneBindingImpl passes them.
 */
public abstract class ActivitySearchPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final TextView searchCancelTv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RecyclerView spRv;

  @NonNull
  public final SmartRefreshLayout srl;

  @Bindable
  protected SearchPhoneViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its observable-listener slots
   * from it; the views are stored exactly as passed.
   */
  protected ActivitySearchPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout el, TextView searchCancelTv, EditText searchEt, RecyclerView spRv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.el = el;
    this.searchCancelTv = searchCancelTv;
    this.searchEt = searchEt;
    this.spRv = spRv;
    this.srl = srl;
  }

  public abstract void setViewModel(@Nullable SearchPhoneViewModel viewModel);
}
