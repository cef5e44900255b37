/*
 * Keeps the phone-login layout and a LoginPhoneViewModel in step in both directions. A new view
 * model or a change to one of its ObservableFields sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, rereads only the fields whose mask
 * matches, moves its change registrations onto them and pushes their values into the views. Edits
 * in the four text views go to the four inverse listeners, which are attached only on a full
 * invalidate. The constructor must call invalidateAll last, so the first pass runs with 0x200 set
 * and binds everything.
 */
package com.syneren.modellogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syneren.modellogin.BR;
import com.syneren.modellogin.R;

/**
 * Binds activity_login_phone to a LoginPhoneViewModel.
 * Bits 0x1 to 0x80 of mDirtyFlags are its observable fields, 0x100 a new viewModel and 0x200 a
 * full invalidate; every read and write mask holds the last two.
 */
public class ActivityLoginPhoneBindingImpl extends ActivityLoginPhoneBinding  {

    /**
     * Passed to mapBindings as null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title view has a layout id and no binding expression, so mapBindings finds it by id
        // and stores it at index 6, the slot the constructor casts to MyTitleView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    /**
     * Index 2 of the bindings array; shows sendCodeText, takes its colour and enabled state from
     * three view-model fields, and runs sendCodeCommand on click.
     */
    @NonNull
    final android.widget.TextView editTextH;
    /**
     * Index 4; shows errorTip and reports edits through errorWatcher.
     */
    @NonNull
    final android.widget.TextView editTextI;
    /**
     * Index 5; runs loginCommand on click and is styled from loginButtonColor.
     */
    @NonNull
    private final me.andy.mvvmhabit.view.shape.RadiusTextView btnLogin;
    // listeners
    private androidx.databinding.InverseBindingListener phoneWatcher = new PhonePhoneInverseListener(this);
    /**
     * Each listener is built with this binding so it can reach the view model when its view's text
     * changes; none is attached until executeBindings sees the 0x200 bit.
     */
    private androidx.databinding.InverseBindingListener authCodeWatcher = new PhoneAuthCodeInverseListener(this);
    private androidx.databinding.InverseBindingListener errorWatcher = new PhoneErrorTipInverseListener(this);
    private androidx.databinding.InverseBindingListener sendCodeWatcher = new PhoneSendCodeTextInverseListener(this);

