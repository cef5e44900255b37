/*
 * Keeps the new-password layout and a LoginSettingNewPasswordViewModel in step in both directions.
 * A new view model or a change to one of its ObservableFields sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits, rereads the matching fields, moves
 * their registrations, and writes text, toggle images and the submit button's state. Edits in the
 * two inputs and the error text go back through three inverse listeners, which are attached only
 * on a full invalidate. The constructor must call invalidateAll last so the first pass binds
 * everything.
 */
package com.syneren.modellogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syneren.modellogin.BR;
import com.syneren.modellogin.R;

/**
 * Binds activity_login_setting_new_password to a LoginSettingNewPasswordViewModel.
 * Bits 0x1 to 0x80 of mDirtyFlags are its observable fields, 0x100 a new viewModel and 0x200 a
 * full invalidate; every read and write mask holds the last two.
 * The first input holds confirmPassword and the second password, as the screen reads them;
 * the view model sends the password once both match.
 */
public class ActivityLoginSettingNewPasswordBindingImpl extends ActivityLoginSettingNewPasswordBinding  {

    /**
     * Passed to mapBindings as null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the one view found by id rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title has a layout id and no binding expression, so mapBindings stores it at index
        // 7, the slot the constructor casts to MyTitleView.
        sViewsWithIds.put(R.id.title, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    /**
     * Index 5; shows errorTip and reports edits through errorWatcher.
     */
    @NonNull
    final android.widget.TextView editTextL;
    /**
     * Index 6; runs submitCommand on click and receives both setRadiusEnabled and setRadiusStyle.
     */
    @NonNull
    private final me.andy.mvvmhabit.view.shape.RadiusTextView btnSubmit;
    // listeners
    private androidx.databinding.InverseBindingListener confirmPasswordWatcher = new SettingNewPasswordConfirmPasswordInverseListener(this);
    /**
     * Built with this binding like confirmPasswordWatcher; all three listeners are attached only
     * when executeBindings sees the 0x200 bit.
     */
    private androidx.databinding.InverseBindingListener passwordWatcher = new SettingNewPasswordPasswordInverseListener(this);
    private androidx.databinding.InverseBindingListener errorWatcher = new SettingNewPasswordErrorTipInverseListener(this);

