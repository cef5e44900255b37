/*
 * Binds a login screen's views to a LoginViewModel. Eight observable fields of the view model are
 * registered in slots 0–7, and each slot owns one bit of mDirtyFlags; bit 0x100 marks a replaced
 * view model and bit 0x200 a full invalidation, and both force every value. A field change or
 * setViewModel sets bits and requests a rebind. executeBindings then takes and clears the bits,
 * re-reads only the values whose masks match, re-registers their fields and pushes the values into
 * the views through binding adapters. Click commands are rebound only when the view model itself
 * is replaced, and the three text watchers are attached only on a full invalidation.
 */
package com.syneren.modellogin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syneren.modellogin.BR;
import com.syneren.modellogin.R;

/**
 * Holds the views that the base class does not expose, and turns field-change callbacks into dirty
 * bits that the next executeBindings pass consumes.
 */
public class ActivityLoginMainBindingImpl extends ActivityLoginMainBinding  {

    /**
     * Null because this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its index in the bindings array, for views that carry an id but no
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lm_pw_rl, 13);
    }
    /**
     * The three listener objects are created once per binding and never replaced. executeBindings
     * attaches them only under bit 0x200: the account listener to etAccount, the password listener
     * to etPassword and the code listener to tvAccount.
     */
    private androidx.databinding.InverseBindingListener accountWatcher = new LoginMainSavedUserCodeInverseListener(this);
    private androidx.databinding.InverseBindingListener passwordWatcher = new LoginMainPasswordInverseListener(this);
    private androidx.databinding.InverseBindingListener codeWatcher = new LoginMainAgreementTextInverseListener(this);
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x200, which
     * every mask in executeBindings still matches.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout layoutRoot;
    @NonNull
    private final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.TextView tvLoginHint;
    @NonNull
    private final android.widget.ImageView ivClearAccount;
    @NonNull
    private final android.widget.ImageView ivClearPassword;
    @NonNull
    final android.widget.TextView tvAccount;
    @NonNull
    private final ImageView ivLogo;
    @NonNull
    private final TextView tvError;
    @NonNull
    private final TextView tvAgreement;
    @NonNull
    private final TextView tvSubmit;

