/*
 * Holds the content text, delete button, time text and title views of
 * activity_personal_affairs_detail for the screen's code, plus a bindable BaseViewModel that no
 * layout expression reads. ActivityPersonalAffairsDetailBindingImpl passes these views from its
 * bindings array and implements setViewModel.
 */
package com.syneren.model_micro_application.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.syneren.librarybase.view.NormalTitleVIew;
import me.andy.mvvmhabit.base.BaseViewModel;

/**
 * The views of activity_personal_affairs_detail that the screen uses, and its viewModel variable. The constructor's
 * view arguments are in the order ActivityPersonalAffairsDetailBindingImpl passes them.
 */
public abstract class ActivityPersonalAffairsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView personalAffairsDetailContentText;

  @NonNull
  public final TextView personalAffairsDetailDeleteBtn;

  @NonNull
  public final TextView personalAffairsDetailTimeText;

  @NonNull
  public final NormalTitleVIew title;

  /**
   * Stored by the subclass's setViewModel and handed back by getViewModel; it is null before the
   * first set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * ActivityPersonalAffairsDetailBindingImpl passes bindings 1 to 4 in this parameter order with a
   * field count of 0; reordering either side assigns the wrong views.
   */
  protected ActivityPersonalAffairsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView personalAffairsDetailContentText, TextView personalAffairsDetailDeleteBtn, TextView personalAffairsDetailTimeText, NormalTitleVIew title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalAffairsDetailContentText = personalAffairsDetailContentText;
    this.personalAffairsDetailDeleteBtn = personalAffairsDetailDeleteBtn;
    this.personalAffairsDetailTimeText = personalAffairsDetailTimeText;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }
}
