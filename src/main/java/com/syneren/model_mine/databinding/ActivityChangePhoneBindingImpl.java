/*
 * Keeps a seven-view change-phone screen in step with a ChangePhoneViewModel using dirty bits in
 * one long. Setting the view model, or a change in one of six observed fields, ORs a bit into
 * mDirtyFlags and schedules a rebind. executeBindings then takes a snapshot of the bits and clears
 * them. It reads only the view-model fields whose masks overlap the snapshot, re-registers
 * observers on them, and pushes the values into the submit button, the edit text, the image and
 * the text view. The 0x80 bit, which only invalidateAll sets, attaches the inverse text watchers.
 * Every access to the flags is synchronized on the binding, so changes from other threads merge
 * into the next pass.
 */
package com.syneren.model_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;

public class ActivityChangePhoneBindingImpl extends ActivityChangePhoneBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: title goes to slot 5 and cp_open_ps_rl to
        // slot 6. mapBindings finds these views by id, while slots 0 to 4 are found by their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.cp_open_ps_rl, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView logoImage;
    @NonNull
    final android.widget.TextView sendCodeText;
    // listeners
    private androidx.databinding.InverseBindingListener phoneTextListener =
            new ChangePhonePasswordListener(this);
    /**
     * Attached to sendCodeText on the same 0x80 pass as phoneTextListener.
     */
    private androidx.databinding.InverseBindingListener codeTextListener =
            new ChangePhoneErrorMessageListener(this);

    public ActivityChangePhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 7-slot array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChangePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of locally observed fields, matching localFieldId 0 to 5 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 6
            , (me.andy.mvvmhabit.view.shape.RadiusTextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tag that mapBindings used to locate each view, leaving the tag empty.
        this.submitButton.setTag(null);
        this.passwordEditText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[2];
        this.logoImage.setTag(null);
        this.sendCodeText = (android.widget.TextView) bindings[3];
        this.sendCodeText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the 0x80 bit, so the first executeBindings pass fills every view and attaches the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, yet 0x80 is enough for a full pass: every mask
                // below (0xc1, 0xe2, 0xc4, 0xc0, 0xc8, 0xd0, 0x80) contains bit 7.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than running it at once, so several invalidations
        // before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet applied some change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false so the caller knows
        // it was ignored, and a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.syneren.model_mine.ui.viewmodel.ChangePhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syneren.model_mine.ui.viewmodel.ChangePhoneViewModel ViewModel) {
        // Sets both inherited fields; executeBindings reads its snapshot from mViewModel.
        this.mViewModel = this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 6 appears in every read mask, so a new or null view model makes the next pass
            // re-read all fields and move each observer registration.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case sets bit 1 shifted
        // by that slot. For example, submitDisabledColor is registered in slot 5, so its change
        // goes to onStatusChanged, sets 0x20, and so re-runs the 0xe2 block.
        switch (localFieldId) {
            case 0 :
                return onCodeChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onAgreeChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onStatusChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // An unknown slot requests no rebind.
        return false;
    }
    private boolean onCodeChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCodeResId, int fieldId) {
        // Only BR._all, the id an ObservableField reports on set, marks the field dirty. Returning
        // true makes the base class schedule a rebind, and any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAgreeChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPasswordVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPasswordColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelHintColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (0, null, false) are what the views receive when the view model or a
        // field is null.
        int viewModelPasswordColor = 0;
        java.lang.String viewModelPassword = null;
        boolean viewModelPasswordVisible = false;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelSubmitCommand = null;
        java.lang.String viewModelErrorMessage = null;
        int viewModelHintColor = 0;
        java.lang.Integer viewModelCodeResId = null;
        com.syneren.model_mine.ui.viewmodel.ChangePhoneViewModel viewModel = mViewModel;

        // 0xff covers bits 0 to 7, and each read block below needs at least one of them.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is bit 0 (this field), bit 6 (view model replaced) and bit 7 (full invalidate).
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.code
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelCodeResId1 = null;
                    if (viewModel != null) {
                        viewModelCodeResId1 = viewModel.eyeIcon;
                    }

                    // Moves the slot-0 observer to the current field, or drops it when null, so
                    // later sets on that field reach case 0.
                    updateRegistration(0, viewModelCodeResId1);


                    if (viewModelCodeResId1 != null) {
                        // read viewModel.code.get()
                        viewModelCodeResId = viewModelCodeResId1.get();
                    }
            }
            // Both fields feed one setRadiusEnabled call, so a change to either (bit 1 or bit 5)
            // re-reads both and the button never gets a stale half.
            if ((dirtyFlags & 0xe2L) != 0) {

                    // read viewModel.submitEnabled
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelPasswordVisible1 = null;
                    // read viewModel.submitDisabledColor
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelHintColor1 = null;
                    java.lang.Boolean viewModelPasswordVisibleValue = null;
                    java.lang.Integer viewModelHintColorValue = null;
                    if (viewModel != null) {
                        viewModelPasswordVisible1 = viewModel.submitEnabled;
                        viewModelHintColor1 = viewModel.submitDisabledColor;
                    }

                    updateRegistration(1, viewModelPasswordVisible1);
                    updateRegistration(5, viewModelHintColor1);


                    if (viewModelPasswordVisible1 != null) {
                        // read viewModel.submitEnabled.get()
                        viewModelPasswordVisibleValue = viewModelPasswordVisible1.get();
                    }
                    if (viewModelHintColor1 != null) {
                        // read viewModel.submitDisabledColor.get()
                        viewModelHintColorValue = viewModelHintColor1.get();
                    }

                    // safeUnbox turns a null Boolean into false and a null Integer into 0.
                    viewModelPasswordVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordVisibleValue);
                    viewModelHintColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHintColorValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.submitButtonColor
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelPasswordColor1 = null;
                    java.lang.Integer viewModelPasswordColorValue = null;
                    if (viewModel != null) {
                        viewModelPasswordColor1 = viewModel.submitButtonColor;
                    }

                    updateRegistration(2, viewModelPasswordColor1);


                    if (viewModelPasswordColor1 != null) {
                        // read viewModel.submitButtonColor.get()
                        viewModelPasswordColorValue = viewModelPasswordColor1.get();
                    }

                    viewModelPasswordColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordColorValue);
            }
            // submitCommand is a plain field with no observer, so it is re-read only when the view
            // model is replaced or fully invalidated (0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.submitCommand
                        viewModelSubmitCommand = viewModel.submitCommand;
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.password
                    androidx.databinding.ObservableField<java.lang.String> viewModelPassword1 = null;
                    if (viewModel != null) {
                        viewModelPassword1 = viewModel.password;
                    }

                    updateRegistration(3, viewModelPassword1);


                    if (viewModelPassword1 != null) {
                        // read viewModel.password.get()
                        viewModelPassword = viewModelPassword1.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.errorMessage
                    androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage1 = null;
                    if (viewModel != null) {
                        viewModelErrorMessage1 = viewModel.errorMessage;
                    }

                    updateRegistration(4, viewModelErrorMessage1);


                    if (viewModelErrorMessage1 != null) {
                        // read viewModel.errorMessage.get()
                        viewModelErrorMessage = viewModelErrorMessage1.get();
                    }
            }
        }
        // From here values are applied. Each setter uses the same mask as the block that read its
        // value, so it never applies an unread default in place of a real one.
        if ((dirtyFlags & 0xe2L) != 0) {

            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusEnabled(this.submitButton, viewModelPasswordVisible, viewModelHintColor);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.submitButton, viewModelSubmitCommand, false);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusStyle(this.submitButton, viewModelPasswordColor, 0);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, viewModelPassword);
        }
        // Bit 7 is set only by invalidateAll, so the watchers are attached on the first pass and
        // not after each field change.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sendCodeText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeTextListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            me.andy.mvvmhabit.binding.viewadapter.image.ImageBindingAdapter.setImage(this.logoImage, viewModelCodeResId, 0, 0);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // sendCodeText shows whatever the slot-4 field holds, with null when the view model or
            // field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeText, viewModelErrorMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.code
        flag 1 (0x2L): viewModel.submitEnabled
        flag 2 (0x4L): viewModel.submitButtonColor
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel.errorMessage
        flag 5 (0x20L): viewModel.submitDisabledColor
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag mapping end*/
}