    /**
     * mapBindings walks root and returns 8 views, indexed as the private constructor casts them: 0
     * root layout, 1 first input, 2 first toggle, 3 second input, 4 second toggle, 5 error text, 6
     * submit button, 7 title.
     */
    public ActivityLoginSettingNewPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 8 as the local field count, one slot for each registration id 0 to 7 that
     * onFieldChange switches on.
     */
    private ActivityLoginSettingNewPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.syneren.librarybase.view.MyTitleView) bindings[7]
            );
        // Clears the tag mapBindings used to locate each bound view.
        this.etConfirmPassword.setTag(null);
        this.newPasswordToggle.setTag(null);
        this.etPassword.setTag(null);
        this.repeatPasswordToggle.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.editTextL = (android.widget.TextView) bindings[5];
        this.editTextL.setTag(null);
        this.btnSubmit = (me.andy.mvvmhabit.view.shape.RadiusTextView) bindings[6];
        this.btnSubmit.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must stay last: it replaces the all-ones starting value with 0x200 and requests the
        // first pass once every view field is assigned.
        invalidateAll();
    }

    /**
     * Leaves only 0x200; every mask contains it, so the next pass rereads all fields and
     * reattaches the three watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; only executeBindings zeroes the flags.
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
     * Only BR.viewModel is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.syneren.modellogin.viewmodel.LoginSettingNewPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model in both fields so getViewModel and the listeners see the same object, then
     * marks 0x100, which rereads every field and the command but leaves the watchers attached. A
     * null model is accepted and drops every registration on the next pass.
     */
    public void setViewModel(@Nullable com.syneren.modellogin.viewmodel.LoginSettingNewPasswordViewModel ViewModel) {
        this.mViewModel = this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id passed to updateRegistration in executeBindings, so these cases must
     * keep that order; true asks the base class for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelConfirmPasswordIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelPasswordVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelConfirmPasswordColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all, as ObservableField.set reports) marks 0x1; other
     * property ids are ignored and return false.
     */
    private boolean onChangeViewModelConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 selects the password read and etPassword's text.
     */
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 selects errorTip for editTextL.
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
     * 0x8 selects passwordIcon for newPasswordToggle's image.
     */
    private boolean onChangeViewModelPasswordIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPasswordIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 selects confirmPasswordIcon for repeatPasswordToggle's image.
     */
    private boolean onChangeViewModelConfirmPasswordIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelConfirmPasswordIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 shares mask 0x360 with 0x40: a change to passwordVisible or passwordColor rereads both,
     * since setRadiusEnabled takes them together.
     */
    private boolean onChangeViewModelPasswordVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPasswordVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPasswordColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 selects confirmPasswordColor for btnSubmit's radius style.
     */
    private boolean onChangeViewModelConfirmPasswordColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelConfirmPasswordColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * One pass over a snapshot of the bits. Example: after only passwordColor.set, dirtyFlags is
     * 0x40; 0x40 & 0x360 is nonzero, so passwordVisible and passwordColor are both reread and
     * setRadiusEnabled runs, while every other mask gives 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change during the pass sets a new bit and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorTip = null;
        java.lang.String viewModelErrorTipGet = null;
        // The two icon values stay boxed Integers, so a null icon field reaches setImage as null
        // rather than 0.
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPasswordIcon = null;
        java.lang.Integer viewModelPasswordIconGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelConfirmPasswordIcon = null;
        java.lang.Integer viewModelConfirmPasswordIconGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPasswordVisible = null;
        boolean viewModelPasswordVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPasswordColor = null;
        int viewModelPasswordColorGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelConfirmPasswordColor = null;
        int viewModelConfirmPasswordColorGet = 0;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelSubmitCommand = null;
        // Read once so the pass uses one model throughout.
        com.syneren.modellogin.viewmodel.LoginSettingNewPasswordViewModel viewModel = mViewModel;

        // 0x3ff covers all ten bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // submitCommand is a plain field, reread only for a new model or a full invalidate.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitCommand
                        viewModelSubmitCommand = viewModel.submitCommand;
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.confirmPassword;
                    }
                    // Moves registration id 0 to the current confirmPassword field, or drops it
                    // when the field or model is null.
                    updateRegistration(0, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.get()
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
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
                        // read viewModel.passwordIcon
                        viewModelPasswordIcon = viewModel.passwordIcon;
                    }
                    updateRegistration(3, viewModelPasswordIcon);


                    if (viewModelPasswordIcon != null) {
                        // read viewModel.passwordIcon.get()
                        viewModelPasswordIconGet = viewModelPasswordIcon.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPasswordIcon
                        viewModelConfirmPasswordIcon = viewModel.confirmPasswordIcon;
                    }
                    updateRegistration(4, viewModelConfirmPasswordIcon);


                    if (viewModelConfirmPasswordIcon != null) {
                        // read viewModel.confirmPasswordIcon.get()
                        viewModelConfirmPasswordIconGet = viewModelConfirmPasswordIcon.get();
                    }
            }
            if ((dirtyFlags & 0x360L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordVisible
                        viewModelPasswordVisible = viewModel.passwordVisible;
                        // read viewModel.passwordColor
                        viewModelPasswordColor = viewModel.passwordColor;
                    }
                    updateRegistration(5, viewModelPasswordVisible);
                    updateRegistration(6, viewModelPasswordColor);


                    if (viewModelPasswordVisible != null) {
                        // read viewModel.passwordVisible.get()
                        viewModelPasswordVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordVisible.get());
                    }

                    // safeUnbox gives 0 for a null Integer instead of throwing.
                    if (viewModelPasswordColor != null) {
                        // read viewModel.passwordColor.get()
                        viewModelPasswordColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordColor.get());
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPasswordColor
                        viewModelConfirmPasswordColor = viewModel.confirmPasswordColor;
                    }
                    updateRegistration(7, viewModelConfirmPasswordColor);


                    if (viewModelConfirmPasswordColor != null) {
                        // read viewModel.confirmPasswordColor.get()
                        viewModelConfirmPasswordColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmPasswordColor.get());
                    }
            }
        }
        // Each write uses the same mask as its read, so a view is touched only when its value was
        // just reread.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmPassword, viewModelConfirmPasswordGet);
        }
        // Watchers are attached only on the 0x200 pass; the toggle images get none.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextL, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, errorWatcher);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The last two arguments are always 0 for both toggles.
            me.andy.mvvmhabit.binding.viewadapter.image.ImageBindingAdapter.setImage(this.newPasswordToggle, viewModelPasswordIconGet, 0, 0);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            me.andy.mvvmhabit.binding.viewadapter.image.ImageBindingAdapter.setImage(this.repeatPasswordToggle, viewModelConfirmPasswordIconGet, 0, 0);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextL, viewModelErrorTipGet);
        }
        // A null model passes a null command to the click adapter.
        if ((dirtyFlags & 0x300L) != 0) {

            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSubmit, viewModelSubmitCommand, false);
        }
        // On a full pass setRadiusEnabled runs before setRadiusStyle, so both adapters act on
        // btnSubmit in that order; null fields arrive as false and 0.
        if ((dirtyFlags & 0x360L) != 0) {

            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusEnabled(this.btnSubmit, viewModelPasswordVisibleGet, viewModelPasswordColorGet);
        }
        // confirmPasswordColor, 0 when null, is written last; the final argument is always 0.
        if ((dirtyFlags & 0x380L) != 0) {

            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusStyle(this.btnSubmit, viewModelConfirmPasswordColorGet, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmPassword
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel.errorTip
        flag 3 (0x8L): viewModel.passwordIcon
        flag 4 (0x10L): viewModel.confirmPasswordIcon
        flag 5 (0x20L): viewModel.passwordVisible
        flag 6 (0x40L): viewModel.passwordColor
        flag 7 (0x80L): viewModel.confirmPasswordColor
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
