/*
 * Keeps a seven-view phone-binding screen in step with a BindingPhoneViewModel using ten dirty
 * bits. Bits 0 to 7 stand for eight observed fields, bit 8 for the view model itself and bit 9 for
 * a full invalidate. Field changes and setViewModel OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes a snapshot and clears the bits, reads each group of fields whose mask
 * overlaps, re-registers their observers, and then applies the values to two edit texts, two text
 * views and a rounded button view. Four inverse-binding listeners are attached as text watchers
 * only on the full-invalidate pass. The flags are guarded by synchronizing on the binding.
 */
package com.syneren.model_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;

public class ActivityChangePhoneBindingPhoneBindingImpl extends ActivityChangePhoneBindingPhoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title view is found by id, into slot 6. Slots 0 to 5 of the 7-slot bindings
        // array come from binding tags.
        sViewsWithIds.put(R.id.title, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    final android.widget.TextView oldPhoneText;
    @NonNull
    final android.widget.TextView newPhoneText;
    @NonNull
    private final me.andy.mvvmhabit.view.shape.RadiusTextView sendCodeView;
    // listeners
    private androidx.databinding.InverseBindingListener oldPhoneListener =
            new BindingPhoneAuthCodeListener(this);
    /**
     * Attached to phoneEditText on the 0x200 pass.
     */
    private androidx.databinding.InverseBindingListener newPhoneListener =
            new BindingPhonePhoneListener(this);
    /**
     * Attached to oldPhoneText on the 0x200 pass.
     */
    private androidx.databinding.InverseBindingListener codeListener =
            new BindingPhoneSendCodeTextListener(this);
    /**
     * Attached to newPhoneText on the 0x200 pass.
     */
    private androidx.databinding.InverseBindingListener passwordListener =
            new BindingPhoneErrorMsgListener(this);

    public ActivityChangePhoneBindingPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots, unpacked by index in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChangePhoneBindingPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of locally observed fields, matching slots 0 to 7 in onFieldChange
        // and updateRegistration. Slots 2, 1 and 6 go to the superclass's view fields.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.authCodeEditText.setTag(null);
        this.phoneEditText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.oldPhoneText = (android.widget.TextView) bindings[3];
        this.oldPhoneText.setTag(null);
        this.newPhoneText = (android.widget.TextView) bindings[4];
        this.newPhoneText.setTag(null);
        this.sendCodeView = (me.andy.mvvmhabit.view.shape.RadiusTextView) bindings[5];
        this.sendCodeView.setTag(null);
        // Stores this binding on the root view so the view can lead back to it.
        setRootTag(root);
        // Sets bit 9 so the first pass fills every view and attaches all four watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 9 alone is enough for a full pass: every mask in executeBindings (0x301,
                // 0x300, 0x302, 0x384, 0x308, 0x310, 0x320, 0x340, 0x200) contains 0x200.
                mDirtyFlags = 0x200L;
        }
        // Defers executeBindings, so several invalidations before it runs are merged into one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted. Other ids return false, and a value of another type fails
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.syneren.model_mine.ui.viewmodel.BindingPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syneren.model_mine.ui.viewmodel.BindingPhoneViewModel ViewModel) {
        // executeBindings takes its view model from mViewModel, so both inherited fields are set
        // together.
        this.mViewModel = this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 8 is in every read mask, so replacing the view model, including with null,
            // re-reads every field and moves all eight observer registrations.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot from updateRegistration picks the handler, and each handler sets bit 1 shifted
        // by its slot. For example, disabledColor is registered in slot 7, so its change sets 0x80
        // and re-runs the 0x384 block that drives setRadiusEnabled.
        switch (localFieldId) {
            case 0 :
                return onOldPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCodeFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onAgreeFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onErrorChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onCountdownChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onNewPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onTypeChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // A slot outside 0 to 7 requests no rebind.
        return false;
    }
    private boolean onOldPhoneChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelOldPhone, int fieldId) {
        // Only BR._all, which an ObservableField reports on set, counts as a change, and returning
        // true asks the base class to rebind. Any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCodeFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onAgreeFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAgreeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountdownChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCountdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onNewPhoneChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onTypeChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelType, int fieldId) {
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
        // Reading and zeroing the flags under the lock lets a change during this pass set new bits
        // and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (0, null, false) are applied when the view model or a field is null.
        int viewModelSendCodeTextColor = 0;
        java.lang.String viewModelNewPhone = null;
        java.lang.String viewModelAuthCode = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelSendCodeCommand = null;
        int viewModelDisabledColor = 0;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelSubmitCommand = null;
        java.lang.String viewModelSendCodeText = null;
        boolean viewModelSendCodeEnabledGet = false;
        java.lang.String viewModelErrorMsg = null;
        int viewModelGreyColor = 0;
        com.syneren.model_mine.ui.viewmodel.BindingPhoneViewModel viewModel = mViewModel;

        // 0x3ff covers bits 0 to 9, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is bit 0 (this field), bit 8 (view model) and bit 9 (full invalidate).
            if ((dirtyFlags & 0x301L) != 0) {

                    // read viewModel.phone
                    androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
                    if (viewModel != null) {
                        viewModelPhone = viewModel.phone;
                    }

                    // Moves the slot-0 observer to the current field, or removes it when null, so
                    // later sets reach case 0.
                    updateRegistration(0, viewModelPhone);


                    if (viewModelPhone != null) {
                        viewModelNewPhone = viewModelPhone.get();
                    }
            }
            // Both commands are plain fields without observers, so they are read only when the
            // view model changes or on a full invalidate (0x300), and nothing is registered for
            // them.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendCodeCommand
                        viewModelSendCodeCommand = viewModel.sendCodeCommand;
                        // read viewModel.submitCommand
                        viewModelSubmitCommand = viewModel.submitCommand;
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel.sendCodeText
                    androidx.databinding.ObservableField<java.lang.String> viewModelSendCodeText1 = null;
                    if (viewModel != null) {
                        viewModelSendCodeText1 = viewModel.sendCodeText;
                    }

                    updateRegistration(1, viewModelSendCodeText1);


                    if (viewModelSendCodeText1 != null) {
                        viewModelSendCodeText = viewModelSendCodeText1.get();
                    }
            }
            // 0x384 joins bit 2 (sendCodeEnabled) and bit 7 (disabledColor) with bits 8 and 9.
            // Both values feed one setRadiusEnabled call, so a change to either re-reads both.
            if ((dirtyFlags & 0x384L) != 0) {

                    // read viewModel.sendCodeEnabled
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelSendCodeEnabled = null;
                    // read viewModel.disabledColor
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelDisabledColor1 = null;
                    if (viewModel != null) {
                        viewModelSendCodeEnabled = viewModel.sendCodeEnabled;
                        viewModelDisabledColor1 = viewModel.disabledColor;
                    }

                    updateRegistration(2, viewModelSendCodeEnabled);
                    updateRegistration(7, viewModelDisabledColor1);


                    // The inline null checks give the same result as the if-blocks elsewhere: a
                    // missing field yields null, which safeUnbox below turns into false or 0.
                    java.lang.Boolean viewModelSendCodeEnabledValue = viewModelSendCodeEnabled != null ? viewModelSendCodeEnabled.get() : null;
                    java.lang.Integer viewModelDisabledColorValue = viewModelDisabledColor1 != null ? viewModelDisabledColor1.get() : null;
                    viewModelSendCodeEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendCodeEnabledValue);
                    viewModelDisabledColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisabledColorValue);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel.submitButtonColor
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelGreyColor1 = null;
                    if (viewModel != null) {
                        viewModelGreyColor1 = viewModel.submitButtonColor;
                    }

                    updateRegistration(3, viewModelGreyColor1);


                    // A null field or null value gives 0 for the button colour.
                    viewModelGreyColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGreyColor1 != null ? viewModelGreyColor1.get() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    // read viewModel.authCode
                    androidx.databinding.ObservableField<java.lang.String> viewModelAuthCode1 = null;
                    if (viewModel != null) {
                        viewModelAuthCode1 = viewModel.authCode;
                    }

                    updateRegistration(4, viewModelAuthCode1);


                    if (viewModelAuthCode1 != null) {
                        viewModelAuthCode = viewModelAuthCode1.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    // read viewModel.sendCodeTextColor
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelSendCodeTextColor1 = null;
                    if (viewModel != null) {
                        viewModelSendCodeTextColor1 = viewModel.sendCodeTextColor;
                    }

                    updateRegistration(5, viewModelSendCodeTextColor1);


                    // A null field or value gives 0 for the colour passed to setTextColorRes.
                    viewModelSendCodeTextColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendCodeTextColor1 != null ? viewModelSendCodeTextColor1.get() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    // read viewModel.errorMsg
                    androidx.databinding.ObservableField<java.lang.String> viewModelErrorMsg1 = null;
                    if (viewModel != null) {
                        viewModelErrorMsg1 = viewModel.errorMsg;
                    }

                    updateRegistration(6, viewModelErrorMsg1);


                    if (viewModelErrorMsg1 != null) {
                        viewModelErrorMsg = viewModelErrorMsg1.get();
                    }
            }
        }
        // Values are applied from here. Each setter uses the same mask as its read block, so it
        // always gets the value read in this pass.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authCodeEditText, viewModelAuthCode);
        }
        // Only bit 9 attaches the watchers, so they are set once per invalidateAll rather than
        // after each field change.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authCodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPhoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPhoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPhoneText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPhoneText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, viewModelNewPhone);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPhoneText, viewModelSendCodeText);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.setTextColorRes(this.oldPhoneText, viewModelSendCodeTextColor);
        }
        // Both click commands share the 0x300 mask because they are read together. sendCodeCommand
        // goes on oldPhoneText and submitCommand on sendCodeView.
        if ((dirtyFlags & 0x300L) != 0) {

            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.oldPhoneText, viewModelSendCodeCommand, false);
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sendCodeView, viewModelSubmitCommand, false);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPhoneText, viewModelErrorMsg);
        }
        if ((dirtyFlags & 0x384L) != 0) {

            // sendCodeView's enabled state and disabled colour come from the 0x384 read block.
            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusEnabled(this.sendCodeView, viewModelSendCodeEnabledGet, viewModelDisabledColor);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Styles sendCodeView with the submitButtonColor value read in slot 3.
            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusStyle(this.sendCodeView, viewModelGreyColor, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.sendCodeText
        flag 2 (0x4L): viewModel.sendCodeEnabled
        flag 3 (0x8L): viewModel.submitButtonColor
        flag 4 (0x10L): viewModel.authCode
        flag 5 (0x20L): viewModel.sendCodeTextColor
        flag 6 (0x40L): viewModel.errorMsg
        flag 7 (0x80L): viewModel.disabledColor
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag mapping end*/
}
