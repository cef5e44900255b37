/*
 * Binds the all-messages layout to AllMessageViewModel through a single link: the back command
 * drives the click of the text view in slot 1. There are no observable fields, so dirty bits come
 * only from setViewModel (0x1) and invalidateAll (0x2). executeBindings reapplies the click
 * command whenever either bit is set. Every other view is only handed to the parent class for
 * direct use.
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

public class ActivityAllMessageBindingImpl extends ActivityAllMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ten views are found by id into slots 2 to 11. The root (slot 0) and the back text view
        // (slot 1) are found by binding tag, making twelve slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popup_anchor, 2);
        sViewsWithIds.put(R.id.message_type_layout, 3);
        sViewsWithIds.put(R.id.message_type_text, 4);
        sViewsWithIds.put(R.id.message_type_arrow, 5);
        sViewsWithIds.put(R.id.filter_button, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.empty_layout, 8);
        sViewsWithIds.put(R.id.message_recycler_view, 9);
        sViewsWithIds.put(R.id.shimmer_recycler_view, 10);
        sViewsWithIds.put(R.id.tip_view, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2, so the binding
     * counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityAllMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityAllMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: nothing in this layout watches an ObservableField.
        super(bindingComponent, root, 0
                , (com.syneren.librarybase.default_page.EmptyLayout) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.syneren.model_message.ui.view.TriangleView) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
                , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[10]
                , (android.widget.TextView) bindings[11]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // invalidateAll comes last so the first pass sees every view already assigned.
        setRootTag(root);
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
            setViewModel((com.syneren.model_message.ui.viewmodel.AllMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.syneren.model_message.ui.viewmodel.AllMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a setViewModel arriving mid-pass sets a new bit
            // that the next pass handles.
            mDirtyFlags = 0;
        }
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelBackCommand = null;
        com.syneren.model_message.ui.viewmodel.AllMessageViewModel viewModel = mViewModel;

        // 0x3 matches both bits, so the first pass and each view model swap rebind the click.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // With no view model the command stays null, and that null is passed to
                // onClickCommand as well.
                viewModelBackCommand = viewModel.backCommand;
            }
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackCommand, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