    public ActivityLoginMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 14-slot array. Indices 0–12 come
        // from binding tags and index 13 comes from the lm_pw_rl entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching cases 0–7 in onFieldChange. The views
        // handed to the base class are bindings 7, 3, 4 and 13.
        super(bindingComponent, root, 8
            , (me.andy.mvvmhabit.view.shape.RadiusTextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            );
        // Each tagged view has its lookup tag cleared once it is stored. Index 13 is not cleared
        // because it was found by id.
        this.btnLogin.setTag(null);
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvLoginHint = (android.widget.TextView) bindings[10];
        this.tvLoginHint.setTag(null);
        this.ivClearAccount = (android.widget.ImageView) bindings[11];
        this.ivClearAccount.setTag(null);
        this.ivClearPassword = (android.widget.ImageView) bindings[12];
        this.ivClearPassword.setTag(null);
        this.tvAccount = (android.widget.TextView) bindings[2];
        this.tvAccount.setTag(null);
        this.ivLogo = (android.widget.ImageView) bindings[5];
        this.ivLogo.setTag(null);
        this.tvError = (android.widget.TextView) bindings[6];
        this.tvError.setTag(null);
        this.tvAgreement = (android.widget.TextView) bindings[8];
        this.tvAgreement.setTag(null);
        this.tvSubmit = (android.widget.TextView) bindings[9];
        this.tvSubmit.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first full bind of the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing. 0x200 alone already matches every mask in
                // executeBindings, so any bits that were pending are covered.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the setters and field callbacks use to write the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel is rejected with false, and nothing changes.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.syneren.modellogin.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syneren.modellogin.viewmodel.LoginViewModel ViewModel) {
        // Sets both fields; executeBindings reads only mViewModel.
        this.mViewModel = this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every mask, so every value is re-read from the new model. With a
            // null model every read is skipped, so the views receive null texts, colour 0, a
            // disabled state and null commands.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's own viewModel property, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, and slot n sets bit 1<<n;
        // for example, slot 3 (viewModel.password) sets 0x8. Returning true tells the base class
        // to schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeColorField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeEnabledField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeTypeField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeHintField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeErrorField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeStatusField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is viewModel.eyeIcon. Only a whole-object change (BR._all) sets bit 0x1; other
     * property ids are ignored.
     */
    private boolean onChangeColorField(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPasswordColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, viewModel.passwordHidden, sets bit 0x2. It shares a read branch with passwordColor.
     */
    private boolean onChangeEnabledField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPasswordHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, viewModel.accountColor, sets bit 0x4.
     */
    private boolean onChangeTypeField(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAccountColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, viewModel.password, sets bit 0x8.
     */
    private boolean onChangeTextField(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, viewModel.errorText, sets bit 0x10.
     */
    private boolean onChangeHintField(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, viewModel.savedUserCode, sets bit 0x20.
     */
    private boolean onChangeNameField(androidx.databinding.ObservableField<java.lang.String> ViewModelSavedUserCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, viewModel.agreementText, sets bit 0x40.
     */
    private boolean onChangeErrorField(androidx.databinding.ObservableField<java.lang.String> ViewModelAgreementText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, viewModel.passwordColor, sets bit 0x80.
     */
    private boolean onChangeStatusField(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEyeIcon, int fieldId) {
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
        // The bits are copied and cleared under the lock. A field that changes while the views are
        // being updated then sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syneren.modellogin.viewmodel.LoginViewModel viewModel = mViewModel;
        // Each local keeps its default (null, 0 or false) unless its branch runs. These defaults
        // are what the views receive when the model or a field is null.
        int viewModelPasswordColorGet = 0;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelLoginCommand = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelEyeIcon = null;
        java.lang.Boolean viewModelPasswordHiddenGet = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelForgetPasswordCommand = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelNewUserCommand = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelNoticeCommand = null;
        boolean viewModelPasswordHiddenField = false;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelWechatLoginCommand = null;
        int viewModelAccountColorGet = 0;
        java.lang.String viewModelAgreementTextGet = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelPhoneLoginCommand = null;
        java.lang.String viewModelErrorTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelAccountColor = null;
        java.lang.String viewModelSavedUserCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPasswordHidden = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPasswordColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        java.lang.Integer viewModelEyeIconGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSavedUserCode = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelQqLoginCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAgreementText = null;

        // 0x3ff covers all ten bits, so the reads are skipped entirely when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x300 means the model was replaced or everything was invalidated. The commands are
            // plain fields that are not observed, so they are re-read only then.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.forgetPasswordCommand
                        viewModelForgetPasswordCommand = viewModel.forgetPasswordCommand;
                        // read viewModel.loginCommand
                        viewModelLoginCommand = viewModel.loginCommand;
                        // read viewModel.newUserCommand
                        viewModelNewUserCommand = viewModel.newUserCommand;
                        // read viewModel.qqLoginCommand
                        viewModelQqLoginCommand = viewModel.qqLoginCommand;
                        // read viewModel.phoneLoginCommand
                        viewModelPhoneLoginCommand = viewModel.phoneLoginCommand;
                        // read viewModel.wechatLoginCommand
                        viewModelWechatLoginCommand = viewModel.wechatLoginCommand;
                        // read viewModel.noticeCommand
                        viewModelNoticeCommand = viewModel.noticeCommand;
                    }
            }
            // 0x301 adds the eyeIcon bit to the model and invalidation bits.
            if ((dirtyFlags & 0x301L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.eyeIcon
                        viewModelEyeIcon = viewModel.eyeIcon;
                    }
                    // Re-points slot 0 at the current field, or drops the registration when it is
                    // null, so a later change to that field calls onFieldChange with slot 0.
                    updateRegistration(0, viewModelEyeIcon);


                    if (viewModelEyeIcon != null) {
                        // read viewModel.eyeIcon.get()
                        viewModelEyeIconGet = viewModelEyeIcon.get();
                    }
            }
            // 0x382 is passwordHidden (0x2) plus passwordColor (0x80) plus 0x300. Both are read
            // together because setRadiusEnabled needs both values. If only passwordColor changes,
            // the dirty bits are 0x80: 0x80&0x382 is nonzero, so this branch runs, while
            // 0x80&0x304 is 0, so setRadiusStyle is skipped.
            if ((dirtyFlags & 0x382L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordHidden
                        viewModelPasswordHidden = viewModel.passwordHidden;
                        // read viewModel.passwordColor
                        viewModelPasswordColor = viewModel.passwordColor;
                    }
                    updateRegistration(1, viewModelPasswordHidden);
                    updateRegistration(7, viewModelPasswordColor);


                    if (viewModelPasswordHidden != null) {
                        // read viewModel.passwordHidden.get()
                        viewModelPasswordHiddenGet = viewModelPasswordHidden.get();
                    }
                    if (viewModelPasswordColor != null) {
                        // read viewModel.passwordColor.get()
                        viewModelPasswordColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordColor.get());
                    }


                    // read viewModel.passwordHidden.get()
                    viewModelPasswordHiddenField = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordHiddenGet);
            }
            // 0x304 is the accountColor bit plus the model and invalidation bits.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountColor
                        viewModelAccountColor = viewModel.accountColor;
                    }
                    updateRegistration(2, viewModelAccountColor);


                    if (viewModelAccountColor != null) {
                        // read viewModel.accountColor.get()
                        viewModelAccountColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAccountColor.get());
                    }
            }
            // 0x308 is the password bit plus the model and invalidation bits.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(3, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            // 0x310 is the errorText bit plus the model and invalidation bits.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorText
                        viewModelErrorText = viewModel.errorText;
                    }
                    updateRegistration(4, viewModelErrorText);


