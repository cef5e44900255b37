/*
 * Keeps a LoginForgetPasswordViewModel's eight ObservableFields and two commands bound to the
 * activtiy_forget_password views, and carries typed text back to the model. A field change sets
 * one dirty bit through onFieldChange. setViewModel sets 0x100 and invalidateAll sets 0x200, and
 * each then requests a rebind. executeBindings takes the bits under the lock, reads only the
 * fields whose masks hit, re-registers observers on those fields and writes the values into
 * etPhone, etAuthCode, editTextH, editTextI and btnNext. Four InverseBindingListeners, attached on
 * a full invalidate, carry edits from the text views back.
 */
package com.syneren.modellogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syneren.modellogin.BR;
import com.syneren.modellogin.R;

/**
 * Binds activtiy_forget_password to a LoginForgetPasswordViewModel.
 * Bits 0x1 to 0x80 of mDirtyFlags are its observable fields, 0x100 a new viewModel and 0x200 a
 * full invalidate; every read and write mask holds the last two.
 */
public class ActivtiyForgetPasswordBindingImpl extends ActivtiyForgetPasswordBinding  {

    /**
     * mapBindings is given no included layouts, only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title is the only view located by id. It fills slot 6 and is passed to the base only
        // as a plain View, titleBar.
        sViewsWithIds.put(R.id.title, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    /**
     * Slot 2 shows sendCodeText, is coloured by sendCodeTextColor and runs sendCodeCommand on
     * click. sendCodeWatcher receives its edits.
     */
    @NonNull
    final android.widget.TextView editTextH;
    /**
     * Slot 4 shows errorMessage, and errorWatcher receives its edits.
     */
    @NonNull
    final android.widget.TextView editTextI;
    /**
     * Slot 5 takes its enabled look from sendCodeEnabled with disabledColor and its style from
     * authCodeColor. A click on it runs checkAuthCodeCommand.
     */
    @NonNull
    private final me.andy.mvvmhabit.view.shape.RadiusTextView btnNext;
    // listeners
    private androidx.databinding.InverseBindingListener phoneWatcher = new ForgetPasswordPhoneInverseListener(this);
    /**
     * Each listener is built once with the binding and attached in the 0x200 block of
     * executeBindings: phone to etPhone, authCode to etAuthCode, error to editTextI and sendCode
     * to editTextH.
     */
    private androidx.databinding.InverseBindingListener authCodeWatcher = new ForgetPasswordAuthCodeInverseListener(this);
    private androidx.databinding.InverseBindingListener errorWatcher = new ForgetPasswordErrorMessageInverseListener(this);
    private androidx.databinding.InverseBindingListener sendCodeWatcher = new ForgetPasswordSendCodeTextInverseListener(this);

