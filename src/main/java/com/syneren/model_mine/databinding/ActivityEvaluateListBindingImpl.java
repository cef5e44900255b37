/*
 * Binds the evaluation list screen's header to an EvaluateListViewModel. A single observable slot
 * follows the view model's title. Bit 0x1 marks a title change, 0x2 a new view model and 0x4 a
 * full rebind. setViewModel and the title callback only set bits and request a rebind.
 * executeBindings takes and clears the flags, re-reads the title on any bit, and rebinds the back
 * and search commands only when the view model is replaced or fully rebound.
 */
package com.syneren.model_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.view.indexBar.widget.IndexBar;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.ui.viewmodel.EvaluateListViewModel;
import me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.andy.mvvmhabit.binding.command.BindingCommand;

public class ActivityEvaluateListBindingImpl extends ActivityEvaluateListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The refresh layout, empty layout, list and index bar are stored by id at slots 4 to 7
        // and handed to the superclass; they have no data expressions here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl, 4);
        sViewsWithIds.put(R.id.el, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.indexBar, 7);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout headerLayout;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvCount;
    // 0x1 title changed, 0x2 view model set, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ActivityEvaluateListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots: 0 to 3 are the root, the header, the title and the count
        // text; 4 to 7 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityEvaluateListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the single observable slot, which holds the title.
        super(bindingComponent, root, 1
                , (EmptyLayout) bindings[5]
                , (IndexBar) bindings[7]
                , (RecyclerView) bindings[6]
                , (SmartRefreshLayout) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvCount = (TextView) bindings[3];
        this.tvCount.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x4, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is included in both masks in executeBindings, so a full rebind writes the title
            // and both click commands.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false and does not lead to a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only the whole-object change id BR._all sets bit 0x1; other ids are ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    public void setViewModel(@Nullable EvaluateListViewModel ViewModel) {
        // Bit 0x2 rebinds the commands and the title. A null view model leaves both commands null
        // and sets the title text to null.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EvaluateListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change during this pass schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EvaluateListViewModel viewModel = this.viewModel;
        BindingCommand viewModelBackCommand = null;
        java.lang.String viewModelTitleGet = null;
        BindingCommand viewModelRightCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The commands are read only when bit 0x2 or 0x4 is set. A title change alone (flags
            // 0x1) leaves them null, but they are not written either.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rightCommand
                    viewModelRightCommand = viewModel.searchCommand;
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                }
            }
            // Read and re-registered in slot 0 on any bit, so a new view model also moves the
            // title listener to its field.
            ObservableField<String> viewModelTitle = null;
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }
            updateRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A click on the whole header runs backCommand, and a click on tvCount runs
            // searchCommand.
            ViewAdapter.onClickCommand(this.headerLayout, viewModelBackCommand, false);
            ViewAdapter.onClickCommand(this.tvCount, viewModelRightCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }

}
