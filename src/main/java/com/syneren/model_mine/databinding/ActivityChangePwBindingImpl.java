/*
 * Connects a change-password layout of ten bound views to a ChangePasswordViewModel through
 * Android data binding. Setting the view model sets a bit in a shared dirty-flag word, and so does
 * a change on any of the ten observable fields it registers. requestRebind later leads to
 * executeBindings, which snapshots and clears that word and refreshes only the views whose masks
 * overlap it. Each pass re-registers listeners on the fields it reads, so swapping the model moves
 * them to the new fields. Text watchers carrying the four inverse-binding listeners are attached
 * only on a full invalidation, which the constructor triggers.
 */
package com.syneren.model_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;

public class ActivityChangePwBindingImpl extends ActivityChangePwBinding  {

    /**
     * No included layouts, so mapBindings receives null and resolves no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title view has no binding expression and so no binding tag; mapBindings finds it by
     * resource id and places it in slot 9 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Taken from slot 7; executeBindings writes the text of viewModel.errorMessage into it and, on
     * full invalidation, attaches errorMessageWatcher to it.
     */
    @NonNull
    final android.widget.TextView titleView;
    // inverse binding listeners
    private InverseBindingListener newPasswordWatcher = new ChangePasswordNewPasswordListener(this);
    /**
     * These four listeners are handed to setTextWatcher in executeBindings, each built with this
     * binding as its argument: newPasswordWatcher goes on etCode, confirmPasswordWatcher on
     * etNewPassword, oldPasswordWatcher on etOldPassword and errorMessageWatcher on titleView.
     */
    private InverseBindingListener confirmPasswordWatcher = new ChangePasswordConfirmPasswordListener(this);
    private InverseBindingListener oldPasswordWatcher = new ChangePasswordOldPasswordListener(this);
    private InverseBindingListener errorMessageWatcher = new ChangePasswordErrorMessageListener(this);

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmButtonEnabled
        flag 1 (0x2L): viewModel.index
        flag 2 (0x4L): viewModel.oldPassword
        flag 3 (0x8L): viewModel.titleText
        flag 4 (0x10L): viewModel.sureNewPasswordIcon
        flag 5 (0x20L): viewModel.confirmPassword
        flag 6 (0x40L): viewModel.newPasswordIcon
        flag 7 (0x80L): viewModel.code
        flag 8 (0x100L): viewModel.oldPasswordIcon
        flag 9 (0x200L): viewModel.confirmButtonColor
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/

