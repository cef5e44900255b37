/*
 * Runs the main login screen, which offers account/password login and QQ or WeChat login. It wires
 * the input views, the password visibility toggle and a shared color check into the
 * LoginViewModel. While the screen is resumed, three RxBus subscriptions forward events into the
 * view model: a login ticket starts account login, a MessageHolder sets the error text, and a
 * third-party login result fills the view model and starts third-party login. These subscriptions
 * are rebuilt on every resume and removed on pause. Each resume also either shows a re-login popup
 * once or opens the keyboard.
 */
package com.syneren.modellogin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import io.reactivex.disposables.Disposable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.syneren.librarybase.net.entity.login.GetLoginTicketEntity;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.librarybase.util.ShareManager;
import com.syneren.model_user_info.MessageHolder;
import com.syneren.modellogin.BR;
import com.syneren.modellogin.LoginType;
import com.syneren.modellogin.R;
import com.syneren.modellogin.databinding.ActivityLoginMainBinding;
import com.syneren.modellogin.popupwindow.ReLoginPopupwindow;
import com.syneren.modellogin.viewmodel.LoginViewModel;

import java.util.Objects;

import me.andy.mvvmhabit.bus.RxSubscriptions;
import me.andy.mvvmhabit.base.BaseActivity;

/**
 * 登录主页面
 */
@Route(path = "/login/MainActivity")
public class LoginMainActivity extends BaseActivity<ActivityLoginMainBinding, LoginViewModel> {

    /**
     * These three handles are rebuilt on every resume and handed to RxSubscriptions.remove on pause. Only the set
     * from the latest resume is held.
     */
    private Disposable ticketSubscription;
    private Disposable userInfoSubscription;
    private Disposable loginResultSubscription;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // The view model keeps a reference to this activity as appContext, so it stays tied to
        // this instance.
        viewModel.appContext = this;
        viewModel.inputView.set(binding.accountInput);
        binding.accountInput.addTextChangedListener(new LoginMainTextWatcher());
        binding.passwordInput.addTextChangedListener(new LoginMainTextWatcher());
        binding.passwordToggle.setOnClickListener(view -> {
            // The current eye icon is the only record of whether the password is visible, so the
            // toggle reads it to decide which way to switch.
            if (R.mipmap.close_pw_icon == Objects.requireNonNull(viewModel.eyeIcon.get())) { //当前为隐藏密码状态
                viewModel.eyeIcon.set(R.mipmap.open_pw_icon);
                binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else { //当前为显示密码状态
                binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                viewModel.eyeIcon.set(R.mipmap.close_pw_icon);
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the password text.
            binding.passwordInput.setSelection(binding.passwordInput.getText().toString().length());
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to UMShareAPI, so the UMeng social SDK can complete the
        // QQ/WeChat authorization that was started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
       super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // These remove the handles created by the latest onResume, so no events reach the view
        // model while the screen is paused.
        RxSubscriptions.remove(ticketSubscription);
        RxSubscriptions.remove(userInfoSubscription);
        RxSubscriptions.remove(loginResultSubscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "reLogin" flag is cleared before the popup is shown, so a later resume opens the
        // keyboard instead of showing the popup again.
        if (SPUtils.getInstance().getBoolean("reLogin")) { //需要重新登录时弹出重新登录窗口
            SPUtils.getInstance().put("reLogin", false);
            new Handler().postDelayed(() -> new ReLoginPopupwindow(this).showPopupWindow(), 1000);
        } else { //否则显示键盘
            // The keyboard opens on the account field after 500 ms, with the cursor at the end of
            // any existing text.
            new Handler().postDelayed(() -> {
                KeyboardUtils.showSoftInput(binding.accountInput);
                binding.accountInput.setSelection(binding.accountInput.getText().length());
            }, 500);
        }
        //获取ticket的订阅
        ticketSubscription = me.andy.mvvmhabit.bus.RxBus.getDefault()
                .toObservable(GetLoginTicketEntity.class)
                .subscribe(ticketEntity -> viewModel.loginByAccount(ticketEntity.getContent().getTicket()));
        //获取用户信息返回的错误信息
        userInfoSubscription = me.andy.mvvmhabit.bus.RxBus.getDefault()
                .toObservable(MessageHolder.class)
                .subscribe(holder -> viewModel.errorText.set(holder.getMessage()));
        //获取第三方登录信息的订阅
        loginResultSubscription = me.andy.mvvmhabit.bus.RxBus.getDefault()
                .toObservable(ShareManager.ShareLoginBean.class)
                .subscribe(shareResult -> {
                    // Only the code "200" counts as success. It turns on thirdLoginMode, copies
                    // the token, openid, union id, name and icon into the view model, and also
                    // saves the name and icon to SPUtils.
                    if ("200".equals(shareResult.getCode())) {
                        viewModel.thirdLoginMode.set(true);
                        viewModel.accessToken.set(shareResult.getAccessToken());
                        viewModel.thirdOpenId.set(shareResult.getOpenid());
                        viewModel.accountNumber.set(shareResult.getUnionId());
                        viewModel.nickName.set(shareResult.getName());
                        viewModel.headIcon.set(shareResult.getIconUrl());
                        SPUtils.getInstance().put("userImageUrl", shareResult.getIconUrl());
                        SPUtils.getInstance().put("userName", shareResult.getName());
                        // Any media other than QQ is treated as WeChat. "from" stores a display
                        // label, while accountType stores the identifier ("QQ" or "WE_CHAT") that
                        // is passed to loginWithWay.
                        if (shareResult.getMedia() == SHARE_MEDIA.QQ) { //QQ登录
                            SPUtils.getInstance().put("from", "QQ");
                            viewModel.accountType.set("QQ");
                        } else { //微信登录
                            SPUtils.getInstance().put("from", "微信");
                            viewModel.accountType.set("WE_CHAT");
                        }
                        viewModel.loginWithWay(viewModel.accountType.get(), LoginType.THIRD_LOGIN);
                    } else { //第三方登录失败
                        // This failure branch uses the same QQ-or-otherwise split as the success
                        // branch to choose which tips popup to show.
                        if (SHARE_MEDIA.QQ.equals(shareResult.getMedia())) { //QQ登录
                            new TipsPopup(this, "QQ登录失败", R.mipmap.tips_icon).showPopupWindow();
                        } else { //微信登录
                            new TipsPopup(this, "微信登录失败", R.mipmap.tips_icon).showPopupWindow();
                        }
                    }
                });
        // These calls pair one-to-one with the RxSubscriptions.remove calls in onPause.
        RxSubscriptions.add(ticketSubscription);
        RxSubscriptions.add(userInfoSubscription);
        RxSubscriptions.add(loginResultSubscription);
    }


    /**
     * 输入框文本改变事件的监听
     */
    private class LoginMainTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            new Handler().postDelayed(() -> {
                // The colors depend on savedUserCode and password from the view model, not on s.
                // With both non-empty, accountColor becomes color_0A82E6, otherwise color_C9C9C9.
                // passwordColor is picture_color_4d in both cases, and a null field makes
                // requireNonNull throw.
                if (!Objects.requireNonNull(viewModel.savedUserCode.get()).isEmpty()
                        && !Objects.requireNonNull(viewModel.password.get()).isEmpty()) {
                    viewModel.accountColor.set(R.color.color_0A82E6);
                    viewModel.passwordColor.set(R.color.picture_color_4d);
                } else {
                    viewModel.accountColor.set(R.color.color_C9C9C9);
                    viewModel.passwordColor.set(R.color.picture_color_4d);
                }
            }, 50);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

}
