/*
 * Runs the forgot-password screen, which has a phone input and an auth-code input. Shortly after
 * any text change, a shared check sets the view model's button colors from whether both fields are
 * filled. Pressing the IME next action on the auth-code field calls viewModel.checkAuthCode. On
 * resume the keyboard opens on the phone field with the cursor at the end of its text, and on
 * pause the keyboard is hidden.
 */
package com.syneren.modellogin.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.KeyboardUtils;
import com.syneren.librarybase.view.MyTitleView;
import com.syneren.modellogin.BR;
import com.syneren.modellogin.R;
import com.syneren.modellogin.databinding.ActivtiyForgetPasswordBinding;
import com.syneren.modellogin.viewmodel.LoginForgetPasswordViewModel;

import java.util.Objects;

import me.andy.mvvmhabit.base.BaseActivity;

/**
 * 忘记密码
 */
public class LoginForgetPasswordActivity extends BaseActivity<ActivtiyForgetPasswordBinding, LoginForgetPasswordViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activtiy_forget_password;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        ((MyTitleView) binding.titleBar).setLeftImage(R.mipmap.return_icon);
        ((MyTitleView) binding.titleBar).setLeftListener(view -> finish());
        binding.authCodeInput.addTextChangedListener(new LoginForgetPasswordTextWatcher());
        // Each input gets a separate watcher, but both apply the same rule, so either field's
        // edits update the colors.
        binding.phoneInput.addTextChangedListener(new LoginForgetPasswordTextWatcher());
        binding.authCodeInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                viewModel.checkAuthCode();
            }
            // Returning false does not consume the event, so the IME's normal next-action behavior
            // follows the auth-code check.
            return false;
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(binding.phoneInput);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After 300 ms, the cursor is placed at the end of viewModel.phone's text. That field must
        // not be null by then, or length() fails.
        new Handler().postDelayed(() -> {
            binding.phoneInput.setSelection(viewModel.phone.get().length());
            KeyboardUtils.showSoftInput(binding.phoneInput);

        }, 300);
    }

    /**
     * 输入框文本改变事件的监听
     */
    private class LoginForgetPasswordTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //控制按钮颜色
            new Handler().postDelayed(() -> {
                // Only when both the phone and the auth code are non-empty does authCodeColor
                // become color_0A82E6. A lone phone "1" leaves it at color_C9C9C9, and
                // disabledColor is set to picture_color_4d either way.
                if (!Objects.requireNonNull(viewModel.phone.get()).isEmpty()
                        && !Objects.requireNonNull(viewModel.authCode.get()).isEmpty()) {
                    viewModel.authCodeColor.set(R.color.color_0A82E6);
                    viewModel.disabledColor.set(R.color.picture_color_4d);
                } else {
                    viewModel.authCodeColor.set(R.color.color_C9C9C9);
                    viewModel.disabledColor.set(R.color.picture_color_4d);
                }
            }, 50);

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
