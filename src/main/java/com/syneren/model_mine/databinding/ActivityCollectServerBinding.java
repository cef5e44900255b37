/*
 * Declares the abstract binding for a layout holding a RecyclerView, a TextView and a title view,
 * exposed as final fields, plus a bindable CollectViewModel. The subclass finds the views and
 * passes them to this constructor with its observed-field count.
 */
package com.syneren.model_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syneren.model_mine.ui.viewmodel.CollectViewModel;

public abstract class ActivityCollectServerBinding extends ViewDataBinding {
  @NonNull public final RecyclerView csRecyclerView;

  @NonNull public final TextView csTipsView;

  @NonNull public final View titleView;

  @Bindable
  protected CollectViewModel mViewModel;

  protected ActivityCollectServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView csRecyclerView, TextView csTipsView, View titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csRecyclerView = csRecyclerView;
    this.csTipsView = csTipsView;
    this.titleView = titleView;
  }
}
