/*
 * Binds an evaluate-search screen to an EvaluateSearchViewModel. It shows the model's search hint,
 * keyword and clear-button visibility, hooks three click commands to views, and writes text typed
 * into searchEdit back into viewModel.keyword. A long bit mask, dirtyFlags, records what changed;
 * setViewModel and the onChange handlers set bits, and executeBindings takes and clears the mask,
 * then refreshes only the views whose bits are set. The three ObservableFields are watched through
 * registration slots 0 to 2, and those slot numbers must match the cases in onFieldChange.
 */
package com.syneren.model_mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.ui.viewmodel.EvaluateSearchViewModel;

import me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.view.shape.RadiusRelativeLayout;

public class ActivityEvaluateSearchBindingImpl extends ActivityEvaluateSearchBinding  {

    /**
     * Null because the layout embeds no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go into fixed slots of the bindings
        // array: el into slot 5 and search_rv into slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.el, 5);
        sViewsWithIds.put(R.id.search_rv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout searchLayout;
    @NonNull
    private final me.andy.mvvmhabit.view.shape.RadiusRelativeLayout radiusLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchTextandroidDataBindingAdapterBindingAdapterTextAttrChanged = new InverseBindingListener() {
        // Runs when the watcher on searchEdit reports an edit. It reads the current text and
        // stores it in viewModel.keyword. With no view model set, the edit is dropped. Storing the
        // text marks keyword dirty, so the next pass writes the same text back to searchEdit.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.keyword
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
            // localize variables for thread safety
            // viewModel.keyword
            androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
            // viewModel
            EvaluateSearchViewModel viewModel = ActivityEvaluateSearchBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // A null view model is possible, because setViewModel accepts null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKeyword = viewModel.keyword;

                viewModelKeyword.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills 7 slots: 0 to 4 for the tagged views and 5 to
     * 6 from sViewsWithIds.
     */
    public ActivityEvaluateSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityEvaluateSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observer slots for searchHint, keyword and clearVisibility. The slot
        // numbers used here are the ones used by the base view fields.
        super(bindingComponent, root, 3
            , (EmptyLayout) bindings[5]
            , (TextView) bindings[4]
            , (EditText) bindings[2]
            , (RecyclerView) bindings[6]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so the tag is
        // free for other uses.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchLayout = (RelativeLayout) bindings[1];
        this.searchLayout.setTag(null);
        this.radiusLayout = (RadiusRelativeLayout) bindings[3];
        this.radiusLayout.setTag(null);
        this.searchText.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x10 alone already matches every mask tested
            // in executeBindings.
            dirtyFlags = 0x10L;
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

    /**
     * Returns false for any variable id other than viewModel, which tells the caller the variable
     * was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EvaluateSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // Property setters

    public void setViewModel(@Nullable EvaluateSearchViewModel ViewModel) {
        // Bit 0x8 matches every view-model-dependent mask, so a new model (or null) rereads all
        // fields and click commands. Observers of the stale model's fields are swapped out by
        // updateRegistration during that pass.
        this.viewModel = ViewModel;

        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is searchHint, 1 is keyword, 2
        // is clearVisibility.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchHint((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelKeyword((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowDelete((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * An ObservableField.set notifies with BR._all, so only that id sets the bit. Returning true
     * asks the binding to schedule a rebind.
     */
    private boolean onChangeViewModelSearchHint(ObservableField<String> ViewModelSearchHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelKeyword(ObservableField<String> ViewModelKeyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowDelete(ObservableField<Integer> ViewModelShowDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Starts as -1, meaning every bit is set, until the constructor's invalidateAll replaces it
     * with 0x10.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the mask and zeroes it under the lock. Any change that arrives while views are
        // being updated sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String viewModelKeywordGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelShowDelete = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
        java.lang.String viewModelSearchHintGet = null;
        BindingCommand viewModelCancelCommand = null;
        java.lang.Integer viewModelShowDeleteGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowDeleteGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchHint = null;
        BindingCommand viewModelClearCommand = null;
        BindingCommand viewModelSearchCommand = null;
        EvaluateSearchViewModel viewModel = this.viewModel;

        // 0x1f covers all five flags, so nothing is read when none is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the searchHint bit, the view-model bit and the invalidate bit. For example,
            // a keyword change alone (0x2) gives 0x2 & 0x19 = 0, so the hint is not reread.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchHint
                    viewModelSearchHint = viewModel.searchHint;
                }
                // Moves observer slot 0 onto the current field, or clears it when null. A later
                // change to this field then comes back through onFieldChange case 0.
                updateRegistration(0, viewModelSearchHint);


                if (viewModelSearchHint != null) {
                    // read viewModel.searchHint.get()
                    viewModelSearchHintGet = viewModelSearchHint.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.keyword;
                }
                updateRegistration(1, viewModelKeyword);


                if (viewModelKeyword != null) {
                    // read viewModel.keyword.get()
                    viewModelKeywordGet = viewModelKeyword.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchCommand
                    viewModelSearchCommand = viewModel.searchCommand;
                    // read viewModel.clearCommand
                    viewModelClearCommand = viewModel.clearCommand;
                    // read viewModel.cancelCommand
                    viewModelCancelCommand = viewModel.cancelCommand;
                }
            }
            // This block reads the model's clearVisibility field. safeUnbox turns a null field or
            // null value into 0, which setVisibility treats as View.VISIBLE.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showDelete
                    viewModelShowDelete = viewModel.clearVisibility;
                }
                updateRegistration(2, viewModelShowDelete);


                if (viewModelShowDelete != null) {
                    // read viewModel.showDelete.get()
                    viewModelShowDeleteGet = viewModelShowDelete.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showDelete.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowDeleteGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDeleteGet);
            }
        }
        // The commands depend only on the view model itself (0x8) or a full invalidate (0x10).
        // searchLayout gets cancelCommand, radiusLayout gets clearCommand, and searchText gets
        // searchCommand.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewAdapter.onClickCommand(this.searchLayout, viewModelCancelCommand, false);
            ViewAdapter.onClickCommand(this.radiusLayout, viewModelClearCommand, false);
            ViewAdapter.onClickCommand(this.searchText, viewModelSearchCommand, false);
        }
        // Uses the visibility computed above, so radiusLayout follows clearVisibility.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.radiusLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowDeleteGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.searchEdit.setHint(viewModelSearchHintGet);
        }
        // TextViewBindingAdapter.setText leaves the view alone when its text already matches.
        // Without that, the write-back from onChange would reset the cursor.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.widget.TextView implBindableActivityEvaluateSearchC = this.searchEdit;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(implBindableActivityEvaluateSearchC, viewModelKeywordGet);
        }
        // Only invalidateAll sets 0x10, so the inverse-binding watcher is attached on the first
        // pass and again after any later full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, searchTextandroidDataBindingAdapterBindingAdapterTextAttrChanged);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.searchHint
        flag 1 (0x2L): viewModel.keyword
        flag 2 (0x4L): viewModel.showDelete
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
