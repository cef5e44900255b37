/*
 * Holds the three views of activity_department that callers reach directly, plus the bindable
 * DepartmentViewModel; ActivityDepartmentBindingImpl supplies the views and implements
 * setViewModel.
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
import com.syneren.model_micro_application.viewmodel.DepartmentViewModel;

/**
 * The views of activity_department that the screen uses, and its viewModel variable. The constructor's
 * view arguments are in the order ActivityDepartmentBindingImpl passes them.
 */
public abstract class ActivityDepartmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dRv;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final NormalTitleVIew title;

  /**
   * Set by setViewModel in the subclass; getViewModel returns it as is, which is null before any
   * model is set.
   */
  @Bindable
  protected DepartmentViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its observable slots;
   * ActivityDepartmentBindingImpl passes 0.
   */
  protected ActivityDepartmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dRv, EmptyLayout el, NormalTitleVIew title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dRv = dRv;
    this.el = el;
    this.title = title;
  }

  /**
   * Accepts null as well; the subclass stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable DepartmentViewModel viewModel);

  @Nullable
  public DepartmentViewModel getViewModel() {
    return mViewModel;
  }
}
