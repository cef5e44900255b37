/*
 * Binds the serve fragment layout. The static table gives seven id'd views slots 1 to 7, and the
 * public constructor gathers them plus the root into an eight-slot array. The private constructor
 * casts each slot to its view type and passes them to the abstract base. The view model is stored
 * but no view reads it, so a rebind does nothing beyond clearing the dirty flags.
 */
package com.syneren.model_explore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syneren.model_explore.BR;
import com.syneren.model_explore.R;

public class FragmentServeBindingImpl extends FragmentServeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the table: srl 1, fs_filtrate_ll 2, fs_filtrate_tv 3, fs_filtrate_iv 4, el
        // 5, fs_rv 6, indexBar 7. Slot 0 stays free for the root RelativeLayout, which is why 8
        // slots are requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srl, 1);
        sViewsWithIds.put(R.id.fs_filtrate_ll, 2);
        sViewsWithIds.put(R.id.fs_filtrate_tv, 3);
        sViewsWithIds.put(R.id.fs_filtrate_iv, 4);
        sViewsWithIds.put(R.id.el, 5);
        sViewsWithIds.put(R.id.fs_rv, 6);
        sViewsWithIds.put(R.id.indexBar, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentServeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentServeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in a different order from their slots, so the
        // indices here run 5, 4, 2, 3, 6, 7, 1. Moving a view to another slot in the table means
        // changing its cast here too.
        super(bindingComponent, root, 0
            , (com.syneren.librarybase.default_page.EmptyLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.syneren.librarybase.view.indexBar.widget.IndexBar) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the layout tag and then tagging the root with this binding lets the library map
        // the root view back to this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Same rule as the explore binding: 0x2 stays set, and hasPendingBindings returns
                // true, until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and its value must be a ServerFragmentViewModel or null.
        // Every other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.syneren.model_explore.ui.viewmodel.ServerFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syneren.model_explore.ui.viewmodel.ServerFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so every field change is reported as not
        // affecting the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock that invalidateAll uses, so a concurrent
        // invalidation is not lost between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
