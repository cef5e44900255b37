/*
 * Shows a form for setting a password twice. The form is backed by LoginSettingPasswordViewModel,
 * and the screen may carry a verification code passed in from the caller. The code is stored in
 * pendingAuthCode once, in initData. While the screen is resumed, MessageHolder events from RxBus
 * are copied into viewModel.errorTip. Eye toggles switch each field between masked and plain text,
 * with the view model's icon fields recording the current state. The next action on the repeat
 * field calls viewModel.submit. Edits in either field recolour the inputs according to whether
 * both passwords are non-empty.
 */
package com.syneren.modellogin.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.EditorInfo;

import io.reactivex.disposables.Disposable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.syneren.librarybase.view.MyTitleView;
import com.syneren.model_user_info.MessageHolder;
import com.syneren.modellogin.BR;
import com.syneren.modellogin.R;
import com.syneren.modellogin.databinding.ActivityLoginSettingPasswordBinding;
import com.syneren.modellogin.viewmodel.LoginSettingPasswordViewModel;

import java.util.Objects;

import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.base.BaseActivity;

/**
 * Password-setting screen that may be opened with a "code" extra. Its subscription is rebuilt on
 * each resume, and the same object is handed to RxSubscriptions.remove on pause.
 */
public class LoginSettingPasswordActivity extends BaseActivity<ActivityLoginSettingPasswordBinding, LoginSettingPasswordViewModel> {
    /**
     * Assigned in onResume and passed to remove in onPause, which the lifecycle always calls after
     * a resume.
     */
    private Disposable userInfoSubscription;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_setting_password;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // When the intent has no extras, getExtras() returns null and the resulting exception is
        // swallowed, so pendingAuthCode keeps whatever value the view model gave it. A bundle
        // without "code" passes null to set instead.
        try {
            viewModel.pendingAuthCode.set(getIntent().getExtras().getString("code"));
        } catch (Exception e) {
            // no code passed in the intent
        }
        MyTitleView titleView = binding.titleView;
        titleView.setLeftImage(R.mipmap.return_icon);
        titleView.setLeftListener(v -> finish());
        viewModel.inputView.set(binding.newPasswordEditText);
        binding.newPasswordEditText.addTextChangedListener(new SettingPasswordInputWatcher());
        binding.repeatPasswordEditText.addTextChangedListener(new SettingPasswordInputWatcher());
        binding.newPasswordToggle.setOnClickListener(v -> {
            // close_pw_icon stands for the masked state, so a click reveals the text and stores
            // open_pw_icon. Any other value masks the text and stores close_pw_icon.
            // requireNonNull throws if the field holds null.
            if (R.mipmap.close_pw_icon == Objects.requireNonNull(viewModel.passwordIcon.get())) {
                viewModel.passwordIcon.set(R.mipmap.open_pw_icon);
                binding.newPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.newPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                viewModel.passwordIcon.set(R.mipmap.close_pw_icon);
            }
            // The cursor index comes from confirmPassword, which must be non-null and no longer
            // than this field's text.
            binding.newPasswordEditText.setSelection(viewModel.confirmPassword.get().length());
        });
        binding.repeatPasswordToggle.setOnClickListener(v -> {
            // Same two-state toggle, driven by confirmPasswordIcon and applied to the repeat
            // field.
            if (R.mipmap.close_pw_icon == Objects.requireNonNull(viewModel.confirmPasswordIcon.get())) {
                viewModel.confirmPasswordIcon.set(R.mipmap.open_pw_icon);
                binding.repeatPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.repeatPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                viewModel.confirmPasswordIcon.set(R.mipmap.close_pw_icon);
            }
            binding.repeatPasswordEditText.setSelection(viewModel.password.get().length());
        });
        // Only IME_ACTION_NEXT submits; returning false leaves the action unconsumed so the
        // default handling still runs.
        binding.repeatPasswordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                viewModel.submit();
            }
            return false;
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        RxSubscriptions.remove(userInfoSubscription);
        // Closes the keyboard that onResume opens on the same field.
        KeyboardUtils.hideSoftInput(binding.newPasswordEditText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume builds a new subscription and overwrites the field; the earlier one was
        // handed to remove in the preceding onPause.
        userInfoSubscription = me.andy.mvvmhabit.bus.RxBus.getDefault()
                .toObservable(MessageHolder.class)
                .subscribe(messageHolder -> {
                    viewModel.errorTip.set(messageHolder.getMessage());
                });
        // RxSubscriptions.add receives the subscription only after it is assigned, matching the
        // RxSubscriptions.remove call in onPause.
        RxSubscriptions.add(userInfoSubscription);
        // After 300 ms, places the cursor by confirmPassword's length and opens the keyboard on
        // the new-password field.
        new Handler().postDelayed(() -> {
            binding.newPasswordEditText.setSelection(viewModel.confirmPassword.get().length());
            KeyboardUtils.showSoftInput(binding.newPasswordEditText);
        }, 300);
    }

    private class SettingPasswordInputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both values come from the view model rather than s, so the same watcher fits either
            // field, and requireNonNull throws on null. Example: password "a1" and confirmPassword
            // "" gives color_C9C9C9; once confirmPassword is "a" it gives color_0A82E6.
            new Handler().postDelayed(() -> {
                if (!Objects.requireNonNull(viewModel.confirmPassword.get()).isEmpty() && !Objects.requireNonNull(viewModel.password.get()).isEmpty()) {
                    viewModel.confirmPasswordColor.set(R.color.color_0A82E6);
                    viewModel.passwordColor.set(R.color.picture_color_4d);
                } else {
                    viewModel.confirmPasswordColor.set(R.color.color_C9C9C9);
                    viewModel.passwordColor.set(R.color.picture_color_4d);
                }
            }, 50);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