    public ActivtiyForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root into 7 slots, indexes 0 to 6, that the private constructor
        // then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivtiyForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 local field ids, 0 to 7, one for each ObservableField. Slots 1 and 3 become etPhone
        // and etAuthCode, which the base also keeps as phoneInput and authCodeInput.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Once mapBindings has placed the views, their binding tags are no longer needed and are
        // cleared.
        this.etPhone.setTag(null);
        this.etAuthCode.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.editTextH = (android.widget.TextView) bindings[2];
        this.editTextH.setTag(null);
        this.editTextI = (android.widget.TextView) bindings[4];
        this.editTextI.setTag(null);
        this.btnNext = (me.andy.mvvmhabit.view.shape.RadiusTextView) bindings[5];
        this.btnNext.setTag(null);
        // Registers this binding on the root view so it can be found from the root.
        setRootTag(root);
        // Called only after every view field is set, so the first pass may use them all. It sets
        // 0x200, which binds every field and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Pending field bits vanish, but 0x200 passes every
                // mask, so all fields are read again anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, the only method that resets them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false and leaves the binding as it was. A
        // non-null object of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.syneren.modellogin.viewmodel.LoginForgetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syneren.modellogin.viewmodel.LoginForgetPasswordViewModel ViewModel) {
        // One reference is stored under both field names. A null model is accepted: the next pass
        // binds null text, 0 colours, false and null commands, and unregisters every field
        // observer.
        this.mViewModel = this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 appears in every mask, so the next pass reads all fields and both commands
            // from this model and moves the observers onto its fields.
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners of the bindable viewModel property, then schedules executeBindings
        // instead of running it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are those passed to updateRegistration, with id n giving bit 1 << n. An unknown
        // id returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAuthCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSendCodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSendCodeTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelSendCodeEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelDisabledColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelAuthCodeColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // Only BR._all, the id ObservableField.set reports, marks the bit and returns true so the
        // base class asks for a rebind. Other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls under mask 0x302, so only the authCode read and etAuthCode's setText run
     * again.
     */
    private boolean onChangeViewModelAuthCode(androidx.databinding.ObservableField<java.lang.String> ViewModelAuthCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes editTextI from errorMessage.
     */
    private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the text of editTextH.
     */
    private boolean onChangeViewModelSendCodeText(androidx.databinding.ObservableField<java.lang.String> ViewModelSendCodeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-applies editTextH's text colour from sendCodeTextColor.
     */
    private boolean onChangeViewModelSendCodeTextColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSendCodeTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * sendCodeEnabled and disabledColor share mask 0x360 because setRadiusEnabled needs both.
     * Either bit re-reads the pair.
     */
    private boolean onChangeViewModelSendCodeEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSendCodeEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabledColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDisabledColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-applies btnNext's style from authCodeColor.
     */
    private boolean onChangeViewModelAuthCodeColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAuthCodeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets changes made during this pass set new bits
            // and trigger a later pass, instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the model or a field is missing these defaults are bound: null text, 0 colours,
        // false and null commands.
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAuthCode = null;
        java.lang.String viewModelAuthCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
        java.lang.String viewModelErrorMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendCodeText = null;
        java.lang.String viewModelSendCodeTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSendCodeTextColor = null;
        int viewModelSendCodeTextColorGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSendCodeEnabled = null;
        boolean viewModelSendCodeEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDisabledColor = null;
        int viewModelDisabledColorGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelAuthCodeColor = null;
        int viewModelAuthCodeColorGet = 0;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelSendCodeCommand = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelCheckAuthCodeCommand = null;
        com.syneren.modellogin.viewmodel.LoginForgetPasswordViewModel viewModel = mViewModel;

        // 0x3ffL covers all ten bits. If none is set, no field is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Commands have no observer, so only a new model or a full invalidate re-reads them.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendCodeCommand
                        viewModelSendCodeCommand = viewModel.sendCodeCommand;
                        // read viewModel.checkAuthCodeCommand
                        viewModelCheckAuthCodeCommand = viewModel.checkAuthCodeCommand;
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // Passing null still unregisters the observer on a previous model's phone
                    // field, so old fields stop marking this binding dirty.
                    updateRegistration(0, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authCode
                        viewModelAuthCode = viewModel.authCode;
                    }
                    updateRegistration(1, viewModelAuthCode);


                    if (viewModelAuthCode != null) {
                        // read viewModel.authCode.get()
                        viewModelAuthCodeGet = viewModelAuthCode.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.errorMessage;
                    }
                    updateRegistration(2, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.get()
                        viewModelErrorMessageGet = viewModelErrorMessage.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendCodeText
                        viewModelSendCodeText = viewModel.sendCodeText;
                    }
                    updateRegistration(3, viewModelSendCodeText);


                    if (viewModelSendCodeText != null) {
                        // read viewModel.sendCodeText.get()
                        viewModelSendCodeTextGet = viewModelSendCodeText.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendCodeTextColor
                        viewModelSendCodeTextColor = viewModel.sendCodeTextColor;
                    }
                    updateRegistration(4, viewModelSendCodeTextColor);


                    if (viewModelSendCodeTextColor != null) {
                        // read viewModel.sendCodeTextColor.get()
                        viewModelSendCodeTextColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendCodeTextColor.get());
                    }
            }
            // Example: sendCodeEnabled.set sets 0x20, and 0x20 & 0x360 is 0x20. Both fields are
            // read and re-registered, and setRadiusEnabled below gets the pair.
            if ((dirtyFlags & 0x360L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendCodeEnabled
                        viewModelSendCodeEnabled = viewModel.sendCodeEnabled;
                        // read viewModel.disabledColor
                        viewModelDisabledColor = viewModel.disabledColor;
                    }
                    updateRegistration(5, viewModelSendCodeEnabled);
                    updateRegistration(6, viewModelDisabledColor);


                    if (viewModelSendCodeEnabled != null) {
                        // read viewModel.sendCodeEnabled.get()
                        viewModelSendCodeEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendCodeEnabled.get());
                    }

                    if (viewModelDisabledColor != null) {
                        // read viewModel.disabledColor.get()
                        viewModelDisabledColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisabledColor.get());
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authCodeColor
                        viewModelAuthCodeColor = viewModel.authCodeColor;
                    }
                    updateRegistration(7, viewModelAuthCodeColor);


                    if (viewModelAuthCodeColor != null) {
                        // read viewModel.authCodeColor.get()
                        viewModelAuthCodeColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAuthCodeColor.get());
                    }
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGet);
        }
        // Runs only on 0x200, so a later setViewModel leaves the same listener objects attached.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextH, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sendCodeWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAuthCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, authCodeWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextI, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, errorWatcher);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextH, viewModelSendCodeTextGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.setTextColorRes(this.editTextH, viewModelSendCodeTextColorGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Both click handlers are rebound only when a new model arrives or everything is
            // invalidated.
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.editTextH, viewModelSendCodeCommand, false);
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnNext, viewModelCheckAuthCodeCommand, false);
        }
        // Example: authCode.set sets 0x2. 0x2 & 0x302 is non-zero while 0x2 & 0x301 is 0, so
        // etAuthCode is rewritten and etPhone is left untouched.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAuthCode, viewModelAuthCodeGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextI, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x360L) != 0) {

            // A missing model or field gives false and 0 here.
            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusEnabled(this.btnNext, viewModelSendCodeEnabledGet, viewModelDisabledColorGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Only authCodeColor varies; the second argument is fixed at 0.
            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusStyle(this.btnNext, viewModelAuthCodeColorGet, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.authCode
        flag 2 (0x4L): viewModel.errorMessage
        flag 3 (0x8L): viewModel.sendCodeText
        flag 4 (0x10L): viewModel.sendCodeTextColor
        flag 5 (0x20L): viewModel.sendCodeEnabled
        flag 6 (0x40L): viewModel.disabledColor
        flag 7 (0x80L): viewModel.authCodeColor
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
