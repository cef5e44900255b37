/*
 * Concrete binding for the main tab layout. The public constructor runs mapBindings over the root
 * view with 9 slots. Slot 0 is the root LinearLayout, and sViewsWithIds gives slots 1 to 8 to the
 * views that have ids. The private constructor casts those slots and passes them up in the
 * parent's field order. Setting the view model only stores it, onFieldChange observes nothing, and
 * executeBindings applies no values; it only clears the dirty flags.
 */
package com.syneren.model_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_main.BR;
import com.syneren.model_main.R;

public class AcitivityMainTabBindingImpl extends AcitivityMainTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the array that mapBindings returns. For example, main_vp lands
        // in slot 2 and becomes mainViewPager, and main_tgv lands in slot 3 and becomes
        // mainTabGroup.
        sViewsWithIds.put(R.id.statusBarView, 1);
        sViewsWithIds.put(R.id.main_vp, 2);
        sViewsWithIds.put(R.id.main_tgv, 3);
        sViewsWithIds.put(R.id.tab1, 4);
        sViewsWithIds.put(R.id.tab2, 5);
        sViewsWithIds.put(R.id.tab3, 6);
        sViewsWithIds.put(R.id.tab4, 7);
        sViewsWithIds.put(R.id.tab5, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public AcitivityMainTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots are one for the root plus one for each of the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AcitivityMainTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.syneren.librarybase.view.TabGroupView) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
                , (android.view.View) bindings[1]
                , (com.syneren.librarybase.view.TabView) bindings[4]
                , (com.syneren.librarybase.view.TabView) bindings[5]
                , (com.syneren.librarybase.view.TabView) bindings[6]
                , (com.syneren.librarybase.view.TabView) bindings[7]
                , (com.syneren.librarybase.view.TabView) bindings[8]
        );
        // Slot 0 is the root view itself; it is kept here because the parent class has no field
        // for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flags at construction so that the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true until executeBindings resets
            // it to 0.
            mDirtyFlags = 0x2L;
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
        // Any id other than BR.viewModel returns false, which tells the caller this layout has no
        // such variable.
        if (BR.viewModel == variableId) {
            setViewModel((me.andy.mvvmhabit.base.BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable me.andy.mvvmhabit.base.BaseViewModel ViewModel) {
        // Only stores the model. It does not mark anything dirty or request a rebind, so nothing
        // in the layout updates in response.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed inside one lock, so an invalidateAll on another thread
            // cannot be lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
