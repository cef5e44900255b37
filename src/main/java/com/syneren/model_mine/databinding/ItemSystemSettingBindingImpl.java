/*
 * Binds one settings row of five views to a CacheItemViewModel: a row container whose visibility
 * and click come from the view model, a title text, a subtitle text and a divider view. Setters
 * and field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and refreshes just the views whose bits are set. Each of the
 * four observable fields holds its own registration slot, 0 to 3, so a later change to it arrives
 * in onFieldChange under that slot number.
 */
package com.syneren.model_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_mine.BR;
import com.syneren.model_mine.ui.viewmodel.CacheItemViewModel;

public class ItemSystemSettingBindingImpl extends ItemSystemSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x20, which
     * still overlaps every mask in executeBindings, so the first pass fills all views.
     */
    private long mDirtyFlags = -1L;

    public ItemSystemSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSystemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed-field slots, matching the cases 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4
        );
        // Views are taken from the mapBindings result by index, 0 for the root through 4 for the
        // divider, and each tag is set to null once the view is held in a field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than BR.viewModel returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((CacheItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CacheItemViewModel ViewModel) {
        // The view model goes into the inherited item field, which executeBindings reads. Bit 0x10
        // then marks every view for refresh because each mask there (0x31, 0x32, 0x34, 0x30, 0x38)
        // includes it.
        this.item = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 title, 1
        // arrowVisibility, 2 cacheSizeVisibility, 3 cacheSize. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelDividerVisibility((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelRowVisibility((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-field change (BR._all) marks the field dirty; other ids return false and
     * schedule nothing. The next three handlers follow the same rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDividerVisibility(ObservableField<Integer> ViewModelDividerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRowVisibility(ObservableField<Integer> ViewModelRowVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for a later pass instead of being cleared here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.Integer viewModelDividerVisibilityGet = null;
        com.syneren.model_mine.ui.viewmodel.CacheItemViewModel viewModel = item;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.Integer viewModelRowVisibilityGet = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelClickCommand = null;

        // 0x3f covers all six flags, so any pending change enters this block. Example: a title
        // change alone leaves dirtyFlags at 0x1, which only the 0x31 mask matches, so only the
        // title is reread and only mboundView2 is reset.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.title
                    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Re-registering slot 0 moves the observer to the title field the current view
                // model holds, or clears the slot when that reference is null, so a replaced field
                // stops reaching this binding.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.dividerVisibility
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelDividerVisibility = null;
                // The value for the divider view comes from the view model's arrowVisibility
                // field.
                if (viewModel != null) {
                    // read viewModel.dividerVisibility
                    viewModelDividerVisibility = viewModel.arrowVisibility;
                }
                updateRegistration(1, viewModelDividerVisibility);


                if (viewModelDividerVisibility != null) {
                    // read viewModel.dividerVisibility.get()
                    viewModelDividerVisibilityGet = viewModelDividerVisibility.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.rowVisibility
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelRowVisibility = null;
                // Row visibility comes from the view model's cacheSizeVisibility field.
                if (viewModel != null) {
                    // read viewModel.rowVisibility
                    viewModelRowVisibility = viewModel.cacheSizeVisibility;
                }
                updateRegistration(2, viewModelRowVisibility);


                if (viewModelRowVisibility != null) {
                    // read viewModel.rowVisibility.get()
                    viewModelRowVisibilityGet = viewModelRowVisibility.get();
                }
            }
            // The click command is not observed, so it is reread only when the view model is set
            // or everything is invalidated (bits 0x10 and 0x20).
            if ((dirtyFlags & 0x30L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.clickCommand
                            viewModelClickCommand = viewModel.clickCommand;
                        }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.subtitle
                    androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
                // The subtitle text comes from the view model's cacheSize field.
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.cacheSize;
                }
                updateRegistration(3, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing view
            // model or value leaves the row shown.
            this.mboundView1.setVisibility(ViewDataBinding.safeUnbox(viewModelRowVisibilityGet));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The divider likewise falls back to visible when arrowVisibility is absent or holds
            // null.
            this.mboundView4.setVisibility(ViewDataBinding.safeUnbox(viewModelDividerVisibilityGet));
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.dividerVisibility
        flag 2 (0x4L): viewModel.rowVisibility
        flag 3 (0x8L): viewModel.subtitle
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
