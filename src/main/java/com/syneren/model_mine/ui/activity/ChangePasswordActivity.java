/*
 * Drives the password-change form, which has old, new and confirm fields. Each field has an eye
 * icon that switches between plain and masked text, keyed on the icon resource id stored in the
 * view model, and then moves the cursor to the end. A shared watcher type recolours the confirm
 * button 50 ms after any edit, and the Next action on the confirm field calls changePassword.
 * KeyboardAdjuster is attached once in onCreate, and the keyboard opens on the old password field
 * 500 ms after each resume.
 */
package com.syneren.model_mine.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.EditorInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.databinding.ActivityChangePwBinding;
import com.syneren.model_mine.ui.viewmodel.ChangePasswordViewModel;

import java.util.Objects;

import me.andy.mvvmhabit.base.BaseActivity;
import me.andy.mvvmhabit.util.KeyboardAdjuster;

@Route(path = "/model_mine/ChangePasswordActivity")
public class ChangePasswordActivity extends BaseActivity<ActivityChangePwBinding, ChangePasswordViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_pw;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached after super.onCreate, so it runs once per creation of the activity, unlike the
        // keyboard display in onResume.
        KeyboardAdjuster.assistActivity(this);
    }

    @Override
    public void initData() {
        binding.oldPasswordEditText.addTextChangedListener(new PasswordInputWatcher());
        binding.newPasswordEditText.addTextChangedListener(new PasswordInputWatcher());
        binding.confirmPasswordEditText.addTextChangedListener(new PasswordInputWatcher());
        // Only the old password EditText is given to the view model; the new and confirm fields
        // are reached only through binding.
        viewModel.passwordEditText.set(binding.oldPasswordEditText);
        binding.oldPasswordEyeIcon.setOnClickListener(v -> {
            // The icon id doubles as the visibility state. close_pw_icon means the text is masked,
            // so a click switches to open_pw_icon and shows the text; any other value switches
            // back to masked. requireNonNull throws if the icon observable is null.
            if (R.mipmap.close_pw_icon == Objects.requireNonNull(viewModel.oldPasswordIcon.get())) {
                viewModel.oldPasswordIcon.set(R.mipmap.open_pw_icon);
                binding.oldPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            } else {
                viewModel.oldPasswordIcon.set(R.mipmap.close_pw_icon);
                binding.oldPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // The cursor is placed using the length of viewModel.oldPassword, not the EditText's
            // own text. The two must match, or the position can fall outside the text, and a null
            // oldPassword throws here.
            binding.oldPasswordEditText.setSelection(viewModel.oldPassword.get().length());
        });
        binding.newPasswordEyeIcon.setOnClickListener(v -> {
            if (R.mipmap.close_pw_icon == Objects.requireNonNull(viewModel.newPasswordIcon.get())) {
                viewModel.newPasswordIcon.set(R.mipmap.open_pw_icon);
                binding.newPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            } else {
                viewModel.newPasswordIcon.set(R.mipmap.close_pw_icon);
                binding.newPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Same rule as the old field: the length comes from viewModel.newPassword.
            binding.newPasswordEditText.setSelection(viewModel.newPassword.get().length());
        });
        binding.confirmPasswordEyeIcon.setOnClickListener(v -> {
            if (R.mipmap.close_pw_icon == Objects.requireNonNull(viewModel.confirmPasswordIcon.get())) {
                viewModel.confirmPasswordIcon.set(R.mipmap.open_pw_icon);
                binding.confirmPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            } else {
                viewModel.confirmPasswordIcon.set(R.mipmap.close_pw_icon);
                binding.confirmPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Same rule again: the length comes from viewModel.confirmPassword.
            binding.confirmPasswordEditText.setSelection(viewModel.confirmPassword.get().length());
        });

        binding.confirmPasswordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // Only the confirm field submits. Returning false below still lets the default
                // Next handling run.
                viewModel.changePassword();
            }
            return false;
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This repeats 500 ms after every resume, so the keyboard reopens on the old password
        // field whenever the screen returns.
        new Handler().postDelayed(() -> KeyboardUtils.showSoftInput(binding.oldPasswordEditText), 500);
    }


    private class PasswordInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            new Handler().postDelayed(() -> {
                // The button is grey only when all three fields are empty. Any single non-empty
                // field turns it blue, for example old password "a" with the other two empty. This
                // is looser than the phone form, which needs both of its fields filled.
                if (Objects.requireNonNull(viewModel.oldPassword.get()).isEmpty() && Objects.requireNonNull(viewModel.newPassword.get()).isEmpty() && Objects.requireNonNull(viewModel.confirmPassword.get()).isEmpty()) {
                    viewModel.confirmButtonColor.set(R.color.color_C9C9C9);
                    // confirmButtonDisabledColor is set to the same value in both branches; only
                    // confirmButtonColor changes.
                    viewModel.confirmButtonDisabledColor.set(R.color.picture_color_4d);
                } else {
                    viewModel.confirmButtonColor.set(R.color.color_0A82E6);
                    viewModel.confirmButtonDisabledColor.set(R.color.picture_color_4d);
                }
            }, 50);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
