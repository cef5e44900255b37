/*
 * Exposes the four activity_office_phone views that code outside the layout uses, plus the
 * bindable OfficePhoneViewModel that ActivityOfficePhoneBindingImpl reads in executeBindings.
 */
package com.syneren.model_micro_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.model_micro_application.viewmodel.OfficePhoneViewModel;

import me.andy.mvvmhabit.view.shape.RadiusTextView;

/**
 * The views of activity_office_phone that the screen uses, and its viewModel variable. The
 * constructor's view arguments are in the order ActivityOfficePhoneBindingImpl passes them.
 */
public abstract class ActivityOfficePhoneBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RecyclerView opRv;

  /**
   * This is also a bound view: the subclass sets its text from viewModel.title and its visibility
   * from viewModel.showTitle.
   */
  @NonNull
  public final RadiusTextView showTitle;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Read by the subclass's executeBindings on each rebind; when it is null, both bound texts and
   * the search click command become null.
   */
  @Bindable
  protected OfficePhoneViewModel mViewModel;

  /**
   * The subclass passes 3 for _localFieldCount, one slot for each of the three observed fields.
   */
  protected ActivityOfficePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout el, RecyclerView opRv, RadiusTextView showTitle, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.el = el;
    this.opRv = opRv;
    this.showTitle = showTitle;
    this.srl = srl;
  }

  public abstract void setViewModel(@Nullable OfficePhoneViewModel viewModel);
}
