package com.syneren.model_micro_application.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import me.andy.mvvmhabit.base.BaseViewModel;

/**
 * The views of activity_calendar that the screen uses, and its viewModel variable. The constructor's
 * view arguments are in the order ActivityCalendarBindingImpl passes them.
 */
public abstract class ActivityCalendarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View title;

  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivityCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, View title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }
}
