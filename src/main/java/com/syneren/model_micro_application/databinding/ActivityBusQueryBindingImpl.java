/*
 * Connects activity_bus_query to a BusViewModel without any binding expression. mapBindings fills
 * a five-slot array from the root's view tree, the private constructor passes slots 1 to 4 to the
 * parent's public view fields, and setViewModel only stores the model and sets a dirty bit.
 * executeBindings clears that bit and writes to no view, so every rebind, whether requested by
 * invalidateAll or setViewModel, only ends the pending state.
 */
package com.syneren.model_micro_application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_micro_application.BR;
import com.syneren.model_micro_application.R;

/**
 * Binding of activity_bus_query: its id'd views and the viewModel variable; no view reads the view model.
 */
public class ActivityBusQueryBindingImpl extends ActivityBusQueryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // slot 0 is the root; the id'd views follow
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the bindings indices that the private constructor casts;
        // moving one without the other casts the wrong view.
        sViewsWithIds.put(R.id.bq_srv, 1);
        sViewsWithIds.put(R.id.el, 2);
        sViewsWithIds.put(R.id.srl, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x2, and
     * setViewModel ORs in 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityBusQueryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the array length: the root in slot 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityBusQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[1]
                , (com.syneren.librarybase.default_page.EmptyLayout) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
                , (com.syneren.librarybase.view.NormalTitleVIew) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so hasPendingBindings stays true
        // until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.syneren.model_micro_application.viewmodel.BusViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.syneren.model_micro_application.viewmodel.BusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is ever registered, so no change reaches
        // here, and false means no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
