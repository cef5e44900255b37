/*
 * Binds one guide page layout to GuideFragmentViewModel, with pageIndex, title and description
 * each driving one text view. Each observable field has its own slot and dirty bit, so a change to
 * one field rereads and resets only its own text view. A new view model or invalidateAll refreshes
 * all three. Callbacks just set bits, and executeBindings drains them under the lock.
 */
package com.syneren.model_launch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syneren.model_launch.BR;

public class FragmentGuideBindingImpl extends FragmentGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id: the root and the three text views all carry binding tags,
        // giving the four slots mapBindings fills.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots 0, 1 and 2 for pageIndex, title and description.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.guideDescription.setTag(null);
        this.guidePage.setTag(null);
        this.guideTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 makes every mask in executeBindings match on the first pass.
            mDirtyFlags = 0x10L;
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
            setViewModel((com.syneren.model_launch.viewmodel.GuideFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.syneren.model_launch.viewmodel.GuideFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes count, which ObservableField.set reports as BR._all. The slot
        // number then picks the bit; for example, slot 1 (title) sets 0x2.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            switch (localFieldId) {
                case 0:
                    mDirtyFlags |= 0x1L;
                    return true;
                case 1:
                    mDirtyFlags |= 0x2L;
                    return true;
                case 2:
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelDescriptionGet = null;
        java.lang.String viewModelPageIndexText = null;
        com.syneren.model_launch.viewmodel.GuideFragmentViewModel viewModel = mViewModel;

        // 0x19 is 0x10 | 0x8 | 0x1: full refresh, new view model or a pageIndex change. In the
        // same way, 0x1a adds title's 0x2 and 0x1c adds description's 0x4.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.ObservableField<java.lang.Integer> viewModelPageIndex = null;
            if (viewModel != null) {
                viewModelPageIndex = viewModel.pageIndex;
            }
            updateRegistration(0, viewModelPageIndex);
            if (viewModelPageIndex != null) {
                // Page numbers are shown one-based: pageIndex 0 becomes "1" and 2 becomes "3". A
                // null value unboxes to 0 and also shows "1".
                viewModelPageIndexText = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelPageIndex.get()) + 1);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
            if (viewModel != null) {
                viewModelTitle = viewModel.title;
            }
            // updateRegistration moves slot 1's listener to the title field of the current view
            // model, or drops it when there is none.
            updateRegistration(1, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
            if (viewModel != null) {
                viewModelDescription = viewModel.description;
            }
            updateRegistration(2, viewModelDescription);
            if (viewModelDescription != null) {
                viewModelDescriptionGet = viewModelDescription.get();
            }
        }
        // With no view model the locals stay null, so the text views are given null text.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.guidePage, viewModelPageIndexText);
        }
        // Example: title.set("Welcome") sets 0x2. Since 0x2 & 0x1a is nonzero while 0x2 & 0x19 and
        // 0x2 & 0x1c are zero, only guideTitle changes.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.guideTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.guideDescription, viewModelDescriptionGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.pageIndex
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
