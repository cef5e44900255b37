/*
 * Declares the abstract binding for a layout holding a RecyclerView, a TextView, an EmptyLayout
 * and a title view, exposed as final fields, plus a bindable BaseViewModel. The subclass locates
 * the views and passes them to this constructor, which hands the root and observed-field count to
 * ViewDataBinding.
 */
package com.syneren.model_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syneren.librarybase.default_page.EmptyLayout;

import me.andy.mvvmhabit.base.BaseViewModel;

public abstract class ActivityCollectionServiceBinding extends ViewDataBinding {
  @NonNull public final RecyclerView csRecyclerView;

  @NonNull public final TextView csTipsView;

  @NonNull public final EmptyLayout emptyLayout;

  @NonNull public final View titleView;

  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivityCollectionServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView csRecyclerView, TextView csTipsView,
      EmptyLayout emptyLayout, View titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csRecyclerView = csRecyclerView;
    this.csTipsView = csTipsView;
    this.emptyLayout = emptyLayout;
    this.titleView = titleView;
  }
}
