/*
 * Binds the message fragment layout to MessageFragmentViewModel: primaryColor sets the background
 * and accentColor the text color of the text view in slot 1. Each color field has its own
 * observable slot and dirty bit, so a change to one color repaints only that property, while
 * setViewModel and invalidateAll repaint both. Setters and callbacks set bits, and executeBindings
 * drains them under the lock.
 */
package com.syneren.model_message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_message.BR;
import com.syneren.model_message.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The refresh, empty and list views are found by id in slots 2 to 4. The root and the
        // colored text view use binding tags in slots 0 and 1.
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.empty_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    private long mDirtyFlags = -1L;

    public FragmentMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 (primaryColor) and 1 (accentColor).
        super(bindingComponent, root, 2
                , (com.syneren.librarybase.default_page.EmptyLayout) bindings[3]
                , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[4]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 makes every mask in executeBindings match on the first pass.
            mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.syneren.model_message.ui.viewmodel.MessageFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.syneren.model_message.ui.viewmodel.MessageFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
            case 1:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        // Slots 0 and 1 map straight to bits 0x1 and 0x2. Field ids other than
                        // BR._all, and any other slot, return false.
                        mDirtyFlags |= 1L << localFieldId;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits set after this copy stay for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelPrimaryColorGet = null;
        java.lang.Integer viewModelAccentColorGet = null;
        com.syneren.model_message.ui.viewmodel.MessageFragmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.ObservableField<java.lang.Integer> viewModelPrimaryColor = null;
            androidx.databinding.ObservableField<java.lang.Integer> viewModelAccentColor = null;
            if (viewModel != null) {
                viewModelPrimaryColor = viewModel.primaryColor;
                viewModelAccentColor = viewModel.accentColor;
            }
            // Both slots are re-registered on every pass, following the current view model's
            // fields or unregistering when it is null.
            updateRegistration(0, viewModelPrimaryColor);
            updateRegistration(1, viewModelAccentColor);
            if (viewModelPrimaryColor != null) {
                viewModelPrimaryColorGet = viewModelPrimaryColor.get();
            }
            if (viewModelAccentColor != null) {
                viewModelAccentColorGet = viewModelAccentColor.get();
            }
        }
        // 0xd is 0x8 | 0x4 | 0x1 and 0xe is 0x8 | 0x4 | 0x2. Example: accentColor.set(c) sets only
        // 0x2; 0x2 & 0xd is 0 and 0x2 & 0xe is 2, so the text color changes and the background
        // stays.
        if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
            // safeUnbox maps a null color to 0, which paints the background transparent.
            this.mboundView1.setBackgroundColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrimaryColorGet));
        }
        // With a null view model neither color call runs, so the text view keeps the colors it
        // last had.
        if ((dirtyFlags & 0xeL) != 0 && viewModel != null) {
            this.mboundView1.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModelAccentColorGet));
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.primaryColor
        flag 1 (0x2L): viewModel.accentColor
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
