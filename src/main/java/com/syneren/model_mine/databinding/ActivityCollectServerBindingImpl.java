/*
 * Implements that binding: mapBindings fills a four-slot array with the root at slot 0 and the
 * title, tips text and recycler view at slots 1 to 3, all found by id. No observable field is
 * registered, so onFieldChange always returns false and executeBindings only clears the dirty
 * word. setViewModel stores the model without setting a dirty bit or requesting a rebind, so a new
 * model changes no view.
 */
package com.syneren.model_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;

public class ActivityCollectServerBindingImpl extends ActivityCollectServerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // None of these three views has a binding tag, so sViewsWithIds maps each resource id to
        // its slot in the bindings array.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.cs_tips_tv, 2);
        sViewsWithIds.put(R.id.cs_rv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    public ActivityCollectServerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCollectServerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since no expression in this layout observes a field.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding uses; executeBindings clears it without
                // touching any view.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Any other id returns false; a value that is not a CollectViewModel fails the cast.
            setViewModel((com.syneren.model_mine.ui.viewmodel.CollectViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.syneren.model_mine.ui.viewmodel.CollectViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
