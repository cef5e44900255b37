/*
 * Binds the guide activity layout to GuideActivityViewModel: the start text view takes its click
 * command and its visibility from the view model. Setters and observable callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under
 * the lock, then updates only the views whose inputs changed. The constructor ends with
 * invalidateAll so the first pass binds everything.
 */
package com.syneren.model_launch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_launch.BR;
import com.syneren.model_launch.R;

public class ActivityGuideBindingImpl extends ActivityGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the pager is looked up by id, into slot 2. The root (slot 0) and guideStart (slot
        // 1) are found through their binding tags, so mapBindings fills an array of three.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_pager, 2);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for viewModel.visibility.
        super(bindingComponent, root, 1
                , (androidx.viewpager.widget.ViewPager) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.guideStart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            setViewModel((com.syneren.model_launch.viewmodel.GuideActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.syneren.model_launch.viewmodel.GuideActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2: a new view model means both the click command and the visibility must be
            // read again.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelVisibility, int fieldId) {
        // ObservableField.set reports BR._all, so each new visibility value marks bit 0x1; other
        // field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying then clearing under the lock means a change that arrives while views are
            // being updated sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelStartCommand = null;
        java.lang.Integer viewModelVisibilityGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityGet = 0;
        com.syneren.model_launch.viewmodel.GuideActivityViewModel viewModel = mViewModel;

        // Mask 0x7 covers visibility, view model and full invalidation. The command is read only
        // under 0x6, because a visibility change alone cannot alter it.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelStartCommand = viewModel.startCommand;
                }
            }
            androidx.databinding.ObservableField<java.lang.Integer> viewModelVisibility = null;
            if (viewModel != null) {
                viewModelVisibility = viewModel.visibility;
            }
            // Re-registers slot 0 on the current field: the listener moves when the view model
            // holds a different field, and is dropped when the field is null.
            updateRegistration(0, viewModelVisibility);
            if (viewModelVisibility != null) {
                viewModelVisibilityGet = viewModelVisibility.get();
            }
            // safeUnbox turns a missing value into 0, which is View.VISIBLE, so with no view model
            // or an empty field the start view shows.
            androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.guideStart, viewModelStartCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.guideStart.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.visibility
        flag 1 (0x2L): viewModel
        flag 2 (0x3L): null
    flag mapping end*/
}
