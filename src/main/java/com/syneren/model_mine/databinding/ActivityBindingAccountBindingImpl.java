/*
 * Binds a BindingAccountViewModel to a screen holding one RecyclerView and an unbound title view.
 * dirtyFlags tracks three causes: 0x1 for the observed items list, 0x2 for a new view model, and
 * 0x4 for a full invalidation. executeBindings takes and clears the flags under the lock and
 * registers the list. It configures the RecyclerView's layout manager and divider only on a full
 * pass; otherwise it just hands the current item binding and list to the adapter.
 */
package com.syneren.model_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.ui.viewmodel.BindingAccountItemViewModel;
import com.syneren.model_mine.ui.viewmodel.BindingAccountViewModel;

import me.andy.mvvmhabit.binding.viewadapter.recyclerview.DividerFactories;
import me.andy.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityBindingAccountBindingImpl extends ActivityBindingAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot 2 of the mapped views is the title. The constructor passes it to the superclass
        // along with slot 1, the RecyclerView.
        VIEWS_WITH_IDS.put(R.id.title, 2);
    }

    /**
     * Starts at -1 until invalidateAll in the constructor sets it to 0x4.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityBindingAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityBindingAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable ids; only id 0, the items list, exists.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (View) bindings[2]);
        this.recyclerView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4. That bit also lies inside the 0x7 mask, so a full
            // pass re-reads the view model and resets the adapter as well.
            dirtyFlags = 0x4L;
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
        boolean z = false;
        if (BR.viewModel == variableId) {
            setViewModel((BindingAccountViewModel) variable);
            z = true;
        }
        return z;
    }

    public void setViewModel(@Nullable BindingAccountViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItems((ObservableList<BindingAccountItemViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItems(ObservableList<BindingAccountItemViewModel> ObservableList, int fieldId) {
        // List changes arrive with fieldId BR._all, so any insertion, removal or edit sets bit 0x1
        // and returns true to request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableList<BindingAccountItemViewModel> javaLangObjectNull = null;
        ItemBinding<BindingAccountItemViewModel> valuesItemBinding = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingAccountViewModel viewModel = this.viewModel;

        // Any of the three bits re-reads both items and itemBinding. With a null view model both
        // stay null, and updateRegistration(0, null) drops the old list subscription.
        if ((dirtyFlags & 0x7) != 0) {


                    if (viewModel != null) {
                        // read viewModel.items
                        javaLangObjectNull = viewModel.items;
                        // read viewModel.itemBinding
                        valuesItemBinding = viewModel.itemBinding;
                    }
                    updateRegistration(0, javaLangObjectNull);
        }
        if ((dirtyFlags & 0x4) != 0) {
            // Runs only on a full pass, so a list change or a new view model keeps the existing
            // layout manager and divider.
            this.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this.recyclerView.getContext()));
            ViewAdapter.setDividerFactory(this.recyclerView, DividerFactories.defaultFactory());
        }
        if ((dirtyFlags & 0x7) != 0) {
            // Example: after an item is added, the flags are 0x1. 0x1 & 0x4 is zero, so layout
            // setup is skipped, but 0x1 & 0x7 is nonzero, so the adapter receives the list again.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, valuesItemBinding, javaLangObjectNull, null, null, null, null);
        }
    }
}
