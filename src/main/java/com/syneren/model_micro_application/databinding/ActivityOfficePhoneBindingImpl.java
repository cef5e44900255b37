/*
 * Pushes OfficePhoneViewModel state into activity_office_phone. On each rebind, executeBindings
 * reads the three ObservableFields from the current view model, registers a listener on each
 * through updateRegistration, and writes only the views whose dirty bits are set. A later set on
 * one of those fields reaches onFieldChange, which sets that field's bit so the next rebind
 * rewrites just its view. setViewModel and invalidateAll, by contrast, dirty everything.
 */
package com.syneren.model_micro_application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_micro_application.BR;
import com.syneren.model_micro_application.R;
import com.syneren.model_micro_application.viewmodel.OfficePhoneViewModel;

import me.andy.mvvmhabit.binding.command.BindingCommand;

/**
 * Binding of activity_office_phone. Bound: the first title's text (viewModel.firstTitle, slot 1),
 * the search bar's click (viewModel.searchBindingCommand, slot 2), and the department title's
 * text and visibility (viewModel.title, viewModel.showTitle). Dirty bits: 0x1 firstTitle, 0x2
 * title, 0x4 showTitle, 0x8 viewModel, 0x10 rebind all.
 */
public class ActivityOfficePhoneBindingImpl extends ActivityOfficePhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the unbound views have ids here; the bound slots 1 to 3 are filled by mapBindings
        // from the views' binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.srl, 4);
        sViewsWithIds.put(R.id.op_rv, 5);
        sViewsWithIds.put(R.id.el, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    private long mDirtyFlags = -1L;

    public ActivityOfficePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityOfficePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives updateRegistration the slots 0, 1 and 2, the same range
        // that onFieldChange accepts.
        super(bindingComponent, root, 3
                , (com.syneren.librarybase.default_page.EmptyLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (me.andy.mvvmhabit.view.shape.RadiusTextView) bindings[3]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.showTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the rebind-all bit; every mask in executeBindings includes it, so all four
            // bindings run.
            mDirtyFlags = 0x10L;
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
            setViewModel((OfficePhoneViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OfficePhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is also part of every mask in executeBindings, so a new view model rebinds all
            // views and moves the listeners onto its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField reports a new value with BR._all; any other id, or a slot outside 0 to
        // 2, changes nothing and returns false.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // Slot becomes bit: title in slot 1 gives 1 << 1 = 0x2, which only the 0x1a mask in
            // executeBindings matches. Returning true lets ViewDataBinding request the rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // view writes sets a fresh bit and triggers its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfficePhoneViewModel viewModel = mViewModel;
        ObservableField<String> firstTitle = viewModel == null ? null : viewModel.firstTitle;
        ObservableField<String> title = viewModel == null ? null : viewModel.title;
        ObservableField<Integer> showTitle = viewModel == null ? null : viewModel.showTitle;
        // 0x19 is firstTitle 0x1 plus viewModel 0x8 plus all 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
            // Registering null drops the listener for this slot, which is what happens when the
            // view model is null.
            updateRegistration(0, firstTitle);
            this.mboundView1.setText(firstTitle == null ? null : firstTitle.get());
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            updateRegistration(1, title);
            this.showTitle.setText(title == null ? null : title.get());
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            updateRegistration(2, showTitle);
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so the title shows
            // while showTitle is unset.
            this.showTitle.setVisibility(ViewDataBinding.safeUnbox(showTitle == null ? null : showTitle.get()));
        }
        // The command is not observable, so only a new view model or a full rebind re-applies it.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingCommand search = viewModel == null ? null : viewModel.searchBindingCommand;
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, search, false);
        }
    }
}
