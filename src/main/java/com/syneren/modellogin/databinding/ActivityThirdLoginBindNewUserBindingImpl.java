/*
 * Keeps the third-login bind-new-user screen's views in step with a
 * LoginThirdBindNewUserViewModel, in both directions. A change is recorded as a bit in
 * mDirtyFlags: setViewModel sets 0x80, invalidateAll sets 0x100, and the seven field handlers that
 * onFieldChange routes to set 0x1 to 0x40. setViewModel and invalidateAll then request a rebind
 * themselves. executeBindings takes and clears the bits under the lock, reads only the view-model
 * fields whose bits are set, re-registers observers on those fields and writes the values into the
 * views. Text watchers, attached only on a full invalidate, carry user edits back through the
 * three inverse-binding listeners.
 */
package com.syneren.modellogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syneren.modellogin.BR;
import com.syneren.modellogin.R;

/**
 * Binds activity_third_login_bind_new_user to a LoginThirdBindNewUserViewModel.
 * Bits 0x1 to 0x40 of mDirtyFlags are its observable fields, 0x80 a new viewModel and 0x100 a
 * full invalidate; every read and write mask holds the last two.
 */
public class ActivityThirdLoginBindNewUserBindingImpl extends ActivityThirdLoginBindNewUserBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have no binding expression but are still needed are found by id; the value is
     * their slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title view is mapped to slot 7, after the tagged views in slots 0 to 6, which is why
        // mapBindings is asked for 8 slots.
        sViewsWithIds.put(R.id.title, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    /**
     * Clickable row whose click is bound to the view model's chooseIdCommand.
     */
    @NonNull
    private final android.widget.RelativeLayout rlIdType;
    /**
     * Shows viewModel.identityHint, refreshed when bit 0x2 is set.
     */
    @NonNull
    private final android.widget.TextView tvIdHint;
    /**
     * Shows viewModel.errorTip and carries errorWatcher, so edits here flow back through
     * ThirdBindNewUserMobileListener.
     */
    @NonNull
    final android.widget.TextView mobileInput;
    /**
     * Bound to submitCommand for clicks, and styled by both RadiusBindingAdapter calls in
     * executeBindings.
     */
    @NonNull
    private final me.andy.mvvmhabit.view.shape.RadiusTextView btnSubmit;
    // listeners
    private androidx.databinding.InverseBindingListener accountWatcher = new ThirdBindNewUserAccountListener(this);
    /**
     * Attached to fieldInput, which the base class also exposes as identityNumberInput.
     */
    private androidx.databinding.InverseBindingListener fieldWatcher = new ThirdBindNewUserFieldListener(this);
    /**
     * Attached to mobileInput.
     */
    private androidx.databinding.InverseBindingListener errorWatcher = new ThirdBindNewUserMobileListener(this);

    /**
     * Inflation-time entry point: mapBindings walks the root and fills an 8-slot array from the
     * tagged views and sViewsWithIds.
     */
    public ActivityThirdLoginBindNewUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built before the private constructor runs, so the final view fields can be
        // assigned from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots come from the layout's tags: 0 root, 1 account input, 2 id-type row, 3 hint, 4 field
     * input, 5 mobile input, 6 submit button, 7 title.
     */
    private ActivityThirdLoginBindNewUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable fields this binding tracks, matching local field ids 0 to
        // 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (com.syneren.librarybase.view.MyTitleView) bindings[7]
            );
        // Clearing the tags mapBindings used to find each view frees the tag slot for other use;
        // the same is done for every bound view below.
        this.accountInput.setTag(null);
        this.fieldInput.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.rlIdType = (android.widget.RelativeLayout) bindings[2];
        this.rlIdType.setTag(null);
        this.tvIdHint = (android.widget.TextView) bindings[3];
        this.tvIdHint.setTag(null);
        this.mobileInput = (android.widget.TextView) bindings[5];
        this.mobileInput.setTag(null);
        this.btnSubmit = (me.andy.mvvmhabit.view.shape.RadiusTextView) bindings[6];
        this.btnSubmit.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // The first pass must have bit 0x100 set, because that is the only pass that attaches the
        // text watchers.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x100 alone; since every mask tested in executeBindings
     * includes 0x100, every block runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        // Flags are guarded by this binding's monitor, the same lock executeBindings takes when it
        // reads and clears them.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.viewModel, so callers can tell the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.syneren.modellogin.viewmodel.LoginThirdBindNewUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model in both fields because the base class's getter reads mViewModel, while the
     * inverse-binding listeners read viewModel.
     */
    public void setViewModel(@Nullable com.syneren.modellogin.viewmodel.LoginThirdBindNewUserViewModel ViewModel) {
        this.mViewModel = this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every field mask, so a new model refreshes every observed value and
            // both click commands, but the watchers are not re-attached.
            mDirtyFlags |= 0x80L;
        }
        // Lets observers of this binding know its viewModel property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change to a handler by the slot it was registered under through updateRegistration
     * in executeBindings; any unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccountNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIdentityHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIdentityNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSubmitEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSubmitColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelAccountColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the field dirty and returns true; any other
     * property id is ignored and returns false. The six handlers below follow the same pattern
     * with their own bit.
     */
    private boolean onChangeViewModelAccountNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelAccountNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdentityHint(androidx.databinding.ObservableField<java.lang.String> ViewModelIdentityHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdentityNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelIdentityNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTip(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSubmitColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAccountColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass: each value is read only if its bit or bit 0x80 or 0x100 is set, and
     * each view is written under the same mask.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets a new bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelAccountNumber = null;
        java.lang.String viewModelAccountNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIdentityHint = null;
        java.lang.String viewModelIdentityHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIdentityNumber = null;
        java.lang.String viewModelIdentityNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorTip = null;
        java.lang.String viewModelErrorTipGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSubmitEnabled = null;
        boolean viewModelSubmitEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSubmitColor = null;
        int viewModelSubmitColorGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelAccountColor = null;
        int viewModelAccountColorGet = 0;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelChooseIdCommand = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelSubmitCommand = null;
        // The model is read once into a local, so a setViewModel call during the pass cannot mix
        // fields from two models.
        com.syneren.modellogin.viewmodel.LoginThirdBindNewUserViewModel viewModel = mViewModel;

        // 0x1ff is all nine bits; with none set, no values are read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x180 is a new model or a full invalidate; the click commands are plain fields, not
            // observables, so only those bits refresh them.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chooseIdCommand
                        viewModelChooseIdCommand = viewModel.chooseIdCommand;
                        // read viewModel.submitCommand
                        viewModelSubmitCommand = viewModel.submitCommand;
                    }
            }
            // The 0x181 pattern: own bit 0x1 plus 0x80 and 0x100. For example, after accountNumber
            // changes, dirtyFlags is 0x1, so only this block and the accountInput write run.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountNumber
                        viewModelAccountNumber = viewModel.accountNumber;
                    }
                    // Runs even when the model is null, so a null field drops the observer left on
                    // slot 0 and a new field is observed there.
                    updateRegistration(0, viewModelAccountNumber);


                    if (viewModelAccountNumber != null) {
                        // read viewModel.accountNumber.get()
                        viewModelAccountNumberGet = viewModelAccountNumber.get();
                    }
            }
            // Bit 0x2 (identityHint), plus 0x80 and 0x100.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.identityHint
                        viewModelIdentityHint = viewModel.identityHint;
                    }
                    updateRegistration(1, viewModelIdentityHint);


                    if (viewModelIdentityHint != null) {
                        // read viewModel.identityHint.get()
                        viewModelIdentityHintGet = viewModelIdentityHint.get();
                    }
            }
            // Bit 0x4 (identityNumber), plus 0x80 and 0x100.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.identityNumber
                        viewModelIdentityNumber = viewModel.identityNumber;
                    }
                    updateRegistration(2, viewModelIdentityNumber);


                    if (viewModelIdentityNumber != null) {
                        // read viewModel.identityNumber.get()
                        viewModelIdentityNumberGet = viewModelIdentityNumber.get();
                    }
            }
            // Bit 0x8 (errorTip), plus 0x80 and 0x100.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorTip
                        viewModelErrorTip = viewModel.errorTip;
                    }
                    updateRegistration(3, viewModelErrorTip);


                    if (viewModelErrorTip != null) {
                        // read viewModel.errorTip.get()
                        viewModelErrorTipGet = viewModelErrorTip.get();
                    }
            }
            // 0x1b0 is 0x10, 0x20, 0x80 and 0x100: submitEnabled and submitColor are read together
            // because one adapter call takes both. A change to either (0x10 or 0x20) re-reads
            // both.
            if ((dirtyFlags & 0x1b0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel.submitEnabled;
                        // read viewModel.submitColor
                        viewModelSubmitColor = viewModel.submitColor;
                    }
                    updateRegistration(4, viewModelSubmitEnabled);
                    updateRegistration(5, viewModelSubmitColor);


                    // safeUnbox turns a null Boolean into false, and below it turns a null Integer
                    // into 0, so an unset field still gives the adapter a value.
                    if (viewModelSubmitEnabled != null) {
                        // read viewModel.submitEnabled.get()
                        viewModelSubmitEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitEnabled.get());
                    }

                    if (viewModelSubmitColor != null) {
                        // read viewModel.submitColor.get()
                        viewModelSubmitColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitColor.get());
                    }
            }
            // 0x1c0 is bit 0x40 (accountColor), plus 0x80 and 0x100.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountColor
                        viewModelAccountColor = viewModel.accountColor;
                    }
                    updateRegistration(6, viewModelAccountColor);


                    if (viewModelAccountColor != null) {
                        // read viewModel.accountColor.get()
                        viewModelAccountColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAccountColor.get());
                    }
            }
        }
        // Each view write below uses the same mask as the read that produced its value; a value
        // left unread stays at its null or zero default.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelAccountNumberGet);
        }
        // Only a full invalidate attaches the watchers, so they are set once, on the first pass,
        // and again after any later invalidateAll; each watcher passes edits to its
        // inverse-binding listener.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fieldInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fieldWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, errorWatcher);
        }
        // With a null model, both commands are null here and are passed to the click adapter as
        // null.
        if ((dirtyFlags & 0x180L) != 0) {

            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlIdType, viewModelChooseIdCommand, false);
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSubmit, viewModelSubmitCommand, false);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdHint, viewModelIdentityHintGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fieldInput, viewModelIdentityNumberGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileInput, viewModelErrorTipGet);
        }
        // Uses the enabled flag and the colour read together in the 0x1b0 block.
        if ((dirtyFlags & 0x1b0L) != 0) {

            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusEnabled(this.btnSubmit, viewModelSubmitEnabledGet, viewModelSubmitColorGet);
        }
        // On a full pass, setRadiusStyle runs after setRadiusEnabled on the same button, with
        // accountColor and a fixed second argument of 0.
        if ((dirtyFlags & 0x1c0L) != 0) {

            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusStyle(this.btnSubmit, viewModelAccountColorGet, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.accountNumber
        flag 1 (0x2L): viewModel.identityHint
        flag 2 (0x4L): viewModel.identityNumber
        flag 3 (0x8L): viewModel.errorTip
        flag 4 (0x10L): viewModel.submitEnabled
        flag 5 (0x20L): viewModel.submitColor
        flag 6 (0x40L): viewModel.accountColor
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
