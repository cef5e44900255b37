/*
 * Sets the title's back button and passes the phone input to the view model. It attaches one
 * watcher to each of the phone and code inputs. Each watcher recolours phoneColor and
 * sendCodeColor a short time after every change.
 */
package com.syneren.modellogin.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import com.syneren.modellogin.BR;
import com.syneren.modellogin.R;
import com.syneren.modellogin.databinding.ActivityThirdLoginBindPhoneBinding;
import com.syneren.modellogin.viewmodel.LoginThirdBindPhoneViewModel;

import java.util.Objects;

import me.andy.mvvmhabit.base.BaseActivity;

/**
 * Binds a QQ/WeChat log-in to the account of a phone number: send a code to the phone, then log
 * in with it.
 */
public class LoginThirdBindPhoneActivity extends BaseActivity<ActivityThirdLoginBindPhoneBinding, LoginThirdBindPhoneViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_third_login_bind_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        binding.titleView.setLeftImage(R.mipmap.return_icon);
        binding.titleView.setLeftListener(v -> finish());
        viewModel.inputView.set(binding.phoneInput);
        binding.phoneInput.addTextChangedListener(new InputWatcher());
        binding.authCodeInput.addTextChangedListener(new InputWatcher());
    }

    /** The log-in button turns blue once both the phone and the code are filled in. */
    private class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 50 ms later it reads phone and authCode from the view model: both non-empty gives
            // color_0A82E6, otherwise color_C9C9C9; a null field makes requireNonNull throw.
            new Handler().postDelayed(() -> {
                if (!Objects.requireNonNull(viewModel.phone.get()).isEmpty() && !Objects.requireNonNull(viewModel.authCode.get()).isEmpty()) {
                    viewModel.phoneColor.set(R.color.color_0A82E6);
                } else {
                    viewModel.phoneColor.set(R.color.color_C9C9C9);
                }
                // sendCodeColor is set to the same value on every keystroke, whatever the inputs
                // hold.
                viewModel.sendCodeColor.set(R.color.picture_color_4d);
            }, 50);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
