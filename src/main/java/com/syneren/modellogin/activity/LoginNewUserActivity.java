/*
 * Runs the new-user screen, which asks for an account and an identity number of a chosen type.
 * initData loads the identity number types and subscribes, for the activity's whole life, to
 * Integer events on RxBus that select a type by index. Each resume subscribes to login tickets,
 * which are passed to viewModel.checkUserInfo, and each pause drops that subscription. Text
 * changes in either input refresh the button colors, and the IME next action on the identity field
 * calls submitLogin.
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
import com.syneren.modellogin.BR;
import com.syneren.modellogin.R;
import com.syneren.modellogin.databinding.ActivityLoginNewUserBinding;
import com.syneren.modellogin.viewmodel.LoginNewUserViewModel;

import java.util.Objects;

import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.base.BaseActivity;

/**
 * 新用户
 */
public class LoginNewUserActivity extends BaseActivity<ActivityLoginNewUserBinding, LoginNewUserViewModel> {

    /**
     * This is recreated on every onResume and removed in onPause.
     */
    private Disposable ticketSubscription;

    /**
     * This is created once in initData and removed only in onDestroy, so type selection keeps
     * working while the screen is paused.
     */
    private Disposable indexSubscription;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_new_user;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        viewModel.inputView.set(binding.accountInput);
        binding.identityNumberInput.addTextChangedListener(new LoginNewUserTextWatcher());
        binding.accountInput.addTextChangedListener(new LoginNewUserTextWatcher());
        viewModel.loadIdentityNumberTypes();
        // Any Integer posted on the default RxBus is taken as an index into contentBeans. The list
        // must already be loaded, and the index must be valid for it, before the code and hint are
        // read from that entry.
        indexSubscription = me.andy.mvvmhabit.bus.RxBus.getDefault()
                .toObservable(Integer.class)
                .subscribe(index -> {
                    viewModel.selectedIndex.set(index);
                    viewModel.identityNumberType.set(viewModel.contentBeans.get().get(index).getCode());
                    viewModel.identityNumberHint.set(viewModel.contentBeans.get().get(index).getMessage());
                });
        // The IME's default next-action handling still happens, because the listener below returns
        // false after calling submitLogin.
        RxSubscriptions.add(indexSubscription);
        ((MyTitleView) binding.titleBar).setLeftImage(R.mipmap.return_icon);
        ((MyTitleView) binding.titleBar).setLeftListener(view -> finish());
        binding.identityNumberInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                viewModel.submitLogin();
            }
            return false;
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Because ticketSubscription is removed here, a login ticket posted while paused is not
        // passed to checkUserInfo.
        KeyboardUtils.hideSoftInput(binding.accountInput);
        // This balances the RxSubscriptions.add call in onResume, which creates a new ticketSubscription each
        // time.
        RxSubscriptions.remove(ticketSubscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(indexSubscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取ticket的订阅
        ticketSubscription = me.andy.mvvmhabit.bus.RxBus.getDefault()
                .toObservable(GetLoginTicketEntity.class)
                .subscribe(tObservable -> viewModel.checkUserInfo(tObservable.getContent().getTicket()));
        RxSubscriptions.add(ticketSubscription);
        // After 300 ms, the cursor goes to the end of viewModel.accountNumber, which must be
        // non-null, and the keyboard opens on the account field.
        new Handler().postDelayed(() -> {
            binding.accountInput.setSelection(viewModel.accountNumber.get().length());
            KeyboardUtils.showSoftInput(binding.accountInput);
        }, 300);
    }

    /**
     * 输入框文本改变事件的监听
     */
    private class LoginNewUserTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //控制按钮颜色
            new Handler().postDelayed(() -> {
                // The check needs both accountNumber and identityNumber to be non-empty before
                // identityTypeColor becomes color_0A82E6; for example, an account "a" with an
                // empty identity number gives color_C9C9C9. loginButtonColor is picture_color_4d
                // on both paths.
                if (!Objects.requireNonNull(viewModel.accountNumber.get()).isEmpty()
                        && !Objects.requireNonNull(viewModel.identityNumber.get()).isEmpty()) {
                    viewModel.identityTypeColor.set(R.color.color_0A82E6);
                    viewModel.loginButtonColor.set(R.color.picture_color_4d);
                } else {
                    viewModel.identityTypeColor.set(R.color.color_C9C9C9);
                    viewModel.loginButtonColor.set(R.color.picture_color_4d);
                }
            }, 50);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
