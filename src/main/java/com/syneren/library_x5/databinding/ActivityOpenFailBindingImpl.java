/*
 * Concrete binding for the open-failure layout. The constructor walks the inflated tree once with
 * mapBindings into a 7-slot array: slots 0 to 2 are the root LinearLayout, title RelativeLayout
 * and back ImageView, and slots 3 to 6 come from the id table. dirtyFlags records what must be
 * rebound: bit 0x1 means the view model changed and bit 0x2 means everything is invalid.
 * setViewModel and invalidateAll set these bits and request a rebind. executeBindings then
 * consumes them, attaching the view model's closeCommand to the title bar and moreCommand to the
 * back icon.
 */
package com.syneren.library_x5.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syneren.library_x5.OpenFailViewModel;
import com.syneren.library_x5.R;
import com.syneren.library_x5.VariableIds;
import com.syneren.library_x5.view.TBSFileView;

import me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.andy.mvvmhabit.binding.command.BindingCommand;

public class ActivityOpenFailBindingImpl extends ActivityOpenFailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; the indices must match those read
        // in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.normal_title_left_iv, 3);
        sViewsWithIds.put(R.id.normal_title_tv, 4);
        sViewsWithIds.put(R.id.iv, 5);
        sViewsWithIds.put(R.id.open_fileView, 6);
    }

    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.RelativeLayout titleBar;
    @NonNull
    private final ImageView backIcon;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityOpenFailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the total slot count: 3 views without ids plus 4 views from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, sViewsWithIds));
    }

    private ActivityOpenFailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked locally, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TBSFileView) bindings[6]
        );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view.
        this.layoutRoot.setTag(null);
        this.titleBar = (android.widget.RelativeLayout) bindings[1];
        this.titleBar.setTag(null);
        this.backIcon = (ImageView) bindings[2];
        this.backIcon.setTag(null);
        // Attaches this binding to the root view, so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending bits, but 0x2 lies inside the 0x3 mask used by
            // executeBindings, so both listeners are still rebound.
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
        // Only the one id in VariableIds is accepted; any other id returns false. The cast throws
        // ClassCastException for a value that is not an OpenFailViewModel.
        if (VariableIds.variableId == variableId) {
            setViewModel((OpenFailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(@Nullable OpenFailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own bindable property before the rebind is queued.
        notifyPropertyChanged(VariableIds.variableId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a setViewModel that races with this pass
            // sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OpenFailViewModel viewModel = this.mViewModel;
        BindingCommand viewModelMoreCommand = null;
        BindingCommand viewModelCloseCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model both commands stay null, and the listeners are bound with
            // null commands rather than skipped.
            if (viewModel != null) {
                // read viewModel.moreCommand
                viewModelMoreCommand = viewModel.moreCommand;
                // read viewModel.closeCommand
                viewModelCloseCommand = viewModel.closeCommand;
            }
        }
        // Either a view-model change (0x1) or full invalidation (0x2) rebinds both click handlers,
        // e.g. flags 0x2 after invalidateAll give 0x2 & 0x3 = 0x2, which is not zero.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.titleBar, viewModelCloseCommand, false);
            ViewAdapter.onClickCommand(this.backIcon, viewModelMoreCommand, false);
        }
    }
}
