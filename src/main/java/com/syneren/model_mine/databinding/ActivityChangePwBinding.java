/*
 * Abstract binding base for a password-change form: a confirm button, three EditTexts, three
 * eye-icon ImageViews and a title View. Each input and icon is also exposed under alias names that
 * point at the same objects. The constructor takes the eight views once and fills all seventeen
 * view fields from them, and setViewModel is left to a subclass.
 */
package com.syneren.model_mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_mine.ui.viewmodel.ChangePasswordViewModel;

/**
 * The activity_change_pw layout's views and its ChangePasswordViewModel (the generated part of the binding).
 * Some views are held under two names: the layout's and the one the screen or the listeners read.
 */
public abstract class ActivityChangePwBinding extends ViewDataBinding {
    @NonNull
    public final me.andy.mvvmhabit.view.shape.RadiusTextView confirmBtn;
    /**
     * Same EditText as newPasswordEditText and newPasswordText; the constructor assigns all three
     * from the etCode argument.
     */
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText confirmPasswordEditText;
    @NonNull
    public final EditText confirmPasswordText;
    /**
     * Same EditText as confirmPasswordEditText and confirmPasswordText, so code reaching the
     * confirmation box by any of these names edits this one view.
     */
    @NonNull
    public final EditText etNewPassword;
    @NonNull
    public final EditText newPasswordEditText;
    @NonNull
    public final EditText newPasswordText;
    @NonNull
    public final EditText etOldPassword;
    @NonNull
    public final EditText oldPasswordEditText;
    @NonNull
    public final EditText oldPasswordText;
    /**
     * Each eye icon has two names: ivNewPassword/newPasswordEyeIcon,
     * ivOldPassword/oldPasswordEyeIcon and ivSureNewPassword/confirmPasswordEyeIcon are pairs of
     * the same ImageView.
     */
    @NonNull
    public final ImageView ivNewPassword;
    @NonNull
    public final ImageView newPasswordEyeIcon;
    @NonNull
    public final ImageView ivOldPassword;
    @NonNull
    public final ImageView oldPasswordEyeIcon;
    @NonNull
    public final ImageView ivSureNewPassword;
    @NonNull
    public final ImageView confirmPasswordEyeIcon;
    @NonNull
    public final View title;
    @Bindable
    protected ChangePasswordViewModel mViewModel;

    /** The same view model, under the name the inverse-binding listeners read. */
    ChangePasswordViewModel viewModel;

    /**
     * Views arrive in this parameter order; swapping etCode and etNewPassword here would swap
     * which alias names reach the new-password and confirmation boxes.
     */
    protected ActivityChangePwBinding(Object bindingComponent, View root, int localFieldCount,
        me.andy.mvvmhabit.view.shape.RadiusTextView confirmBtn, EditText etCode, EditText etNewPassword,
        EditText etOldPassword, ImageView ivNewPassword, ImageView ivOldPassword, ImageView ivSureNewPassword,
        View title) {
        super(bindingComponent, root, localFieldCount);
        this.confirmBtn = confirmBtn;
        this.etCode = etCode;
        // the second field on screen (new password) holds viewModel.newPassword, the third
        // (confirmation) viewModel.confirmPassword
        this.newPasswordEditText = etCode;
        this.newPasswordText = etCode;
        this.etNewPassword = etNewPassword;
        this.confirmPasswordEditText = etNewPassword;
        this.confirmPasswordText = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.oldPasswordEditText = etOldPassword;
        this.oldPasswordText = etOldPassword;
        this.ivNewPassword = ivNewPassword;
        this.newPasswordEyeIcon = ivNewPassword;
        this.ivOldPassword = ivOldPassword;
        this.oldPasswordEyeIcon = ivOldPassword;
        this.ivSureNewPassword = ivSureNewPassword;
        this.confirmPasswordEyeIcon = ivSureNewPassword;
        this.title = title;
    }

    /**
     * A subclass implements this; this class itself never assigns mViewModel or viewModel.
     */
    public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);
}