                    if (viewModelErrorText != null) {
                        // read viewModel.errorText.get()
                        viewModelErrorTextGet = viewModelErrorText.get();
                    }
            }
            // 0x320 is the savedUserCode bit plus the model and invalidation bits.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.savedUserCode
                        viewModelSavedUserCode = viewModel.savedUserCode;
                    }
                    updateRegistration(5, viewModelSavedUserCode);


                    if (viewModelSavedUserCode != null) {
                        // read viewModel.savedUserCode.get()
                        viewModelSavedUserCodeGet = viewModelSavedUserCode.get();
                    }
            }
            // 0x340 is the agreementText bit plus the model and invalidation bits.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agreementText
                        viewModelAgreementText = viewModel.agreementText;
                    }
                    updateRegistration(6, viewModelAgreementText);


                    if (viewModelAgreementText != null) {
                        // read viewModel.agreementText.get()
                        viewModelAgreementTextGet = viewModelAgreementText.get();
                    }
            }
        }
        // The apply phase reuses the read-phase masks, so a view is touched only when its inputs
        // were just re-read.
        if ((dirtyFlags & 0x382L) != 0) {

            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusEnabled(this.btnLogin, viewModelPasswordHiddenField, viewModelPasswordColorGet);
        }
        // All seven click commands are rebound in one batch whenever the model is replaced or
        // everything is invalidated.
        if ((dirtyFlags & 0x300L) != 0) {

            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnLogin, viewModelLoginCommand, false);
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvTitle, viewModelNoticeCommand, false);
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLoginHint, viewModelForgetPasswordCommand, false);
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivClearAccount, viewModelWechatLoginCommand, false);
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivClearPassword, viewModelQqLoginCommand, false);
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvAgreement, viewModelPhoneLoginCommand, false);
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSubmit, viewModelNewUserCommand, false);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Uses the unboxed accountColor, which is 0 when the model or field is null.
            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusStyle(this.btnLogin, viewModelAccountColorGet, 0);
        }
        // TextViewBindingAdapter.setText leaves the view alone when its text already matches. A
        // value the watcher just wrote back from user typing therefore does not reset the text.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelSavedUserCodeGet);
        }
        // The listener objects never change, so attaching them once per full invalidation is
        // enough; ordinary field changes do not reattach them.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, null, null, null, accountWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, passwordWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAccount, null, null, null, codeWatcher);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, viewModelAgreementTextGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The eyeIcon value is passed as an Integer and is null when the model or field is
            // missing.
            me.andy.mvvmhabit.binding.viewadapter.image.ImageBindingAdapter.setImage(this.ivLogo, viewModelEyeIconGet, 0, 0);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvError, viewModelErrorTextGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.eyeIcon
        flag 1 (0x2L): viewModel.passwordHidden
        flag 2 (0x4L): viewModel.accountColor
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel.errorText
        flag 5 (0x20L): viewModel.savedUserCode
        flag 6 (0x40L): viewModel.agreementText
        flag 7 (0x80L): viewModel.passwordColor
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