    public ActivityChangePwBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 10-slot array, tagged views at their
        // binding index and the title at slot 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityChangePwBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 10 gives one slot per observable field id 0 to 9 used by
        // updateRegistration and onFieldChange; slots 0 and 7 are kept in this class rather than
        // passed to the base.
        super(bindingComponent, root, 10
            , (me.andy.mvvmhabit.view.shape.RadiusTextView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[9]
            );
        // Clears the binding tag that mapBindings used to locate each view once mapping is done;
        // every tagged view, including rootLayout and titleView below, is cleared the same way.
        this.confirmBtn.setTag(null);
        this.etCode.setTag(null);
        this.etNewPassword.setTag(null);
        this.etOldPassword.setTag(null);
        this.ivNewPassword.setTag(null);
        this.ivOldPassword.setTag(null);
        this.ivSureNewPassword.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[7];
        this.titleView.setTag(null);
        // Ties the root view to this binding so DataBindingUtil can look the binding up from the
        // root.
        setRootTag(root);
        // Replaces the all-ones initial flag word with 0x800 and schedules the first pass, which
        // reads every field and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 11 is set, yet every mask in executeBindings contains 0x800 (0xc00,
                // 0xe01, 0xd00 and the rest), so this single bit refreshes every view; it is also
                // the only bit that attaches the text watchers.
                dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is pending; the word is read under the same lock that the
        // setters and executeBindings use.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout. A value of another type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.syneren.model_mine.ui.viewmodel.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.syneren.model_mine.ui.viewmodel.ChangePasswordViewModel ViewModel) {
        // executeBindings reads mViewModel. Null is allowed: the next pass then reads nothing,
        // unregisters every field, and applies null, false or 0 to each view.
        this.mViewModel = this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 10 (0x400) is in every mask except the lone 0x800 check, so a new model
            // refreshes all bound views but does not re-attach the text watchers.
            dirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that the viewModel property changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and each cast
        // matches the field type registered under that id. Returning true reports that a rebind is
        // needed; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelOldPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSureNewPasswordIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelNewPasswordIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelOldPasswordIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelConfirmButtonColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfirmButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelConfirmButtonEnabled, int fieldId) {
        // Only a BR._all notification, which ObservableField sends on set, marks the bit; any
        // other field id is ignored and returns false. The nine handlers below follow the same
        // pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 is registered on viewModel.confirmButtonColor; bit 1 drives setRadiusStyle on
     * confirmBtn.
     */
    private boolean onChangeViewModelIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelOldPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 is registered on viewModel.errorMessage; bit 3 drives the text of titleView.
     */
    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 is registered on viewModel.confirmPasswordIcon; bit 4 drives ivSureNewPassword.
     */
    private boolean onChangeViewModelSureNewPasswordIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSureNewPasswordIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 is registered on viewModel.confirmPassword; bit 5 (0x20) drives the text of
     * etNewPassword.
     */
    private boolean onChangeViewModelNewPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPasswordIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelNewPasswordIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 is registered on viewModel.newPassword; bit 7 (0x80) drives the text of etCode.
     */
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPasswordIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOldPasswordIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9 is registered on viewModel.confirmButtonDisabledColor; its bit shares the 0xe01
     * mask with local id 0.
     */
    private boolean onChangeViewModelConfirmButtonColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelConfirmButtonColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so a change reported while this pass
            // runs sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals start at null, false or 0. A value this pass does not read keeps its default but
        // is never applied, because each write below uses the same mask as its read.
        java.lang.String viewModelOldPasswordGet = null;
        java.lang.String viewModelTitleTextGet = null;
        java.lang.Integer viewModelSureNewPasswordIconGet = null;
        java.lang.String viewModelNewPasswordGet = null;
        java.lang.Boolean viewModelConfirmButtonEnabledGet = null;
        java.lang.Integer viewModelConfirmButtonColorGet = null;
        int viewModelConfirmButtonColorGetValue = 0;
        java.lang.Integer viewModelOldPasswordIconGet = null;
        java.lang.Integer viewModelNewPasswordIconGet = null;
        me.andy.mvvmhabit.binding.command.BindingCommand viewModelOnClickCommand = null;
        java.lang.String viewModelCodeGet = null;
        java.lang.Integer viewModelIndexGet = null;
        int viewModelIndexGetValue = 0;
        boolean viewModelConfirmButtonEnabledGetValue = false;
        com.syneren.model_mine.ui.viewmodel.ChangePasswordViewModel viewModel = this.mViewModel;
        // 0xfff covers all twelve bits; the reads below run only when some bit is set.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xc00 is bits 10 and 11: submitCommand is a plain field with no listener, so it is
            // re-read only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onClickCommand
                        viewModelOnClickCommand = viewModel.submitCommand;
                    }
            }
            // 0xe01 joins bits 0 and 9 with bits 10 and 11 because setRadiusEnabled takes both
            // values at once. Example: flags 0x200 give 0x200 & 0xe01 = 0x200, so enabled and
            // color are both re-read and re-applied.
            if ((dirtyFlags & 0xe01L) != 0) {

                        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelConfirmButtonEnabled = null;
                        androidx.databinding.ObservableField<java.lang.Integer> ViewModelConfirmButtonColor = null;
                        if (viewModel != null) {
                            // read viewModel.confirmButtonEnabled
                            ViewModelConfirmButtonEnabled = viewModel.confirmButtonEnabled;
                            // read viewModel.confirmButtonColor
                            ViewModelConfirmButtonColor = viewModel.confirmButtonDisabledColor;
                        }
                        // Moves the listeners for local ids 0 and 9 onto the current fields, or
                        // removes them when the model, and so each field, is null.
                        updateRegistration(0, ViewModelConfirmButtonEnabled);
                        updateRegistration(9, ViewModelConfirmButtonColor);


                        // A null field leaves the boxed value null, which safeUnbox below turns
                        // into false or 0.
                        if (ViewModelConfirmButtonEnabled != null) {
                            // read viewModel.confirmButtonEnabled.get()
                            viewModelConfirmButtonEnabledGet = ViewModelConfirmButtonEnabled.get();
                        }
                        if (ViewModelConfirmButtonColor != null) {
                            // read viewModel.confirmButtonColor.get()
                            viewModelConfirmButtonColorGet = ViewModelConfirmButtonColor.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.confirmButtonEnabled.get())
                        viewModelConfirmButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmButtonEnabledGet);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.confirmButtonColor.get())
                        viewModelConfirmButtonColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmButtonColorGet);
            }
            // Reads viewModel.confirmButtonColor under local id 1; its unboxed value, 0 when null,
            // goes to setRadiusStyle.
            if ((dirtyFlags & 0xc02L) != 0) {

                        androidx.databinding.ObservableField<java.lang.Integer> ViewModelIndex = null;
                        if (viewModel != null) {
                            // read viewModel.index
                            ViewModelIndex = viewModel.confirmButtonColor;
                        }
                        updateRegistration(1, ViewModelIndex);


                        if (ViewModelIndex != null) {
                            // read viewModel.index.get()
                            viewModelIndexGet = ViewModelIndex.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.index.get())
                        viewModelIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndexGet);
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                        androidx.databinding.ObservableField<java.lang.String> ViewModelOldPassword = null;
                        if (viewModel != null) {
                            // read viewModel.oldPassword
                            ViewModelOldPassword = viewModel.oldPassword;
                        }
                        updateRegistration(2, ViewModelOldPassword);


                        if (ViewModelOldPassword != null) {
                            // read viewModel.oldPassword.get()
                            viewModelOldPasswordGet = ViewModelOldPassword.get();
                        }
            }
            // Mask 0xc08 reads viewModel.errorMessage under local id 3 for the text of titleView.
            if ((dirtyFlags & 0xc08L) != 0) {

                        androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText = null;
                        if (viewModel != null) {
                            // read viewModel.titleText
                            ViewModelTitleText = viewModel.errorMessage;
                        }
                        updateRegistration(3, ViewModelTitleText);


                        if (ViewModelTitleText != null) {
                            // read viewModel.titleText.get()
                            viewModelTitleTextGet = ViewModelTitleText.get();
                        }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                        androidx.databinding.ObservableField<java.lang.Integer> ViewModelSureNewPasswordIcon = null;
                        if (viewModel != null) {
                            // read viewModel.sureNewPasswordIcon
                            ViewModelSureNewPasswordIcon = viewModel.confirmPasswordIcon;
                        }
                        updateRegistration(4, ViewModelSureNewPasswordIcon);


                        if (ViewModelSureNewPasswordIcon != null) {
                            // read viewModel.sureNewPasswordIcon.get()
                            viewModelSureNewPasswordIconGet = ViewModelSureNewPasswordIcon.get();
                        }
            }
            // Mask 0xc20 reads viewModel.confirmPassword under local id 5; the result is written
            // into etNewPassword.
            if ((dirtyFlags & 0xc20L) != 0) {

                        androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword = null;
                        if (viewModel != null) {
                            // read viewModel.confirmPassword
                            ViewModelConfirmPassword = viewModel.confirmPassword;
                        }
                        updateRegistration(5, ViewModelConfirmPassword);


                        if (ViewModelConfirmPassword != null) {
                            // read viewModel.confirmPassword.get()
                            viewModelNewPasswordGet = ViewModelConfirmPassword.get();
                        }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                        androidx.databinding.ObservableField<java.lang.Integer> ViewModelNewPasswordIcon = null;
                        if (viewModel != null) {
                            // read viewModel.newPasswordIcon
                            ViewModelNewPasswordIcon = viewModel.newPasswordIcon;
                        }
                        updateRegistration(6, ViewModelNewPasswordIcon);


                        if (ViewModelNewPasswordIcon != null) {
                            // read viewModel.newPasswordIcon.get()
                            viewModelNewPasswordIconGet = ViewModelNewPasswordIcon.get();
                        }
            }
            // Mask 0xc80 reads viewModel.newPassword under local id 7; the result is written into
            // etCode.
            if ((dirtyFlags & 0xc80L) != 0) {

                        androidx.databinding.ObservableField<java.lang.String> ViewModelCode = null;
                        if (viewModel != null) {
                            // read viewModel.code
                            ViewModelCode = viewModel.newPassword;
                        }
                        updateRegistration(7, ViewModelCode);


                        if (ViewModelCode != null) {
                            // read viewModel.code.get()
                            viewModelCodeGet = ViewModelCode.get();
                        }
            }
            // 0xd00 is bit 8 plus bits 10 and 11.
            if ((dirtyFlags & 0xd00L) != 0) {

                        androidx.databinding.ObservableField<java.lang.Integer> ViewModelOldPasswordIcon = null;
                        if (viewModel != null) {
                            // read viewModel.oldPasswordIcon
                            ViewModelOldPasswordIcon = viewModel.oldPasswordIcon;
                        }
                        updateRegistration(8, ViewModelOldPasswordIcon);


                        if (ViewModelOldPasswordIcon != null) {
                            // read viewModel.oldPasswordIcon.get()
                            viewModelOldPasswordIconGet = ViewModelOldPasswordIcon.get();
                        }
            }
        }
        // The view writes below reuse the read masks, so each adapter receives only values
        // computed in this pass.
        if ((dirtyFlags & 0xe01L) != 0) {

            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusEnabled(this.confirmBtn, viewModelConfirmButtonEnabledGetValue, viewModelConfirmButtonColorGetValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // With no view model the command is null and is passed on as null.
            me.andy.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.confirmBtn, viewModelOnClickCommand, false);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            me.andy.mvvmhabit.binding.adapter.radius.RadiusBindingAdapter.setRadiusStyle(this.confirmBtn, viewModelIndexGetValue, 0);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // text, so echoing the user's own edit back does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCodeGet);
        }
        // Runs only on full invalidation, bit 11. Each call passes the inverse listener as the
        // text-change attribute listener, with the before, on and after callbacks null. Setting a
        // model alone never reaches here, so watchers attached once are not attached again on a
        // model swap.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , newPasswordWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , confirmPasswordWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOldPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , oldPasswordWatcher);
            // titleView, filled from viewModel.errorMessage, also gets a watcher, carrying
            // errorMessageWatcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , errorMessageWatcher);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPassword, viewModelNewPasswordGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOldPassword, viewModelOldPasswordGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The boxed icon value goes to setImage as it is, so it is null when the field or the
            // model is null.
            me.andy.mvvmhabit.binding.viewadapter.image.ImageBindingAdapter.setImage(this.ivNewPassword, viewModelNewPasswordIconGet, 0, 0);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            me.andy.mvvmhabit.binding.viewadapter.image.ImageBindingAdapter.setImage(this.ivOldPassword, viewModelOldPasswordIconGet, 0, 0);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            me.andy.mvvmhabit.binding.viewadapter.image.ImageBindingAdapter.setImage(this.ivSureNewPassword, viewModelSureNewPasswordIconGet, 0, 0);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Text comes from viewModel.errorMessage, read under local id 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleTextGet);
        }
    }
}
