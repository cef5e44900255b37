/*
 * Shows a form for binding a third-party sign-in to an account and password, filling its labels
 * from SPUtils values stored under "userImageUrl", "userName" and "from". Edits to either field
 * recolour the inputs depending on whether account and password are both non-empty. The eye toggle
 * switches the password field between masked and plain text.
 */
package com.syneren.modellogin.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.blankj.utilcode.util.SPUtils;
import com.syneren.modellogin.BR;
import com.syneren.modellogin.R;
import com.syneren.modellogin.databinding.ActivityThirdLoginBindBinding;
import com.syneren.modellogin.viewmodel.LoginThirdBindViewModel;

import java.util.Objects;

import me.andy.mvvmhabit.base.BaseActivity;

public class LoginThirdBindActivity extends BaseActivity<ActivityThirdLoginBindBinding, LoginThirdBindViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_third_login_bind;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        binding.titleView.setTitle("账号绑定");
        // hint receives the stored image URL, while hintColor receives the greeting built from the
        // stored userName.
        viewModel.hint.set(SPUtils.getInstance().getString("userImageUrl"));
        viewModel.hintColor.set("hi，"+SPUtils.getInstance().getString("userName") + " 欢迎登录！");
        viewModel.tip.set("绑定完成后可以" + SPUtils.getInstance().getString("from") + "账号一键登录哦！");
        // The view model receives the account EditText itself.
        viewModel.inputView.set(binding.accountEditText);
        binding.accountEditText.addTextChangedListener(new ThirdBindInputWatcher());
        binding.passwordEditText.addTextChangedListener(new ThirdBindInputWatcher());
        binding.passwordToggle.setOnClickListener(v -> {
            // eyeIcon records the visibility state. close_pw_icon means masked, so a click reveals
            // the text; any other value masks it. requireNonNull throws if eyeIcon holds null.
            if (R.mipmap.close_pw_icon == Objects.requireNonNull(viewModel.eyeIcon.get())) {
                viewModel.eyeIcon.set(R.mipmap.open_pw_icon);
                binding.passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                viewModel.eyeIcon.set(R.mipmap.close_pw_icon);
            }
            // Puts the cursor at the end of the password, which must be non-null.
            binding.passwordEditText.setSelection(viewModel.password.get().length());
        });
    }

    private class ThirdBindInputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads account and password from the view model, so one watcher class serves both
            // fields. Example: account "u" and an empty password gives color_C9C9C9; adding "p"
            // gives color_0A82E6.
            new Handler().postDelayed(() -> {
                if (!Objects.requireNonNull(viewModel.account.get()).isEmpty() && !Objects.requireNonNull(viewModel.password.get()).isEmpty()) {
                    viewModel.passwordColor.set(R.color.color_0A82E6);
                    viewModel.accountColor.set(R.color.picture_color_4d);
                } else {
                    viewModel.passwordColor.set(R.color.color_C9C9C9);
                    viewModel.accountColor.set(R.color.picture_color_4d);
                }
            }, 50);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
