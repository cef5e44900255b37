/*
 * Binds a system-settings screen to its view model. A RecyclerView shows the model's observable
 * items through its itemBinding, and a button runs the model's logoutClick command. A state change
 * only sets bits in mDirtyFlags under a lock and asks for a rebind. executeBindings later takes
 * and clears those bits and updates only the views they cover. Bit 0x1 marks a change in the
 * watched item list, 0x2 a new view model and 0x4 a full refresh.
 */
package com.syneren.model_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syneren.model_mine.BR;
import com.syneren.model_mine.ui.viewmodel.SystemSettingViewModel;

import me.andy.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

public class ActivitySystemSettingBindingImpl extends ActivitySystemSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The title view is looked up by id and lands at index 3 of the mapped array. It is passed
        // to the base class and never updated in this class.
        sViewsWithIds.put(com.syneren.model_mine.R.id.title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    private final me.andy.mvvmhabit.view.shape.RadiusTextView submitButton;

    public ActivitySystemSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 4 views, indices 0 to 3, from the inflated root and hands the array to the private
        // constructor that stores them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySystemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 is the items list registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is mapped, and setRootTag then links the root
        // view to this binding.
        this.contentLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.submitButton = (me.andy.mvvmhabit.view.shape.RadiusTextView) bindings[2];
        this.submitButton.setTag(null);
        setRootTag(root);
        // Marks a full refresh, so the first pass also sets the layout manager and divider, which
        // only the 0x4 bit reaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits rather than adding to them. 0x4 alone still reaches
                // every update, since 0x4 & 0x7 and 0x4 & 0x6 are both nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.viewModel is accepted. An object of another type throws ClassCastException
            // at the cast, and any other id returns false with no state change.
            if (BR.viewModel == variableId) {
                setViewModel((SystemSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SystemSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reruns the reads of items, itemBinding and logoutClick, but it leaves the
            // layout manager setup alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((androidx.databinding.ObservableList<com.syneren.model_mine.ui.viewmodel.CacheItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(androidx.databinding.ObservableList<com.syneren.model_mine.ui.viewmodel.CacheItemViewModel> Items, int fieldId) {
        // Only a BR._all notice marks the list dirty. Any other field id returns false and
        // schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A change that lands during the update
        // therefore sets fresh bits and is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList items = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemItemBinding = null;
        me.andy.mvvmhabit.binding.command.BindingCommand submitClick = null;
        com.syneren.model_mine.ui.viewmodel.SystemSettingViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {



                // Any bit rereads items and itemBinding, and both stay null with no view model.
                // The list is then registered in slot 0, so its later changes come back through
                // onFieldChange.
                if (viewModel != null) {
                    // read viewModel.items
                    items = viewModel.items;
                    // read viewModel.itemBinding
                    itemItemBinding = viewModel.itemBinding;
                }


                // read viewModel.items
                updateRegistration(0, items);

                // logoutClick is read only for 0x2 or 0x4. After a list-only change (0x1 & 0x6 =
                // 0), submitClick stays null, but the click update below is skipped as well, so
                // the button keeps its command.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.submitClick
                    submitClick = viewModel.logoutClick;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full refresh, so a new view model reuses the existing layout manager
            // and divider.
            this.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this.recyclerView.getContext()));
            ViewAdapter.setDividerFactory(this.recyclerView, me.andy.mvvmhabit.binding.viewadapter.recyclerview.DividerFactories.defaultFactory());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Sets the adapter again with the current itemBinding and list whenever any bit is
            // set, including a list-only change.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemItemBinding, items, null, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.submitButton, submitClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
