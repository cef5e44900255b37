/*
 * Concrete binding that ties a feedback form to SubmitFeedBackViewModel in both directions. Five
 * observable fields (title, description, contact, countText, addImageVisibility) each own a local
 * slot and a dirty bit equal to 1 << slot; the view model owns 0x20 and invalidateAll owns 0x40.
 * executeBindings takes and clears the bits, then re-registers and reads only the flagged fields.
 * It writes three EditTexts, a counter TextView and an image-picker View, and on a full pass
 * attaches text watchers that report edits through the three inverse listeners.
 */
package com.syneren.model_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.ui.viewmodel.SubmitFeedBackViewModel;

public class ActivitySubmitFeedbackBindingImpl extends ActivitySubmitFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // title and rv land in slots 6 and 7; slots 0 to 5 hold the root and the five views kept
        // below.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Package-private rather than private, so other classes in this package can reach these
     * EditTexts.
     */
    @NonNull
    final EditText contentEdit;
    /**
     * Same view object as feedbackEdit, since both come from slot 2.
     */
    @NonNull
    final EditText descriptionText;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    final EditText contactEdit;
    @NonNull
    private final View mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener contentEditandroidTextAttrChanged = new SubmitFeedbackTitleListener(this);
    /**
     * One listener per editable box; they are attached only in the 0x40 branch of executeBindings.
     */
    private InverseBindingListener descriptionTextandroidTextAttrChanged = new SubmitFeedbackDescriptionListener(this);
    private InverseBindingListener contactEditandroidTextAttrChanged = new SubmitFeedbackContactListener(this);

    public ActivitySubmitFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySubmitFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields, matching slots 0 to 4 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5
            , (EditText) bindings[2]
            , (RecyclerView) bindings[7]
            , (NormalTitleVIew) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentEdit = (EditText) bindings[1];
        this.contentEdit.setTag(null);
        this.descriptionText = (EditText) bindings[2];
        this.descriptionText.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.contactEdit = (EditText) bindings[4];
        this.contactEdit.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // In this class only invalidateAll sets 0x40, so the watcher branch runs on the
                // first pass and on later full passes.
                mDirtyFlags = 0x40L;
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
        if (BR.viewModel == variableId) {
            setViewModel((SubmitFeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SubmitFeedBackViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every read mask below, so a new view model rereads all five fields,
            // re-registers them and rebinds the click command.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n: a countText change (slot 3) sets 0x8, which matches only the
        // 0x68 mask, so just the counter text is rewritten. Slots outside 0 to 4 and partial
        // property ids are declined.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so bits raised during this pass survive for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        String viewModelDescriptionGet = null;
        String viewModelContactGet = null;
        String viewModelCountTextGet = null;
        Integer viewModelAddImageVisibilityGet = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelPickPhotoClick = null;
        SubmitFeedBackViewModel viewModel = this.viewModel;
        // The field references are read on every pass, even for fields whose bits are clear; only
        // registration and get() are gated by the masks.
        ObservableField<String> viewModelTitle = viewModel != null ? viewModel.title : null;
        ObservableField<String> viewModelDescription = viewModel != null ? viewModel.description : null;
        ObservableField<String> viewModelContact = viewModel != null ? viewModel.contact : null;
        ObservableField<String> viewModelCountText = viewModel != null ? viewModel.countText : null;
        ObservableField<Integer> viewModelAddImageVisibility = viewModel != null ? viewModel.addImageVisibility : null;

        // 0x61 is title, view model or catch-all. Registration at slot 0 moves the listener to
        // whichever title field is current, or drops it when the view model is null.
        if ((dirtyFlags & 0x61L) != 0) {
            // read viewModel.title.get()
            updateRegistration(0, viewModelTitle);
            viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // read viewModel.description.get()
            updateRegistration(1, viewModelDescription);
            viewModelDescriptionGet = viewModelDescription != null ? viewModelDescription.get() : null;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // read viewModel.contact.get()
            updateRegistration(2, viewModelContact);
            viewModelContactGet = viewModelContact != null ? viewModelContact.get() : null;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // read viewModel.countText.get()
            updateRegistration(3, viewModelCountText);
            viewModelCountTextGet = viewModelCountText != null ? viewModelCountText.get() : null;
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // read viewModel.addImageVisibility.get()
            updateRegistration(4, viewModelAddImageVisibility);
            // A null field or value becomes 0 (View.VISIBLE) through safeUnbox when applied below.
            viewModelAddImageVisibilityGet = viewModelAddImageVisibility != null ? viewModelAddImageVisibility.get() : null;
        }
        // The click command is not observable, so it is refreshed only when the view model changes
        // or on a full pass.
        if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
            // read viewModel.pickPhotoClick
            viewModelPickPhotoClick = viewModel.pickPhotoClick;
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the content is unchanged, so a
            // value that came from the user's own edit is not written back.
            TextViewBindingAdapter.setText(this.contentEdit, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.contactEdit, viewModelContactGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelCountTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView5.setVisibility(safeUnbox(viewModelAddImageVisibilityGet));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // With no view model the command is null.
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelPickPhotoClick, false);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Only the last argument is non-null, so each watcher does nothing but notify its
            // inverse listener on each text change.
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, contentEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.descriptionText, null, null, null, descriptionTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.contactEdit, null, null, null, contactEditandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel.contact
        flag 3 (0x8L): viewModel.countText
        flag 4 (0x10L): viewModel.addImageVisibility
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
