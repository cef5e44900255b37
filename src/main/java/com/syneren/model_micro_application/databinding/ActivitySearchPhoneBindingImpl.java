/*
 * Ties a SearchPhoneViewModel to the search-phone layout. It shows or hides the
 * RadiusRelativeLayout from the view model's showDelete field, and binds clicks on that layout and
 * on the cancel text view to the view model's delete and finish commands. setViewModel,
 * setVariable or a showDelete notification each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings later reads and clears those bits and refreshes only the views they cover.
 */
package com.syneren.model_micro_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.syneren.model_micro_application.BR;
import com.syneren.model_micro_application.R;

public class ActivitySearchPhoneBindingImpl extends ActivitySearchPhoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;


    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final me.andy.mvvmhabit.view.shape.RadiusRelativeLayout mboundView1;
    /**
     * Bit 0x1 marks a showDelete change, 0x2 a new view model and 0x4 a full invalidation; the
     * constructor's invalidateAll replaces the starting -1L with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with ids but no binding expression get slots 3 to 6 of the seven-slot array that
        // mapBindings fills; slots 0 to 2 hold the root, the RadiusRelativeLayout and the cancel
        // text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_et, 3);
        sViewsWithIds.put(R.id.srl, 4);
        sViewsWithIds.put(R.id.el, 5);
        sViewsWithIds.put(R.id.sp_rv, 6);
    }

    public ActivitySearchPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySearchPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches, matching the single
        // showDelete registration in slot 0; each cast assumes the layout holds that view type at
        // that slot.
        super(bindingComponent, root, 1
                , (com.syneren.librarybase.default_page.EmptyLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (me.andy.mvvmhabit.view.shape.RadiusRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.searchCancelTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, but it lies inside both the 0x7 and 0x6 masks, so the next pass
            // refreshes the visibility and both click commands.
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
        // Only the viewModel id is accepted and any other id returns false; an object that is not
        // a SearchPhoneViewModel makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.syneren.model_micro_application.viewmodel.SearchPhoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syneren.model_micro_application.viewmodel.SearchPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 also lies inside both masks, so replacing the view model re-registers showDelete
            // and rebinds both commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the showDelete field registered in executeBindings, and it is the only
                // slot this binding has.
                return onChangeViewModelShowDelete((androidx.databinding.ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowDelete(androidx.databinding.ObservableField<Integer> ViewModelShowDelete, int fieldId) {
        // Only a whole-field notification, the id an ObservableField sends when its value is set,
        // marks the binding dirty; returning true lets the base class schedule the rebind.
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
            // Copying and clearing the flags under the lock means changes arriving during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelShowDeleteGet = null;
        com.syneren.model_micro_application.viewmodel.SearchPhoneViewModel viewModel = mViewModel;
        int viewModelShowDeleteViewModelVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelShowDelete = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelDeleteBindingCommand = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelFinishBindingCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showDelete
                    viewModelShowDelete = viewModel.showDelete;
                }
                // updateRegistration moves the slot-0 listener onto the current showDelete field,
                // or drops it when the view model or its field is null.
                updateRegistration(0, viewModelShowDelete);


                // safeUnbox turns a null Integer into 0, so a missing view model or an unset
                // showDelete yields 0, which is View.VISIBLE.
                if (viewModelShowDelete != null) {
                    // read viewModel.showDelete.get()
                    viewModelShowDeleteGet = viewModelShowDelete.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showDelete.get())
                viewModelShowDeleteViewModelVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDeleteGet);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                // A showDelete change alone (0x1) leaves the commands untouched; they are reread
                // only when the view model is replaced or everything is invalidated, and stay null
                // without a view model.
                if (viewModel != null) {
                    // read viewModel.deleteBindingCommand
                    viewModelDeleteBindingCommand = viewModel.deleteBindingCommand;
                    // read viewModel.finishBindingCommand
                    viewModelFinishBindingCommand = viewModel.finishBindingCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

                // The Integer from showDelete is passed to setVisibility as is, so it has to hold
                // a View visibility constant such as View.GONE.
                this.mboundView1.setVisibility(viewModelShowDeleteViewModelVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelDeleteBindingCommand, false);
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.searchCancelTv, viewModelFinishBindingCommand, false);
        }
    }

}
