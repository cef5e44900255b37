/*
 * Backs the main login screen: account-and-password login, navigation to phone login, new user and
 * forgotten password, QQ and WeChat login, and the login notice. Account login goes through
 * LoginHelper.login. Given a ticket, loginByAccount then either checks the password with
 * checkAccount or, when thirdLoginMode is true, asks whether the third-party identity held in the
 * accessToken to thirdOpenId fields is already bound. The login command and onPause both reset
 * thirdLoginMode to false. The last user code is kept in the userCode preference and prefilled
 * into savedUserCode.
 */
package com.syneren.modellogin.viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import io.reactivex.functions.Consumer;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.enums.ShareChannel;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.librarybase.util.ShareManager;
import com.syneren.modellogin.LoginType;
import com.syneren.modellogin.R;
import com.syneren.modellogin.activity.LoginForgetPasswordActivity;
import com.syneren.modellogin.activity.LoginNewUserActivity;
import com.syneren.modellogin.activity.LoginPhoneActivity;
import com.syneren.modellogin.viewmodel2.LoginHelper;
import com.syneren.modellogin.viewmodel2.ValidationHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.util.LogUtils;

public class LoginViewModel extends BaseViewModel {
    /**
     * Passed as the context by the QQ and WeChat login commands. Nothing in this class assigns it,
     * so it must be set before those commands run.
     */
    public Context appContext;

    /**
     * Shared with LoginHelper.login and LoginAccountObserver, and disposed entry by entry in
     * clearRequest.
     */
    private List<io.reactivex.disposables.Disposable> disposables = new ArrayList<>();

    /**
     * Read once, when the view model is created, from the userCode preference that loginByAccount
     * writes, so the last account used is filled in.
     */
    public ObservableField<String> savedUserCode = new ObservableField<>(SPUtils.getInstance().getString("userCode"));
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> errorText = new ObservableField<>("");

    public ObservableField<Integer> accountColor = new ObservableField<>(R.color.color_C9C9C9);
    public ObservableField<Integer> passwordColor = new ObservableField<>(R.color.color_C9C9C9);
    public ObservableField<Boolean> passwordHidden = new ObservableField<>(true);
    public ObservableField<Integer> eyeIcon = new ObservableField<>(R.mipmap.close_pw_icon);

    /**
     * 输入框
     */
    public ObservableField<EditText> inputView = new ObservableField<>();


    public ObservableField<String> agreementText = new ObservableField<>("请使用示例大学（示例职业大学）统一身份认证账号登录");

    public BindingCommand noticeCommand = new BindingCommand(() -> loadLoginNotice());
    public BindingCommand loginCommand = new BindingCommand(() -> {
        // Clearing the third-party flag here sends a later loginByAccount down the password
        // branch, unless something sets the flag again.
        this.thirdLoginMode.set(false);
        errorText.set("");
        KeyboardUtils.hideSoftInput(inputView.get());
        // The password check runs only when the account check returns true, and login starts only
        // when both return true.
        if (ValidationHelper.getInstance().validateNotEmpty(savedUserCode, errorText, "请输入账号")
                && ValidationHelper.getInstance().validateNotEmpty(password, errorText, "请输入密码")) {
            // The saved user code serves as the account, with LoginType.ACCOUNT as the way.
            loginWithWay(savedUserCode.get(), LoginType.ACCOUNT);
        }
    });
    public BindingCommand phoneLoginCommand = new BindingCommand(() -> {
        KeyboardUtils.hideSoftInput(inputView.get());
        startActivity(LoginPhoneActivity.class);
    });
    public BindingCommand newUserCommand = new BindingCommand(() -> {
        KeyboardUtils.hideSoftInput(inputView.get());
        startActivity(LoginNewUserActivity.class);
    });
    public BindingCommand forgetPasswordCommand = new BindingCommand(() -> {
        KeyboardUtils.hideSoftInput(inputView.get());
        startActivity(LoginForgetPasswordActivity.class);
    });
    public BindingCommand qqLoginCommand = new BindingCommand(() -> {
        ShareManager.getInstance().login(appContext, ShareChannel.QQ);
    });
    public BindingCommand wechatLoginCommand = new BindingCommand(() -> {
        ShareManager.getInstance().login(appContext, ShareChannel.WECHAT);
    });

    String loginNotesUrl = "";
    String loginNotesH5Url = "";


