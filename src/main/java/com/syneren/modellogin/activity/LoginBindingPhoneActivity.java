/*
 * Runs the phone-binding screen. The title bar's back button finishes the activity, and the phone
 * input view is handed to the view model. Both inputs share one color check that runs shortly
 * after every text change. The IME next action on the auth-code field starts the view model's
 * auth-code check. Resume puts the cursor at the end of the phone field and shows the keyboard,
 * and pause hides it again.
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
import com.syneren.modellogin.databinding.ActivityBindingPhoneBinding;
import com.syneren.modellogin.viewmodel.LoginBindingPhoneViewModel;

import java.util.Objects;

import me.andy.mvvmhabit.base.BaseActivity;

/**
 * 绑定手机号页面
 */
public class LoginBindingPhoneActivity extends BaseActivity<ActivityBindingPhoneBinding, LoginBindingPhoneViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_binding_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        ((MyTitleView) binding.titleBar).setLeftImage(R.mipmap.return_icon);
        ((MyTitleView) binding.titleBar).setLeftListener(view -> finish());
        viewModel.authCodeView.set(binding.phoneInput);
        // Each input gets its own watcher instance, and both run the same check, so editing either
        // field refreshes the colors.
        binding.authCodeInput.addTextChangedListener(new LoginBindingPhoneTextWatcher());
        binding.phoneInput.addTextChangedListener(new LoginBindingPhoneTextWatcher());
        binding.authCodeInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                viewModel.onCheckAuthCodeClick();
            }
            // Returning false leaves the action unconsumed, so the default next-action handling
            // still runs after the check.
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
        // This runs after a 300 ms delay and requires viewModel.phone to hold a non-null string,
        // since its length sets the cursor position.
        new Handler().postDelayed(() -> {
            binding.phoneInput.setSelection(viewModel.phone.get().length());
            KeyboardUtils.showSoftInput(binding.phoneInput);
        }, 300);
    }

    /**
     * 输入框文本改变事件的监听
     */
    private class LoginBindingPhoneTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //控制按钮颜色
           new Handler().postDelayed(() -> {
               // The check reads both view-model fields instead of s, so it sees both inputs. For
               // example, phone "1" with an empty auth code gives color_C9C9C9. disabledColor gets
               // the same value on both branches, and requireNonNull throws if either field is
               // null.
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