    /**
     * mapBindings walks root and returns 7 views, indexed as the private constructor casts them: 0
     * root layout, 1 phone input, 2 send-code text, 3 code input, 4 error text, 5 login button, 6
     * title.
     */
    public ActivityLoginPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 8 as the local field count, one slot for each registration id 0 to 7 that
     * executeBindings uses and onFieldChange switches on.
     */
    private ActivityLoginPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.syneren.librarybase.view.MyTitleView) bindings[6]
            );
        // Clears the tag mapBindings used to locate each bound view, so those views keep no
        // binding tag.
        this.etPhone.setTag(null);
        this.etAuthCode.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.editTextH = (android.widget.TextView) bindings[2];
        this.editTextH.setTag(null);
        this.editTextI = (android.widget.TextView) bindings[4];
        this.editTextI.setTag(null);
        this.btnLogin = (me.andy.mvvmhabit.view.shape.RadiusTextView) bindings[5];
        this.btnLogin.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must stay last: it replaces the all-ones starting value with 0x200 and requests the
        // first pass only after every view field has been assigned.
        invalidateAll();
    }

    /**
     * Drops any pending bits and leaves only 0x200; since that bit is in every mask, the next pass
     * rereads all fields and also reattaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, whether from a field change, a new view model or an invalidate;
     * only executeBindings zeroes the flags.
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
     * The layout declares one variable; any other id is left untouched and reported with false so
     * callers can tell it was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.syneren.modellogin.viewmodel.LoginPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model in both fields so getViewModel and the listeners see the same object, then
     * marks 0x100. That bit matches every read mask except the watcher block, so all fields and
     * commands are reread but the listeners stay attached. A null model is accepted: the next pass
     * drops every registration and passes null text and null commands to the views.
     */
    public void setViewModel(@Nullable com.syneren.modellogin.viewmodel.LoginPhoneViewModel ViewModel) {
        this.mViewModel = this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that viewModel changed, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires. localFieldId is the id given to
     * updateRegistration, so these cases must keep the same order as the ids in executeBindings.
     * Returning true asks the base class for a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAuthCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSendCodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSendCodeButtonColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelSendCodeEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelSendCodeTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelLoginButtonColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all, which ObservableField.set reports) marks 0x1; any other
     * property id is ignored and returns false, so no rebind is requested.
     */
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern: 0x2 selects the authCode read and the etAuthCode text.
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
     * 0x4 selects the errorTip read and editTextI's text.
     */
    private boolean onChangeViewModelErrorTip(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 selects sendCodeText for editTextH's text.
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
     * 0x10 controls only editTextH's text colour.
     */
    private boolean onChangeViewModelSendCodeButtonColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSendCodeButtonColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 shares mask 0x360 with 0x40, so a change to either sendCodeEnabled or sendCodeTextColor
     * rereads both, because setRadiusEnabled takes the two together.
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
    private boolean onChangeViewModelSendCodeTextColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSendCodeTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 controls only btnLogin's radius style.
     */
    private boolean onChangeViewModelLoginButtonColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLoginButtonColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * One pass over a snapshot of the bits. Example: after only phone.set, dirtyFlags is 0x1; 0x1
     * & 0x301 is nonzero, so phone is reread and etPhone updated, while 0x1 & 0x302 and every
     * other mask give 0, so no other view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a field that changes while this pass runs sets a
        // fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts null, 0 or false, so a null model or null field reaches the setters
        // below as null text, colour 0 or disabled.
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAuthCode = null;
        java.lang.String viewModelAuthCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorTip = null;
        java.lang.String viewModelErrorTipGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendCodeText = null;
        java.lang.String viewModelSendCodeTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSendCodeButtonColor = null;
        int viewModelSendCodeButtonColorGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSendCodeEnabled = null;
        boolean viewModelSendCodeEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSendCodeTextColor = null;
        int viewModelSendCodeTextColorGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLoginButtonColor = null;
        int viewModelLoginButtonColorGet = 0;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelSendCodeCommand = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelLoginCommand = null;
        // Read once so the whole pass works on one model even if setViewModel runs meanwhile.
        com.syneren.modellogin.viewmodel.LoginPhoneViewModel viewModel = mViewModel;

        // 0x3ff covers all ten bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // The commands are plain fields, not observables, so they are reread only for a new
            // model (0x100) or a full invalidate (0x200).
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendCodeCommand
                        viewModelSendCodeCommand = viewModel.sendCodeCommand;
                        // read viewModel.loginCommand
                        viewModelLoginCommand = viewModel.loginCommand;
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // Moves registration id 0 to the current phone field, or drops it when the
                    // field or model is null, so a replaced model's field no longer triggers
                    // rebinds.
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
                        // read viewModel.errorTip
                        viewModelErrorTip = viewModel.errorTip;
                    }
                    updateRegistration(2, viewModelErrorTip);


                    if (viewModelErrorTip != null) {
                        // read viewModel.errorTip.get()
                        viewModelErrorTipGet = viewModelErrorTip.get();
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
                        // read viewModel.sendCodeButtonColor
                        viewModelSendCodeButtonColor = viewModel.sendCodeButtonColor;
                    }
                    updateRegistration(4, viewModelSendCodeButtonColor);


                    // safeUnbox gives 0 for a null Integer instead of throwing.
                    if (viewModelSendCodeButtonColor != null) {
                        // read viewModel.sendCodeButtonColor.get()
                        viewModelSendCodeButtonColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendCodeButtonColor.get());
                    }
            }
            // Both fields are read and registered under one mask, so ids 5 and 6 are always
            // refreshed together.
            if ((dirtyFlags & 0x360L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendCodeEnabled
                        viewModelSendCodeEnabled = viewModel.sendCodeEnabled;
                        // read viewModel.sendCodeTextColor
                        viewModelSendCodeTextColor = viewModel.sendCodeTextColor;
                    }
                    updateRegistration(5, viewModelSendCodeEnabled);
                    updateRegistration(6, viewModelSendCodeTextColor);


                    if (viewModelSendCodeEnabled != null) {
                        // read viewModel.sendCodeEnabled.get()
                        viewModelSendCodeEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendCodeEnabled.get());
                    }

                    if (viewModelSendCodeTextColor != null) {
                        // read viewModel.sendCodeTextColor.get()
                        viewModelSendCodeTextColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendCodeTextColor.get());
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginButtonColor
                        viewModelLoginButtonColor = viewModel.loginButtonColor;
                    }
                    updateRegistration(7, viewModelLoginButtonColor);


                    if (viewModelLoginButtonColor != null) {
                        // read viewModel.loginButtonColor.get()
                        viewModelLoginButtonColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginButtonColor.get());
                    }
            }
        }
        // Each write uses the same mask as its read above, so a view is only touched in a pass
        // that also reread its value.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGet);
        }
        // The watchers are attached only on the 0x200 pass; a new model sets 0x100 alone, so the
        // same listener objects stay on the views.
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

            // A null sendCodeButtonColor reaches the adapter as 0.
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.setTextColorRes(this.editTextH, viewModelSendCodeButtonColorGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // A null model passes null commands to both click adapters.
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.editTextH, viewModelSendCodeCommand, false);
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnLogin, viewModelLoginCommand, false);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAuthCode, viewModelAuthCodeGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextI, viewModelErrorTipGet);
        }
        if ((dirtyFlags & 0x360L) != 0) {

            // sendCodeEnabled and sendCodeTextColor reach the adapter together, as false and 0
            // when null.
            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusEnabled(this.editTextH, viewModelSendCodeEnabledGet, viewModelSendCodeTextColorGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // loginButtonColor, 0 when null, styles the login button; the last argument is always
            // 0.
            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusStyle(this.btnLogin, viewModelLoginButtonColorGet, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.authCode
        flag 2 (0x4L): viewModel.errorTip
        flag 3 (0x8L): viewModel.sendCodeText
        flag 4 (0x10L): viewModel.sendCodeButtonColor
        flag 5 (0x20L): viewModel.sendCodeEnabled
        flag 6 (0x40L): viewModel.sendCodeTextColor
        flag 7 (0x80L): viewModel.loginButtonColor
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
