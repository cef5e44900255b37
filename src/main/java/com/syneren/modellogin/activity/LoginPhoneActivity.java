/*
 * Shows a phone-and-verification-code login form backed by LoginPhoneViewModel, whose phone and
 * authCode fields the text watchers read. While the screen is resumed it listens on RxBus. A
 * GetLoginTicketEntity event passes its ticket to viewModel.sendAuthCode, and a MessageHolder
 * event copies its message into viewModel.errorTip. The keyboard's next action on the code field
 * calls viewModel.login, and every edit in either field recolours the login button.
 */
package com.syneren.modellogin.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;

import io.reactivex.disposables.Disposable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.syneren.librarybase.net.entity.login.GetLoginTicketEntity;
import com.syneren.librarybase.view.MyTitleView;
import com.syneren.model_user_info.MessageHolder;
import com.syneren.modellogin.BR;
import com.syneren.modellogin.R;
import com.syneren.modellogin.databinding.ActivityLoginPhoneBinding;
import com.syneren.modellogin.viewmodel.LoginPhoneViewModel;

import java.util.Objects;

import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.base.BaseActivity;

/**
 * Phone-plus-code login screen. Both subscriptions are rebuilt on every resume, and the same
 * objects are handed to RxSubscriptions.remove on pause, so each resume/pause cycle works on its own pair.
 */
public class LoginPhoneActivity extends BaseActivity<ActivityLoginPhoneBinding, LoginPhoneViewModel> {
    /**
     * Assigned in onResume and read in onPause; because the lifecycle always runs onResume before
     * onPause, both fields hold a subscription when they are removed.
     */
    private Disposable ticketSubscription, userInfoSubscription;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_phone;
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
        viewModel.phoneInput.set(binding.phoneEditText);
        binding.phoneEditText.addTextChangedListener(new PhoneInputWatcher());
        binding.codeEditText.addTextChangedListener(new PhoneInputWatcher());
        // Only IME_ACTION_NEXT starts a login; returning false leaves the action unconsumed, so
        // the keyboard's default handling still runs.
        binding.codeEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                viewModel.login();
            }
            return false;
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause undoes what resume set up: the keyboard shown on the phone field and the two bus
        // subscriptions.
        KeyboardUtils.hideSoftInput(binding.phoneEditText);
        RxSubscriptions.remove(ticketSubscription);
        RxSubscriptions.remove(userInfoSubscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume creates fresh subscriptions and overwrites the fields; the previous pair was
        // already passed to remove in the preceding onPause.
        ticketSubscription = me.andy.mvvmhabit.bus.RxBus.getDefault()
                .toObservable(GetLoginTicketEntity.class)
                .subscribe(getLoginTicketEntity -> {
                    viewModel.sendAuthCode(getLoginTicketEntity.getContent().getTicket());
                });
        userInfoSubscription = me.andy.mvvmhabit.bus.RxBus.getDefault()
                .toObservable(MessageHolder.class)
                .subscribe(messageHolder -> {
                    viewModel.errorTip.set(messageHolder.getMessage());
                });
        // Runs 300 ms after resume, moving the cursor to the end of the phone text and opening the
        // keyboard; phone must hold a non-null string or length() throws.
        new Handler().postDelayed(() -> {
            binding.phoneEditText.setSelection(viewModel.phone.get().length());
            KeyboardUtils.showSoftInput(binding.phoneEditText);
        }, 300);
        RxSubscriptions.add(ticketSubscription);
        RxSubscriptions.add(userInfoSubscription);
    }

    private class PhoneInputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The check reads phone and authCode from the view model instead of s, so one watcher
            // class serves both fields. requireNonNull throws if either holds null. Example: phone
            // "5" with an empty code gives color_C9C9C9; typing "1" into the code makes both
            // non-empty and gives color_0A82E6. sendCodeTextColor gets the same value in both
            // branches.
            new Handler().postDelayed(() -> {
                if (!Objects.requireNonNull(viewModel.phone.get()).isEmpty() && !Objects.requireNonNull(viewModel.authCode.get()).isEmpty()) {
                    viewModel.loginButtonColor.set(R.color.color_0A82E6);
                    viewModel.sendCodeTextColor.set(R.color.picture_color_4d);
                } else {
                    viewModel.loginButtonColor.set(R.color.color_C9C9C9);
                    viewModel.sendCodeTextColor.set(R.color.picture_color_4d);
                }
            }, 50);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
