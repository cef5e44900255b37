/*
 * Shows a form for entering a new password twice, backed by LoginSettingNewPasswordViewModel. Each
 * eye toggle switches its field between plain and masked text. It also updates the matching icon
 * field in the view model, and that field is the state the next click tests. The next action on
 * the repeat field calls viewModel.submit. Edits in either field recolour the inputs depending on
 * whether confirmPassword and password are both non-empty. The keyboard opens on the new-password
 * field 300 ms after each resume and closes on pause.
 */
package com.syneren.modellogin.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.KeyboardUtils;
import com.syneren.librarybase.view.MyTitleView;
import com.syneren.modellogin.BR;
import com.syneren.modellogin.R;
import com.syneren.modellogin.databinding.ActivityLoginSettingNewPasswordBinding;
import com.syneren.modellogin.viewmodel.LoginSettingNewPasswordViewModel;

import java.util.Objects;

import me.andy.mvvmhabit.base.BaseActivity;

public class LoginSettingNewPasswordActivity extends BaseActivity<ActivityLoginSettingNewPasswordBinding, LoginSettingNewPasswordViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_setting_new_password;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        MyTitleView titleView = binding.titleView;
        titleView.setLeftImage(R.mipmap.return_icon);
        titleView.setLeftListener(v -> finish());
        binding.newPasswordEditText.addTextChangedListener(new NewPasswordInputWatcher());
        binding.repeatPasswordEditText.addTextChangedListener(new NewPasswordInputWatcher());
        // The view model receives the EditText itself, not only its text.
        viewModel.inputView.set(binding.newPasswordEditText);
        binding.newPasswordToggle.setOnClickListener(v -> {
            // The icon value doubles as the visibility state. close_pw_icon means the text is
            // masked, so a click reveals it and stores open_pw_icon. Any other value masks the
            // text again and stores close_pw_icon. requireNonNull throws if the icon field holds
            // null.
            if (R.mipmap.close_pw_icon == Objects.requireNonNull(viewModel.passwordIcon.get())) {
                viewModel.passwordIcon.set(R.mipmap.open_pw_icon);
                binding.newPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.newPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                viewModel.passwordIcon.set(R.mipmap.close_pw_icon);
            }
            // The cursor index here comes from confirmPassword, which must be non-null, and
            // setSelection needs that index to be within this field's text.
            binding.newPasswordEditText.setSelection(viewModel.confirmPassword.get().length());
        });
        binding.repeatPasswordToggle.setOnClickListener(v -> {
            // Same two-state scheme as the first toggle, driven by confirmPasswordIcon and applied
            // to the repeat field.
            if (R.mipmap.close_pw_icon == Objects.requireNonNull(viewModel.confirmPasswordIcon.get())) {
                viewModel.confirmPasswordIcon.set(R.mipmap.open_pw_icon);
                binding.repeatPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.repeatPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                viewModel.confirmPasswordIcon.set(R.mipmap.close_pw_icon);
            }
            binding.repeatPasswordEditText.setSelection(viewModel.password.get().length());
        });
        // Only IME_ACTION_NEXT submits; returning false lets the keyboard's default handling run
        // as well.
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
        KeyboardUtils.hideSoftInput(binding.newPasswordEditText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Delays the cursor placement and keyboard opening by 300 ms after resume; confirmPassword
        // must hold a non-null string here.
        new Handler().postDelayed(() -> {
            binding.newPasswordEditText.setSelection(viewModel.confirmPassword.get().length());
            KeyboardUtils.showSoftInput(binding.newPasswordEditText);
        }, 300);
    }

    private class NewPasswordInputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads both values from the view model rather than s, so the result is the same
            // whichever field changed. Example: "abc" and "" gives color_C9C9C9; "abc" and "x"
            // gives color_0A82E6. passwordColor is set to picture_color_4d in both branches.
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
