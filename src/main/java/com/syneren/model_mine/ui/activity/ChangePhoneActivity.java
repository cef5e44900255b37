/*
 * Collects the user's password on the phone-change screen. A watcher recolours the submit button
 * 50 ms after each edit, based on whether viewModel.password is empty, and the eye icon switches
 * masking on and off. The keyboard's Next action calls verifyPassword. The password EditText is
 * handed to the view model, and each resume shows the keyboard on it 500 ms later with the cursor
 * at the end.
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
import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.databinding.ActivityChangePhoneBinding;
import com.syneren.model_mine.ui.viewmodel.ChangePhoneViewModel;

import java.util.Objects;

import me.andy.mvvmhabit.base.BaseActivity;

@Route(path = "/model_mine/ChangePhoneActivity")
public class ChangePhoneActivity extends BaseActivity<ActivityChangePhoneBinding, ChangePhoneViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        ((NormalTitleVIew)binding.titleView).setTitle("修改手机号");
        binding.passwordEditText.addTextChangedListener(new ChangePhoneInputWatcher());
        // The view model receives the EditText widget itself, not just its text.
        viewModel.passwordEditText.set(binding.passwordEditText);
        binding.eyeIcon.setOnClickListener(v -> {
            // close_pw_icon marks the masked state, so a click from it shows the text and swaps to
            // open_pw_icon. Any other id switches back to masked.
            if (R.mipmap.close_pw_icon == Objects.requireNonNull(viewModel.eyeIcon.get())) {
                viewModel.eyeIcon.set(R.mipmap.open_pw_icon);
                binding.passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                // The transformation is set before the icon here, the reverse of the branch above;
                // the end state is the same either way.
                binding.passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                viewModel.eyeIcon.set(R.mipmap.close_pw_icon);
            }
            // The cursor position comes from the length of viewModel.password, which must match
            // the field's text, and a null value throws here.
            binding.passwordEditText.setSelection(viewModel.password.get().length());
        });

        binding.passwordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // Returning false below leaves the action unconsumed, so the default Next handling
                // still runs after verifyPassword.
                viewModel.verifyPassword();
            }
            return false;
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        new Handler().postDelayed(() -> {
            KeyboardUtils.showSoftInput(binding.passwordEditText);
            // Here the cursor uses the EditText's own text length, unlike the eye-icon click,
            // which uses viewModel.password.
            binding.passwordEditText.setSelection(binding.passwordEditText.getText().length());
        }, 500);
    }

    private class ChangePhoneInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            new Handler().postDelayed(() -> {
                // An empty password gives grey; a single character, such as "1", gives blue.
                // requireNonNull throws if the observable holds null.
                if (Objects.requireNonNull(viewModel.password.get()).isEmpty()) {
                    viewModel.submitButtonColor.set(R.color.color_C9C9C9);
                    viewModel.submitDisabledColor.set(R.color.picture_color_4d);
                } else {
                    viewModel.submitButtonColor.set(R.color.color_0A82E6);
                    // submitDisabledColor is the same in both branches; only submitButtonColor changes.
                    viewModel.submitDisabledColor.set(R.color.picture_color_4d);
                }
            }, 50);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