    /**
     * 第三方登录回来的参数
     */
    public ObservableField<String> accessToken = new ObservableField<>("");
    public ObservableField<String> accountNumber = new ObservableField<>("");
    public ObservableField<String> accountType = new ObservableField<>("");
    public ObservableField<String> nickName = new ObservableField<>("");
    public ObservableField<String> headIcon = new ObservableField<>("");
    public ObservableField<String> thirdOpenId = new ObservableField<>("");

    /**
     * 第三方登录身份标识（true:表示第三方登录 false:表示账号密码登录）
     */
    public ObservableField<Boolean> thirdLoginMode = new ObservableField<>(false);

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    private void loadLoginNotice() {
        KeyboardUtils.hideSoftInput(inputView.get());
        // The two keys are joined by a comma and used both as the path argument and inside the
        // signed URL, so both must carry the same string. Here the URL becomes
        // /ump/configSetting/get/APP_LOGIN_NOTES_URL,APP_LOGIN_NOTES_H5_URL.
        String paramType = "APP_LOGIN_NOTES_URL,APP_LOGIN_NOTES_H5_URL";
        Map params = RequestParams.getInstance().getCommonParams();
        String url = String.format("/ump/configSetting/get/%s", paramType);
        // Only the common params are signed, since no request-specific values are added to the
        // map. This call uses signParams where checkAccount uses encryptParams.
        IdeaApi.getApiService().getLoginNotice(paramType, RequestParams.getInstance().signParams(params, url))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnSubscribe((Consumer<Object>) it -> showDialog())
                .subscribe(new LoginNoticeObserver(this, this));
    }


    @Override
    public void clearRequest() {
        //清除请求
        for (int i = 0; i < disposables.size(); i++) {
            // Disposes each tracked request in list order.
            disposables.get(i).dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen drops third-party mode, so a later loginByAccount checks the password
        // unless the flag is set again.
        thirdLoginMode.set(false);
    }


    /**
     * 获取用户状态（第三方登录信息去判断）
     *
     * @param loginWay
     */
    public void checkThirdBind(String ticket) {
        // The six third-party fields are copied into the signed body as they stand. The ticket
        // goes both into the call and into the signed URL, so the two must match.
        Map params = RequestParams.getInstance().getCommonParams();
        params.put("accessToken", accessToken.get());
        params.put("accountNumber", accountNumber.get());
        params.put("accountType", accountType.get());
        params.put("nickName", nickName.get());
        params.put("headIcon", headIcon.get());
        params.put("thirdOpenId", thirdOpenId.get());
        String url = String.format("/ump/mobile/login/thirdLogin/checkBind/%s", ticket);
        // Unlike loadLoginNotice, this request shows no dialog on subscribe. The ticket is handed
        // on to LoginUserStateObserver.
        IdeaApi.getApiService().checkBind(ticket, RequestParams.getInstance().signParams(params, url))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new LoginUserStateObserver(this, this, ticket));
    }


    /**
     * 登录
     *
     * @param type
     */
    public void loginWithWay(String account, LoginType type) {
        LogUtils.log("------------->");
        KeyboardUtils.hideSoftInput(inputView.get());
        LoginHelper.login(this, account, account, type, disposables, errorText);
    }


    /**
     * 根据账号查询身份信息
     *
     * @param loginWay
     */
    public void loginByAccount(String ticket) {
        LogUtils.log(thirdLoginMode.get());
        // The default false sends the password check against the ticket. True instead checks
        // whether the third-party identity is bound.
        if (!thirdLoginMode.get()) {
            //验证账号（账号密码登录）
            Map params = RequestParams.getInstance().getCommonParams();
            // The password goes into the encrypted body, while the ticket fills both the path
            // argument and the URL given to encryptParams. For example, ticket T gives
            // /ump/mobile/login/account/checkAccount/T.
            params.put("password", password.get());
            String url = String.format("/ump/mobile/login/account/checkAccount/%s", ticket);
            IdeaApi.getApiService().checkAccount(ticket, RequestParams.getInstance().encryptParams(params, url))
                    .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer())
                    .subscribe(new LoginAccountObserver(this, disposables));
            // Written right after the request is subscribed rather than in the observer, so the
            // user code is saved whatever the reply. savedUserCode reads it back the next time
            // this view model is created.
            SPUtils.getInstance().put("userCode", savedUserCode.get());
        } else {
            //查询账号是否绑定
            checkThirdBind(ticket);
        }
    }
}
