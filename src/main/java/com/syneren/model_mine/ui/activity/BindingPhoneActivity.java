/*
 * Drives the phone-change form, which has a phone field and a verification code field. Both fields
 * share a watcher type that, shortly after each edit, sets the submit button colour from whether
 * the view model's phone and authCode are both non-empty. The code EditText is handed to the view
 * model, and the keyboard's Next action on it calls verifyAuthCode. On each resume the cursor
 * moves to the end of the code field and the soft keyboard opens.
 */
package com.syneren.model_mine.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.syneren.librarybase.view.NormalTitleVIew;
import com.syneren.model_mine.BR;
import com.syneren.model_mine.R;
import com.syneren.model_mine.databinding.ActivityChangePhoneBindingPhoneBinding;
import com.syneren.model_mine.ui.viewmodel.BindingPhoneViewModel;

import java.util.Objects;

import me.andy.mvvmhabit.base.BaseActivity;

@Route(path = "/model_mine/BindingPhoneActivity")
public class BindingPhoneActivity extends BaseActivity<ActivityChangePhoneBindingPhoneBinding, BindingPhoneViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_phone_binding_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        binding.codeEditText.addTextChangedListener(new PhoneInputWatcher());
        binding.phoneEditText.addTextChangedListener(new PhoneInputWatcher());
        ((NormalTitleVIew)binding.titleView).setTitle("修改手机号");
        // The view model receives the EditText widget itself, not just its text.
        viewModel.codeEditText.set(binding.codeEditText);
        binding.codeEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                viewModel.verifyAuthCode();
            }
            // Returning false leaves the IME action unconsumed, so the default handling for Next
            // still runs after verifyAuthCode.
            return false;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs 300 ms later on a Handler created on the main thread. Because it runs on every
        // resume, the cursor and keyboard are reset each time the screen comes back.
        new Handler().postDelayed(() -> {
            binding.codeEditText.setSelection(binding.codeEditText.length());
            KeyboardUtils.showSoftInput(binding.codeEditText);
        }, 300);
    }

    private class PhoneInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The check runs 50 ms after the edit and reads the view model fields rather than s,
            // so it judges both fields whichever one changed.
            new Handler().postDelayed(() -> {
                // requireNonNull throws if either observable holds null. The button turns blue
                // only when both fields have text; for example, a typed phone with an empty code
                // stays grey.
                if (!Objects.requireNonNull(viewModel.phone.get()).isEmpty() && !Objects.requireNonNull(viewModel.authCode.get()).isEmpty()) {
                    viewModel.submitButtonColor.set(R.color.color_0A82E6);
                    viewModel.disabledColor.set(R.color.picture_color_4d);
                } else {
                    viewModel.submitButtonColor.set(R.color.color_C9C9C9);
                    // Only submitButtonColor differs between the branches; disabledColor gets the same
                    // value either way.
                    viewModel.disabledColor.set(R.color.picture_color_4d);
                }
            }, 50);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
