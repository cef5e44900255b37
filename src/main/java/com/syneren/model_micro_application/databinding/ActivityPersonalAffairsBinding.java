/*
 * Gives callers direct access to the button, text input, text view and title of
 * activity_personal_affairs, and holds a BaseViewModel that the layout binds to no view.
 * ActivityPersonalAffairsBindingImpl fills the fields and implements setViewModel.
 */
package com.syneren.model_micro_application.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.syneren.librarybase.view.NormalTitleVIew;
import me.andy.mvvmhabit.base.BaseViewModel;

/**
 * The views of activity_personal_affairs that the screen uses, and its viewModel variable. The constructor's
 * view arguments are in the order ActivityPersonalAffairsBindingImpl passes them.
 */
public abstract class ActivityPersonalAffairsBinding extends ViewDataBinding {
  @NonNull
  public final TextView personalAffairsBtn;

  @NonNull
  public final EditText personalAffairsEd;

  @NonNull
  public final TextView personalAffairsText;

  @NonNull
  public final NormalTitleVIew title;

  /**
   * Set through the subclass's setViewModel and returned unchanged by getViewModel; it is null
   * until one is set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The order of the view parameters must match the casts in ActivityPersonalAffairsBindingImpl,
   * which passes bindings 1 to 4 and a field count of 0.
   */
  protected ActivityPersonalAffairsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView personalAffairsBtn, EditText personalAffairsEd, TextView personalAffairsText, NormalTitleVIew title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalAffairsBtn = personalAffairsBtn;
    this.personalAffairsEd = personalAffairsEd;
    this.personalAffairsText = personalAffairsText;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }
}
