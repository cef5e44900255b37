/*
 * Keeps the third-party bind screen's views in step with its view model. Each observed field
 * change sets one dirty bit. executeBindings then reads only the marked fields and writes only the
 * views they feed: an image, texts, the account and password inputs, an eye toggle, and three
 * clickable views. A new view model or a full invalidate reruns every read and write. Text
 * watchers go on the two inputs only on a full invalidate. Dirty bits are guarded by synchronizing
 * on the binding, so a change during a pass is carried into the next one.
 */
package com.syneren.modellogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syneren.modellogin.BR;
import com.syneren.modellogin.R;

/**
 * Binds activity_third_login_bind to a LoginThirdBindViewModel.
 * Bits 0x1 to 0x200 of mDirtyFlags are its observable fields, 0x400 a new viewModel and 0x800 a
 * full invalidate; every read and write mask holds the last two.
 * hint holds the platform picture's address and hintColor the welcome line, as the screen sets them.
 */
public class ActivityThirdLoginBindBindingImpl extends ActivityThirdLoginBindBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no expression to their bindings-array slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title has no expression, so it takes slot 11, after slots 0 to 10 for the tagged
        // views; the constructor reads bindings[11] as the MyTitleView.
        sViewsWithIds.put(R.id.title, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    /**
     * Shows the hint field through the library image adapter, so its string is handed on as the
     * image source.
     */
    @NonNull
    private final android.widget.ImageView ivHead;
    /**
     * Receives the hintColor string as its text.
     */
    @NonNull
    private final android.widget.TextView tvWelcome;
    /**
     * Receives errorText.
     */
    @NonNull
    private final android.widget.TextView tvError;
    /**
     * Takes the login command plus the enabled and style settings from passwordHidden,
     * accountColor and passwordColor.
     */
    @NonNull
    private final me.andy.mvvmhabit.view.shape.RadiusTextView btnLogin;
    /**
     * Receives the tip text.
     */
    @NonNull
    private final android.widget.TextView tvTip;
    /**
     * Receives bindPhoneCommand as its click command.
     */
    @NonNull
    private final android.widget.TextView tvBindPhone;
    /**
     * Receives newUserCommand as its click command.
     */
    @NonNull
    private final android.widget.TextView tvNewUser;
    // listeners
    private androidx.databinding.InverseBindingListener accountWatcher = new ThirdBindAccountChangeListener(this);
    /**
     * Both watchers are built with this binding and attached to the inputs only in the 0x800 step.
     */
    private androidx.databinding.InverseBindingListener passwordWatcher = new ThirdBindPasswordChangeListener(this);

    public ActivityThirdLoginBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 12-slot array, indexes 0 to 11, for the eleven tagged views and
        // the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityThirdLoginBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of observed fields (ids 0 to 9), not of views; the array here has 12
        // slots, so the two numbers differ.
        super(bindingComponent, root, 10
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.syneren.librarybase.view.MyTitleView) bindings[11]
            );
        // Clears the binding tags mapBindings located the views by.
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordToggle.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.ivHead = (android.widget.ImageView) bindings[1];
        this.ivHead.setTag(null);
        this.tvWelcome = (android.widget.TextView) bindings[2];
        this.tvWelcome.setTag(null);
        this.tvError = (android.widget.TextView) bindings[6];
        this.tvError.setTag(null);
        this.btnLogin = (me.andy.mvvmhabit.view.shape.RadiusTextView) bindings[7];
        this.btnLogin.setTag(null);
        this.tvTip = (android.widget.TextView) bindings[8];
        this.tvTip.setTag(null);
        this.tvBindPhone = (android.widget.TextView) bindings[9];
        this.tvBindPhone.setTag(null);
        this.tvNewUser = (android.widget.TextView) bindings[10];
        this.tvNewUser.setTag(null);
        // Lets the binding be found again from its root view.
        setRootTag(root);
        // Called after every view field is set, because the first pass writes to them all; it
        // overwrites the all-ones initial mDirtyFlags with 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x800 alone already opens every read and write
                // mask.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings; nothing is written to the views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a lone 0x400 from setViewModel; there are no included
            // bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel returns false; a value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.syneren.modellogin.viewmodel.LoginThirdBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syneren.modellogin.viewmodel.LoginThirdBindViewModel ViewModel) {
        // Both names get the same object: mViewModel for getViewModel and viewModel for the
        // inverse listeners.
        this.mViewModel = this.viewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every mask except the watcher one, so a new view model rereads and
            // rewrites everything but the watchers.
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding's viewModel property before the views update.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The switch index is the slot passed to updateRegistration; for example, a change to tip
     * arrives as 9 and sets 0x200. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHintColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEyeIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordHidden((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelAccountColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelPasswordColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id a whole-value set on ObservableField reports, marks the field; a true
     * result makes the base class schedule a rebind.
     */
    private boolean onChangeViewModelHint(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintColor(androidx.databinding.ObservableField<java.lang.String> ViewModelHintColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 enables the 0xc04 read and the accountInput text write.
     */
    private boolean onChangeViewModelAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEyeIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEyeIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 shares the 0xcc0 block with accountColor, so either change rereads both.
     */
    private boolean onChangeViewModelPasswordHidden(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPasswordHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAccountColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 alone enables the 0xd00 read and the setRadiusStyle call.
     */
    private boolean onChangeViewModelPasswordColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPasswordColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTip(androidx.databinding.ObservableField<java.lang.String> ViewModelTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under one lock, so updates arriving mid-pass set new bits for
        // a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of null, false and 0 are what the views get when the view model or one of its
        // fields is null.
        androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
        java.lang.String viewModelHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHintColor = null;
        java.lang.String viewModelHintColorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccount = null;
        java.lang.String viewModelAccountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelEyeIcon = null;
        java.lang.Integer viewModelEyeIconGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorText = null;
        java.lang.String viewModelErrorTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPasswordHidden = null;
        boolean viewModelPasswordHiddenGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelAccountColor = null;
        int viewModelAccountColorGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPasswordColor = null;
        int viewModelPasswordColorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTip = null;
        java.lang.String viewModelTipGet = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelLoginCommand = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelBindPhoneCommand = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelNewUserCommand = null;
        // Reads mViewModel once so a concurrent setViewModel cannot split a pass across two view
        // models; its 0x400 bit brings another pass.
        com.syneren.modellogin.viewmodel.LoginThirdBindViewModel viewModel = mViewModel;

        // 0xfff covers all twelve bits, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0xfffL) != 0) {


            // The three commands are plain fields, so they are reread only under 0xc00 (a new view
            // model or a full invalidate) and get no registration.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginCommand
                        viewModelLoginCommand = viewModel.loginCommand;
                        // read viewModel.bindPhoneCommand
                        viewModelBindPhoneCommand = viewModel.bindPhoneCommand;
                        // read viewModel.newUserCommand
                        viewModelNewUserCommand = viewModel.newUserCommand;
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.hint;
                    }
                    // Moves the slot-0 listener onto the current hint field, or removes it when
                    // the field or view model is null.
                    updateRegistration(0, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.hint.get()
                        viewModelHintGet = viewModelHint.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hintColor
                        viewModelHintColor = viewModel.hintColor;
                    }
                    updateRegistration(1, viewModelHintColor);


                    if (viewModelHintColor != null) {
                        // read viewModel.hintColor.get()
                        viewModelHintColorGet = viewModelHintColor.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.account;
                    }
                    updateRegistration(2, viewModelAccount);


                    if (viewModelAccount != null) {
                        // read viewModel.account.get()
                        viewModelAccountGet = viewModelAccount.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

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
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eyeIcon
                        viewModelEyeIcon = viewModel.eyeIcon;
                    }
                    updateRegistration(4, viewModelEyeIcon);


                    if (viewModelEyeIcon != null) {
                        // read viewModel.eyeIcon.get()
                        viewModelEyeIconGet = viewModelEyeIcon.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorText
                        viewModelErrorText = viewModel.errorText;
                    }
                    updateRegistration(5, viewModelErrorText);


                    if (viewModelErrorText != null) {
                        // read viewModel.errorText.get()
                        viewModelErrorTextGet = viewModelErrorText.get();
                    }
            }
            // Mask 0xcc0 is 0x40, 0x80 and 0xc00: passwordHidden and accountColor feed one adapter
            // call, so both are reread together.
            if ((dirtyFlags & 0xcc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordHidden
                        viewModelPasswordHidden = viewModel.passwordHidden;
                        // read viewModel.accountColor
                        viewModelAccountColor = viewModel.accountColor;
                    }
                    updateRegistration(6, viewModelPasswordHidden);
                    updateRegistration(7, viewModelAccountColor);


                    if (viewModelPasswordHidden != null) {
                        // read viewModel.passwordHidden.get()
                        viewModelPasswordHiddenGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordHidden.get());
                    }

                    if (viewModelAccountColor != null) {
                        // read viewModel.accountColor.get()
                        viewModelAccountColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAccountColor.get());
                    }
            }
            // 0xd00 is 0x100 plus 0xc00: only passwordColor, a new view model or a full invalidate
            // reruns this block.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordColor
                        viewModelPasswordColor = viewModel.passwordColor;
                    }
                    updateRegistration(8, viewModelPasswordColor);


                    if (viewModelPasswordColor != null) {
                        // read viewModel.passwordColor.get()
                        viewModelPasswordColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordColor.get());
                    }
            }
            // 0xe00 is 0x200 plus 0xc00.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tip
                        viewModelTip = viewModel.tip;
                    }
                    updateRegistration(9, viewModelTip);


                    if (viewModelTip != null) {
                        // read viewModel.tip.get()
                        viewModelTipGet = viewModelTip.get();
                    }
            }
        }
        // Passes the hint string and two zeros to the library image adapter.
        if ((dirtyFlags & 0xc01L) != 0) {

            me.andy.mvvmhabit.binding.viewadapter.image.ImageBindingAdapter.setImage(this.ivHead, viewModelHintGet, 0, 0);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWelcome, viewModelHintColorGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Example: a view model update to account sets 0x4. Only the 0xc04 read and this write
            // run, and the adapter skips setText when the input already shows that text, so echoes
            // from typing leave the cursor alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelAccountGet);
        }
        // Only the two inputs get watchers, and only on a full invalidate, since the watchers do
        // not change with the view model.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // Passes the eyeIcon value, which may be null, to the image adapter for the toggle.
            me.andy.mvvmhabit.binding.viewadapter.image.ImageBindingAdapter.setImage(this.passwordToggle, viewModelEyeIconGet, 0, 0);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvError, viewModelErrorTextGet);
        }
        // All three click commands are rebound together under 0xc00, matching the block where they
        // were read.
        if ((dirtyFlags & 0xc00L) != 0) {

            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnLogin, viewModelLoginCommand, false);
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvBindPhone, viewModelBindPhoneCommand, false);
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvNewUser, viewModelNewUserCommand, false);
        }
        if ((dirtyFlags & 0xcc0L) != 0) {

            // The first value is from passwordHidden and the second from accountColor, both
            // unboxed above.
            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusEnabled(this.btnLogin, viewModelPasswordHiddenGet, viewModelAccountColorGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Styles the login button from passwordColor, with a fixed 0 as the second argument.
            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusStyle(this.btnLogin, viewModelPasswordColorGet, 0);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // Writes the tip text; a null tip or view model leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelTipGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hint
        flag 1 (0x2L): viewModel.hintColor
        flag 2 (0x4L): viewModel.account
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel.eyeIcon
        flag 5 (0x20L): viewModel.errorText
        flag 6 (0x40L): viewModel.passwordHidden
        flag 7 (0x80L): viewModel.accountColor
        flag 8 (0x100L): viewModel.passwordColor
        flag 9 (0x200L): viewModel.tip
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
    //end
}
