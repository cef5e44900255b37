/*
 * Keeps the activity_third_login_bind_phone views and a LoginThirdBindPhoneViewModel in step in
 * both directions. A change to one of the model's ObservableFields reaches onFieldChange, which
 * sets that field's dirty bit. setViewModel and invalidateAll set the two high bits and ask for a
 * rebind. executeBindings later takes and clears the bits under the object lock, re-reads only the
 * fields whose masks match, renews their observer registrations and pushes the values into the
 * views. Text typed into the four text views flows back through InverseBindingListeners that are
 * attached once per full invalidate.
 */
package com.syneren.modellogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syneren.modellogin.BR;
import com.syneren.modellogin.R;

/**
 * Binds activity_third_login_bind_phone to a LoginThirdBindPhoneViewModel.
 * Bits 0x1 to 0x80 of mDirtyFlags are its observable fields, 0x100 a new viewModel and 0x200 a
 * full invalidate; every read and write mask holds the last two.
 * The view model's command names are crossed (loginCommand sends the code, sendCodeCommand logs
 * in), so the send-code text runs loginCommand and the log-in button sendCodeCommand.
 */
public class ActivityThirdLoginBindPhoneBindingImpl extends ActivityThirdLoginBindPhoneBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and fills slots only for this
     * layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title view is found by its id, and it lands in slot 6 of the bindings array.
        // Slots 0 to 5 are found through the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    /**
     * Slot 2 shows viewModel.sendCodeText and takes its text colour from submitColor. A click on
     * it runs loginCommand.
     */
    @NonNull
    final android.widget.TextView editText1;
    /**
     * Slot 4 shows viewModel.errorTip, and its edits go to errorWatcher.
     */
    @NonNull
    final android.widget.TextView editText2;
    /**
     * Slot 5 takes its enabled look from submitEnabled together with sendCodeColor and its style
     * from phoneColor. A click on it runs sendCodeCommand.
     */
    @NonNull
    private final me.andy.mvvmhabit.view.shape.RadiusTextView btnSubmit;
    // listeners
    private androidx.databinding.InverseBindingListener phoneWatcher = new ThirdBindPhoneListener(this);
    /**
     * Attached to editText1's text watcher on a full invalidate, as errorWatcher is to editText2
     * and phoneWatcher to phoneInput. Each listener object is created once with the binding and
     * kept for its whole life.
     */
    private androidx.databinding.InverseBindingListener sendCodeWatcher = new ThirdBindPhoneSendCodeTextInverseListener(this);
    private androidx.databinding.InverseBindingListener errorWatcher = new ThirdBindPhoneErrorTipInverseListener(this);
    /**
     * Copies etAuthCode's text into viewModel.authCode on each change. The set fires
     * onFieldChange(3) and bit 0x8, so the next pass calls setText on etAuthCode with the same
     * string. TextViewBindingAdapter.setText leaves a view alone when its text is unchanged, so
     * the round trip ends there.
     */
    private androidx.databinding.InverseBindingListener authCodeWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authCode
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAuthCode);
            // localize variables for thread safety
            // viewModel
            com.syneren.modellogin.viewmodel.LoginThirdBindPhoneViewModel viewModel = mViewModel;
            // viewModel.authCode
            androidx.databinding.ObservableField<java.lang.String> viewModelAuthCode = null;
            // With no view model, or with a model whose authCode field is null, the typed text is
            // dropped and nothing is marked dirty.
            if ((viewModel) != (null)) {
                viewModelAuthCode = viewModel.authCode;
                if ((viewModelAuthCode) != (null)) {
                    viewModelAuthCode.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the root and returns 7 slots, indexes 0 to 6, which the private
     * constructor casts to their view types.
     */
    public ActivityThirdLoginBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityThirdLoginBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local field ids, 0 to 7, that updateRegistration and onFieldChange
        // use, one for each observable field. Slot 3 becomes etAuthCode, which the base class also
        // stores as authCodeInput.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.syneren.librarybase.view.MyTitleView) bindings[6]
            );
        // Each view's binding tag has served its purpose once mapBindings has placed the view, so
        // the tag is cleared.
        this.phoneInput.setTag(null);
        this.etAuthCode.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.editText1 = (android.widget.TextView) bindings[2];
        this.editText1.setTag(null);
        this.editText2 = (android.widget.TextView) bindings[4];
        this.editText2.setTag(null);
        this.btnSubmit = (me.andy.mvvmhabit.view.shape.RadiusTextView) bindings[5];
        this.btnSubmit.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the root later.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass can touch all of them.
        // It sets 0x200, which binds every field and installs the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending field bits. Nothing is lost,
                // because 0x200 alone passes every mask and causes every field to be re-read.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means some change has not yet reached the views. Only
            // executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled. Any other id returns false and changes nothing, and a
        // non-null value of another type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.syneren.modellogin.viewmodel.LoginThirdBindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syneren.modellogin.viewmodel.LoginThirdBindPhoneViewModel ViewModel) {
        // Both names get the same reference, so getViewModel and the inverse listeners agree. A
        // null model is allowed: the next pass finds every field null, drops the observer
        // registrations, and binds null text, 0 colours, false and null commands.
        this.mViewModel = this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every mask in executeBindings. The next pass therefore re-reads each
            // field and both commands from the new model and moves the registrations over to its
            // fields.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of the bindable viewModel property about the change. requestRebind then
        // schedules executeBindings instead of running it here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and id n maps to bit 1 << n. An id
        // outside 0 to 7 returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSendCodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubmitColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelAuthCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSubmitEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelSendCodeColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelPhoneColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // ObservableField.set notifies with BR._all. Returning true tells the base class to
        // request a rebind; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-runs only the sendCodeText read and editText1's setText, both under mask 0x302.
     */
    private boolean onChangeViewModelSendCodeText(androidx.databinding.ObservableField<java.lang.String> ViewModelSendCodeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-runs the submitColor read and sets the text colour of editText1.
     */
    private boolean onChangeViewModelSubmitColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSubmitColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes etAuthCode's text, including after authCodeWatcher's own write-back.
     */
    private boolean onChangeViewModelAuthCode(androidx.databinding.ObservableField<java.lang.String> ViewModelAuthCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes editText2's text from errorTip.
     */
    private boolean onChangeViewModelErrorTip(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * submitEnabled and sendCodeColor share mask 0x360 because setRadiusEnabled takes both values.
     * Either bit 0x20 or bit 0x40 re-reads and re-registers the pair.
     */
    private boolean onChangeViewModelSubmitEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendCodeColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSendCodeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-applies btnSubmit's style from phoneColor.
     */
    private boolean onChangeViewModelPhoneColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPhoneColor, int fieldId) {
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
            // Taking and clearing the bits inside the lock means a change that lands during this
            // pass sets fresh bits and gets its own pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or a field is null: null strings, 0 colours, false
        // for enabled and null commands.
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendCodeText = null;
        java.lang.String viewModelSendCodeTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSubmitColor = null;
        int viewModelSubmitColorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelAuthCode = null;
        java.lang.String viewModelAuthCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorTip = null;
        java.lang.String viewModelErrorTipGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSubmitEnabled = null;
        boolean viewModelSubmitEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSendCodeColor = null;
        int viewModelSendCodeColorGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPhoneColor = null;
        int viewModelPhoneColorGet = 0;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelLoginCommand = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelSendCodeCommand = null;
        com.syneren.modellogin.viewmodel.LoginThirdBindPhoneViewModel viewModel = mViewModel;

        // Reads happen only if some bit in 0x3ff, which covers all ten flags, is set. With
        // dirtyFlags at 0 the pass does nothing.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // The commands are plain fields with no observer, so they are re-read only for a new
            // model or a full invalidate.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginCommand
                        viewModelLoginCommand = viewModel.loginCommand;
                        // read viewModel.sendCodeCommand
                        viewModelSendCodeCommand = viewModel.sendCodeCommand;
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // Called even with null, so the observer on a previous model's phone field is
                    // removed. Id 0 then tracks the current field, or nothing.
                    updateRegistration(0, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendCodeText
                        viewModelSendCodeText = viewModel.sendCodeText;
                    }
                    updateRegistration(1, viewModelSendCodeText);


                    if (viewModelSendCodeText != null) {
                        // read viewModel.sendCodeText.get()
                        viewModelSendCodeTextGet = viewModelSendCodeText.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitColor
                        viewModelSubmitColor = viewModel.submitColor;
                    }
                    updateRegistration(2, viewModelSubmitColor);


                    if (viewModelSubmitColor != null) {
                        // read viewModel.submitColor.get()
                        viewModelSubmitColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitColor.get());
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authCode
                        viewModelAuthCode = viewModel.authCode;
                    }
                    updateRegistration(3, viewModelAuthCode);


                    if (viewModelAuthCode != null) {
                        // read viewModel.authCode.get()
                        viewModelAuthCodeGet = viewModelAuthCode.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorTip
                        viewModelErrorTip = viewModel.errorTip;
                    }
                    updateRegistration(4, viewModelErrorTip);


                    if (viewModelErrorTip != null) {
                        // read viewModel.errorTip.get()
                        viewModelErrorTipGet = viewModelErrorTip.get();
                    }
            }
            // Example: sendCodeColor.set fires bit 0x40, and 0x40 & 0x360 is 0x40. Both
            // submitEnabled and sendCodeColor are read again, and setRadiusEnabled below runs with
            // both values.
            if ((dirtyFlags & 0x360L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel.submitEnabled;
                        // read viewModel.sendCodeColor
                        viewModelSendCodeColor = viewModel.sendCodeColor;
                    }
                    updateRegistration(5, viewModelSubmitEnabled);
                    updateRegistration(6, viewModelSendCodeColor);


                    if (viewModelSubmitEnabled != null) {
                        // read viewModel.submitEnabled.get()
                        viewModelSubmitEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitEnabled.get());
                    }

                    if (viewModelSendCodeColor != null) {
                        // read viewModel.sendCodeColor.get()
                        viewModelSendCodeColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendCodeColor.get());
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneColor
                        viewModelPhoneColor = viewModel.phoneColor;
                    }
                    updateRegistration(7, viewModelPhoneColor);


                    if (viewModelPhoneColor != null) {
                        // read viewModel.phoneColor.get()
                        viewModelPhoneColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneColor.get());
                    }
            }
        }
        // Example: a phone change sets only 0x1. 0x1 & 0x301 is non-zero while 0x1 & 0x302 and the
        // other masks give 0, so only phoneInput's text is rewritten.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGet);
        }
        // Watchers are set only on 0x200, not on 0x100, so swapping the model keeps the same
        // listener objects on the views.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sendCodeWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAuthCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, authCodeWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, errorWatcher);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText1, viewModelSendCodeTextGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.setTextColorRes(this.editText1, viewModelSubmitColorGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Both click handlers are rebound only for a new model or a full invalidate. A null
            // model passes null commands here.
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.editText1, viewModelLoginCommand, false);
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSubmit, viewModelSendCodeCommand, false);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAuthCode, viewModelAuthCodeGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText2, viewModelErrorTipGet);
        }
        if ((dirtyFlags & 0x360L) != 0) {

            // submitEnabled and sendCodeColor reach setRadiusEnabled together, as false and 0 when
            // the fields are missing.
            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusEnabled(this.btnSubmit, viewModelSubmitEnabledGet, viewModelSendCodeColorGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The second argument is always 0 here; only phoneColor varies.
            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusStyle(this.btnSubmit, viewModelPhoneColorGet, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.sendCodeText
        flag 2 (0x4L): viewModel.submitColor
        flag 3 (0x8L): viewModel.authCode
        flag 4 (0x10L): viewModel.errorTip
        flag 5 (0x20L): viewModel.submitEnabled
        flag 6 (0x40L): viewModel.sendCodeColor
        flag 7 (0x80L): viewModel.phoneColor
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
