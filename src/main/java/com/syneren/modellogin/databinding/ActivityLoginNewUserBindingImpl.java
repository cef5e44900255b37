/*
 * Binds a new-user screen's views to a LoginNewUserViewModel. Seven observable fields sit in slots
 * 0–6, and each slot owns one bit of mDirtyFlags; bit 0x80 marks a replaced view model and bit
 * 0x100 a full invalidation, and both are part of every mask. Field changes and setViewModel set
 * bits and request a rebind. executeBindings then takes and clears the bits, re-reads the matching
 * values, re-registers their fields and applies them to the views. Two click commands are rebound
 * only on a model change, and three text watchers are attached only on a full invalidation.
 */
package com.syneren.modellogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syneren.modellogin.BR;
import com.syneren.modellogin.R;

/**
 * Keeps the views the base class does not expose, and turns field-change callbacks into dirty bits
 * for the next executeBindings pass.
 */
public class ActivityLoginNewUserBindingImpl extends ActivityLoginNewUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 7 of the bindings array is found by the title id rather than by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
    }
    /**
     * Created once and attached under bit 0x100: the account listener to etIdentityNumber, the
     * password listener to etAccount and the code listener to tvSubmit.
     */
    private androidx.databinding.InverseBindingListener accountWatcher = new NewUserIdentityNumberInverseListener(this);
    private androidx.databinding.InverseBindingListener passwordWatcher = new NewUserAccountNumberInverseListener(this);
    private androidx.databinding.InverseBindingListener codeWatcher = new NewUserErrorMessageInverseListener(this);
    /**
     * Every bit starts set. The constructor's invalidateAll then replaces this with 0x100.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.RelativeLayout rlContent;
    @NonNull
    private final android.widget.TextView tvTip;
    @NonNull
    final android.widget.TextView tvSubmit;
    @NonNull
    private final me.andy.mvvmhabit.view.shape.RadiusTextView btnLogin;

    public ActivityLoginNewUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array, with indices 0–6 from binding tags and index 7 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginNewUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching cases 0–6 in onFieldChange. Bindings
        // 4, 1 and 7 are handed to the base class.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[7]
            );
        // Tags are cleared on the tagged views only; index 7 was found by id and keeps its tag.
        this.etIdentityNumber.setTag(null);
        this.etAccount.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.rlContent = (android.widget.RelativeLayout) bindings[2];
        this.rlContent.setTag(null);
        this.tvTip = (android.widget.TextView) bindings[3];
        this.tvTip.setTag(null);
        this.tvSubmit = (android.widget.TextView) bindings[5];
        this.tvSubmit.setTag(null);
        this.btnLogin = (me.andy.mvvmhabit.view.shape.RadiusTextView) bindings[6];
        this.btnLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 drops other pending bits safely, because every mask below
                // includes 0x100.
                mDirtyFlags = 0x100L;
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
        // Returns false and changes nothing for any id other than BR.viewModel.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.syneren.modellogin.viewmodel.LoginNewUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syneren.modellogin.viewmodel.LoginNewUserViewModel ViewModel) {
        this.mViewModel = this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every mask, so the whole screen is re-read. With a null model all reads
            // are skipped and the views get null texts, colour 0 and a disabled state.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n, as passed to updateRegistration, sets bit 1<<n; for example, slot 5
        // (viewModel.errorMessage) sets 0x20. Returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEnabledField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCountField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeErrorField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeHintField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeLevelField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is viewModel.accountNumber. Only BR._all sets bit 0x1.
     */
    private boolean onChangeAccountField(androidx.databinding.ObservableField<java.lang.String> ViewModelIdentityNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, viewModel.loginEnabled, sets bit 0x2.
     */
    private boolean onChangeEnabledField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoginEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, viewModel.identityTypeColor, sets bit 0x4.
     */
    private boolean onChangeCountField(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLoginButtonColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, viewModel.identityNumberHint, sets bit 0x8.
     */
    private boolean onChangeTextField(androidx.databinding.ObservableField<java.lang.String> ViewModelIdentityType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, viewModel.identityNumber, sets bit 0x10.
     */
    private boolean onChangeErrorField(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, viewModel.errorMessage, sets bit 0x20.
     */
    private boolean onChangeHintField(androidx.databinding.ObservableField<java.lang.String> ViewModelIdentityNumberHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, viewModel.loginButtonColor, sets bit 0x40.
     */
    private boolean onChangeLevelField(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIdentityTypeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so changes that arrive while the
            // views are being updated set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syneren.modellogin.viewmodel.LoginNewUserViewModel viewModel = mViewModel;
        // Locals keep null, 0 or false when their branch is skipped or their source is null, and
        // those defaults reach the views.
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelIdentityTypeCommand = null;
        java.lang.String viewModelIdentityNumberGet = null;
        boolean viewModelLoginEnableGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelIdentityNumberHint = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelChooseIdentityTypeCommand = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIdentityTypeColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIdentityNumber = null;
        java.lang.String viewModelIdentityNumberHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccountNumber = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoginEnable = null;
        java.lang.String viewModelAccountNumberGet = null;
        int viewModelLoginButtonColorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
        java.lang.String viewModelErrorMessageGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLoginButtonColor = null;
        int viewModelIdentityTypeColorGet = 0;

        // 0x1ff covers all nine bits.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x180 means the model was replaced or everything was invalidated. The two commands
            // are unobserved plain fields, so they are re-read only then.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chooseIdentityTypeCommand
                        viewModelChooseIdentityTypeCommand = viewModel.chooseIdentityTypeCommand;
                        // read viewModel.submitCommand
                        viewModelIdentityTypeCommand = viewModel.submitCommand;
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.accountNumber
                        viewModelAccountNumber = viewModel.accountNumber;
                    }
                    // Re-points slot 0 at the current field, or drops it when null, so later
                    // changes arrive as onFieldChange with slot 0.
                    updateRegistration(0, viewModelAccountNumber);


                    if (viewModelAccountNumber != null) {
                        // read viewModel.accountNumber.get()
                        viewModelAccountNumberGet = viewModelAccountNumber.get();
                    }
            }
            // 0x1c2 is loginEnabled (0x2) plus loginButtonColor (0x40) plus 0x180, read together
            // for setRadiusEnabled. If only the colour changes, 0x40&0x1c2 is nonzero, so both
            // values are re-read, while 0x40&0x184 is 0.
            if ((dirtyFlags & 0x1c2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginEnabled
                        viewModelLoginEnable = viewModel.loginEnabled;
                        // read viewModel.loginButtonColor
                        viewModelLoginButtonColor = viewModel.loginButtonColor;
                    }
                    updateRegistration(1, viewModelLoginEnable);
                    updateRegistration(6, viewModelLoginButtonColor);


                    if (viewModelLoginEnable != null) {
                        // read viewModel.loginEnabled.get()
                        viewModelLoginEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginEnable.get());
                    }
                    if (viewModelLoginButtonColor != null) {
                        // read viewModel.loginButtonColor.get()
                        viewModelLoginButtonColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginButtonColor.get());
                    }
            }
            // 0x184 is the identityTypeColor bit plus the model and invalidation bits.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.identityTypeColor
                        viewModelIdentityTypeColor = viewModel.identityTypeColor;
                    }
                    updateRegistration(2, viewModelIdentityTypeColor);


                    if (viewModelIdentityTypeColor != null) {
                        // read viewModel.identityTypeColor.get()
                        viewModelIdentityTypeColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIdentityTypeColor.get());
                    }
            }
            // 0x188 is the identityNumberHint bit plus the model and invalidation bits.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.identityNumberHint
                        viewModelIdentityNumberHint = viewModel.identityNumberHint;
                    }
                    updateRegistration(3, viewModelIdentityNumberHint);


                    if (viewModelIdentityNumberHint != null) {
                        // read viewModel.identityNumberHint.get()
                        viewModelIdentityNumberHintGet = viewModelIdentityNumberHint.get();
                    }
            }
            // 0x190 is the identityNumber bit plus the model and invalidation bits.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.identityNumber
                        viewModelIdentityNumber = viewModel.identityNumber;
                    }
                    updateRegistration(4, viewModelIdentityNumber);


                    if (viewModelIdentityNumber != null) {
                        // read viewModel.identityNumber.get()
                        viewModelIdentityNumberGet = viewModelIdentityNumber.get();
                    }
            }
            // 0x1a0 is the errorMessage bit plus the model and invalidation bits.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.errorMessage;
                    }
                    updateRegistration(5, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.get()
                        viewModelErrorMessageGet = viewModelErrorMessage.get();
                    }
            }
        }
        // The apply phase reuses the read masks, so each view is updated only when its values were
        // re-read. The adapter skips setText when the text already matches.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdentityNumber, viewModelIdentityNumberGet);
        }
        // The listener objects are fixed, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdentityNumber, null, null, null, accountWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, null, null, null, passwordWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSubmit, null, null, null, codeWatcher);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelAccountNumberGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Both commands are rebound together, and they are null when the model is null.
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlContent, viewModelChooseIdentityTypeCommand, false);
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnLogin, viewModelIdentityTypeCommand, false);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelIdentityNumberHintGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubmit, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {

            // Receives the enabled state and button colour read together in the 0x1c2 branch.
            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusEnabled(this.btnLogin, viewModelLoginEnableGet, viewModelLoginButtonColorGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Uses identityTypeColor, which is 0 when the model or field is null.
            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusStyle(this.btnLogin, viewModelIdentityTypeColorGet, 0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.accountNumber
        flag 1 (0x2L): viewModel.loginEnabled
        flag 2 (0x4L): viewModel.identityTypeColor
        flag 3 (0x8L): viewModel.identityNumberHint
        flag 4 (0x10L): viewModel.identityNumber
        flag 5 (0x20L): viewModel.errorMessage
        flag 6 (0x40L): viewModel.loginButtonColor
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
