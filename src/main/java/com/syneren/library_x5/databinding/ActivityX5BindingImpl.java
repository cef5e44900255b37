/*
 * Concrete binding for the X5 web layout. The constructor finds all six views in one mapBindings
 * pass. Slot 0 is the root LinearLayout, and slots 1 to 5 come from the id table and are cast into
 * the parent's fields. The class keeps the generated dirtyFlags scheme but binds nothing:
 * setViewModel only stores the model and executeBindings only clears the flags. The view model is
 * therefore held for callers without driving any view.
 */
package com.syneren.library_x5.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syneren.library_x5.R;
import com.syneren.library_x5.VariableIds;

import me.andy.mvvmhabit.base.BaseViewModel;

public class ActivityX5BindingImpl extends ActivityX5Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Slot numbers must match the indices read in the private constructor, e.g. web_frame in
        // slot 5 becomes webFrame.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.title_left_rv, 1);
        viewsWithIds.put(R.id.title_tv, 2);
        viewsWithIds.put(R.id.title_right_iv, 3);
        viewsWithIds.put(R.id.web_progressBar, 4);
        viewsWithIds.put(R.id.web_frame, 5);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * All bits set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityX5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root without an id plus five views from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private ActivityX5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (FrameLayout) bindings[5]
                , (ProgressBar) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag left on the root layout after lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-invalidation bit; since executeBindings reads nothing, this only makes
            // hasPendingBindings true until the next pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the VariableIds id; a value that is not a BaseViewModel fails the cast with
        // ClassCastException.
        if (VariableIds.variableId == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Unlike the open-fail binding, this neither marks dirtyFlags nor requests a rebind, so
     * setting the model has no effect on the views.
     */
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the whole pass, which turns hasPendingBindings
        // false again.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
