/*
 * Binds a SearchViewModel to the search screen: it maps the layout's views into numbered slots,
 * wires four click commands from the model onto four views, and keeps four views' visibility in
 * step with the model's ObservableField<Integer> values. State lives in mDirtyFlags, one bit per
 * source. setViewModel and the field-change callbacks set bits and request a rebind;
 * executeBindings later takes and clears the bits and updates only the views those bits touch.
 */
package com.syneren.model_explore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syneren.model_explore.BR;
import com.syneren.model_explore.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 12 hold the views that carry ids and become the public fields; slots 0 to 7
        // are the views bound without ids, kept in the mboundView fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_et, 8);
        sViewsWithIds.put(R.id.search_history_rv, 9);
        sViewsWithIds.put(R.id.search_hot_rv, 10);
        sViewsWithIds.put(R.id.search_el, 11);
        sViewsWithIds.put(R.id.search_rv, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 13 slots, one per bound view, indexed as in sViewsWithIds
        // and the mboundView order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed fields and matches local field ids 0 to 3 used by
        // updateRegistration and onFieldChange. Slot 11 is the empty layout, 8 the edit text and
        // 12 the results list; slots 10 and 9 go to historyRecyclerView and hotRecyclerView, in
        // that order.
        super(bindingComponent, root, 4
            , (com.syneren.librarybase.default_page.EmptyLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        // The root is tagged so the binding can be found from the root view; invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the whole-refresh bit and falls inside every mask executeBindings tests
                // (0x30, 0x31, 0x32, 0x34, 0x38), so the first pass rebinds every command and
                // every visibility. It is assigned, not ORed, because it already covers any
                // pending bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a field change not yet applied, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false to report
        // that it was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.syneren.model_explore.ui.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syneren.model_explore.ui.viewmodel.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes the next pass reread all four commands and re-register all four
            // observed fields from the new model, which drops the observers on the old one.
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 clear, 1 hot, 2 search, 3 result
        // visibility.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelClearVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelHotVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeViewModelSearchVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeViewModelResultVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelClearVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelClearVisibility, int fieldId) {
        // Only a BR._all notification, which an ObservableField sends when set, marks bit 0x1; any
        // other field id returns false and requests nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHotVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelHotVisibility, int fieldId) {
        // Same rule, marking bit 0x2 for hotVisibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSearchVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSearchVisibility, int fieldId) {
        // Same rule, marking bit 0x4 for searchVisibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelResultVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelResultVisibility, int fieldId) {
        // Same rule, marking bit 0x8 for resultVisibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change arriving during the pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelBackCommand = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelClearSearchCommand = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelSearchCommand = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelClearHistoryCommand = null;
        // The values start at 0, which is View.VISIBLE; with no model, or with a field holding
        // null (safeUnbox turns null into 0), the views are shown.
        int clearVisibilityValue = 0;
        int hotVisibilityValue = 0;
        int searchVisibilityValue = 0;
        int resultVisibilityValue = 0;
        com.syneren.model_explore.ui.viewmodel.SearchViewModel viewModel = mViewModel;

        // 0x3f covers all six bits, so any change enters this block; each inner test pairs one
        // field's bit with 0x30, meaning the model was replaced or a full refresh was asked for.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelBackCommand = viewModel.backCommand;
                    viewModelClearSearchCommand = viewModel.clearSearchCommand;
                    viewModelSearchCommand = viewModel.searchCommand;
                    viewModelClearHistoryCommand = viewModel.clearHistoryCommand;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelClearVisibility = null;
                if (viewModel != null) {
                    viewModelClearVisibility = viewModel.clearVisibility;
                }
                // Ties slot 0 to the current field so that a later set() on it reaches
                // onFieldChange; with a null field the observer is removed.
                updateRegistration(0, viewModelClearVisibility);
                if (viewModelClearVisibility != null) {
                    clearVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelClearVisibility.get());
                }
            }
            // Example: setting hotVisibility to View.GONE (8) calls onFieldChange(1) and sets bit
            // 0x2; the pass finds 0x2 & 0x32 != 0, reads 8 and hides mboundView4, while 0x2 & 0x30
            // == 0 leaves the commands alone.
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelHotVisibility = null;
                if (viewModel != null) {
                    viewModelHotVisibility = viewModel.hotVisibility;
                }
                updateRegistration(1, viewModelHotVisibility);
                if (viewModelHotVisibility != null) {
                    hotVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHotVisibility.get());
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelSearchVisibility = null;
                if (viewModel != null) {
                    viewModelSearchVisibility = viewModel.searchVisibility;
                }
                updateRegistration(2, viewModelSearchVisibility);
                if (viewModelSearchVisibility != null) {
                    searchVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchVisibility.get());
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelResultVisibility = null;
                if (viewModel != null) {
                    viewModelResultVisibility = viewModel.resultVisibility;
                }
                updateRegistration(3, viewModelResultVisibility);
                if (viewModelResultVisibility != null) {
                    resultVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResultVisibility.get());
                }
            }
        }
        // Commands are rebound only when the model changes or on a full pass; a visibility change
        // alone leaves the click handlers untouched.
        if ((dirtyFlags & 0x30L) != 0) {
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackCommand, false);
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelClearSearchCommand, false);
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelSearchCommand, false);
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelClearHistoryCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView2.setVisibility(clearVisibilityValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView4.setVisibility(hotVisibilityValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView6.setVisibility(searchVisibilityValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView7.setVisibility(resultVisibilityValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.clearVisibility
        flag 1 (0x2L): viewModel.hotVisibility
        flag 2 (0x4L): viewModel.searchVisibility
        flag 3 (0x8L): viewModel.resultVisibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
