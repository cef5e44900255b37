/*
 * Backs the screen that binds a third-party login to an existing account. The login command checks
 * the account and then the password, and only then requests a log-in ticket, whose reply goes to
 * ThirdBindTicketObserver. checkAccount sends the password with a given ticket to
 * ThirdBindAccountObserver. Both requests share the disposables list that clearRequest walks, and
 * both show the loading dialog on subscribe. Two more commands open the bind-phone and new-user
 * screens.
 */
package com.syneren.modellogin.viewmodel;

import android.app.Application;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import io.reactivex.functions.Consumer;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.modellogin.R;
import com.syneren.modellogin.activity.LoginThirdBindNewUserActivity;
import com.syneren.modellogin.activity.LoginThirdBindPhoneActivity;
import com.syneren.modellogin.viewmodel2.ValidationHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;

public class LoginThirdBindViewModel extends BaseViewModel {

    /**
     * 账号输入框颜色
     */
    public ObservableField<Integer> accountColor = new ObservableField<>(R.color.color_C9C9C9);

    /**
     * 密码输入框提示（true:密码 false:明码）
     */
    public ObservableField<Boolean> passwordHidden = new ObservableField<>(true);

    /**
     * 密码输入框颜色
     */
    public ObservableField<Integer> passwordColor = new ObservableField<>(R.color.color_C9C9C9);

    /**
     * 密码输入框图标
     */
    public ObservableField<Integer> eyeIcon = new ObservableField<>(R.mipmap.close_pw_icon);

    /**
     * 账号
     */
    public ObservableField<String> account = new ObservableField<>("");
    /**
     * 密码
     */
    public ObservableField<String> password = new ObservableField<>("");

    /**
     * 底部提示文本
     */
    public ObservableField<String> hint = new ObservableField<>("");
    /**
     * 底部提示文本颜色
     */
    public ObservableField<String> hintColor = new ObservableField<>("");
    /**
     * 底部提示文本
     */
    public ObservableField<String> tip = new ObservableField<>("");
    /**
     * 错误提示
     */
    public ObservableField<String> errorText = new ObservableField<>("");

    /**
     * The login command passes this view to hideSoftInput. It is not assigned in this class, so
     * the screen must set it.
     */
    public ObservableField<EditText> inputView = new ObservableField<>();

    /**
     * Handed to both observers and disposed entry by entry in clearRequest.
     */
    private List<io.reactivex.disposables.Disposable> disposables = new ArrayList<>();

    public BindingCommand loginCommand = new BindingCommand(() -> {
        // Cleared first so that a message from an earlier attempt does not stay on screen once the
        // checks pass.
        errorText.set("");
        KeyboardUtils.hideSoftInput(inputView.get());
        // Because of &&, the password check runs only when the account check returns true. The
        // ticket is requested only when both return true.
        if (ValidationHelper.getInstance().validateNotEmpty(account, errorText, "请输入账号")
                && ValidationHelper.getInstance().validateNotEmpty(password, errorText, "请输入密码")) {
            requestLoginTicket();
        }
    });
    public BindingCommand bindPhoneCommand = new BindingCommand(() -> {
        startActivity(LoginThirdBindPhoneActivity.class);
    });
    public BindingCommand newUserCommand = new BindingCommand(() -> {
        startActivity(LoginThirdBindNewUserActivity.class);
    });

    public LoginThirdBindViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestLoginTicket() {
        // The account is stored under operatorId before the request is sent, so it is kept
        // whatever the reply turns out to be.
        SPUtils.getInstance().put("operatorId", account.get());
        Map params = RequestParams.getInstance().getCommonParams();
        params.put("equipmentId", DeviceUtils.getAndroidID());
        params.put("equipmentName", DeviceUtils.getModel());
        params.put("accountNumber", account.get());
        params.put("appCode", "mobilePlatformApplicationCode");
        params.put("equipmentVersion", DeviceUtils.getSDKVersionCode());
        params.put("loginWay", "ACCOUNT");
        // Read from the "ticket" preference, the same key SendAuthCodeObserver writes after a
        // forgotten-password code is sent.
        params.put("ticket", SPUtils.getInstance().getString("ticket"));
        // The map is encrypted together with the endpoint path before the call. The loading dialog
        // opens on subscribe, and this class has no dismissDialog call of its own.
        IdeaApi.getApiService().getLoginTicket(RequestParams.getInstance().encryptParams(params, "/ump/common/login/getLoginTicket"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnSubscribe((Consumer<Object>) it -> showDialog())
                .subscribe(new ThirdBindTicketObserver(this, disposables, this));
    }

    @Override
    public void clearRequest() {
        /**
         * 清除请求
         */
        for (int i = 0; i < disposables.size(); i++) {
            // Disposes each tracked request in list order.
            disposables.get(i).dispose();
        }
    }

    /**
     * 验证账号（第三方登录绑定账号登录）
     *
     * @param loginWay
     */
    public void checkAccount(String ticket) {
        // Only the password goes in the body. ticket is passed to checkAccount and is also put
        // into the URL given to encryptParams, so the two must stay the same.
        Map params = RequestParams.getInstance().getCommonParams();
        params.put("password", password.get());
        String url = String.format("/ump/mobile/login/account/checkAccount/%s", ticket);
        IdeaApi.getApiService().checkAccount(ticket, RequestParams.getInstance().encryptParams(params, url))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnSubscribe((Consumer<Object>) it -> showDialog())
                .subscribe(new ThirdBindAccountObserver(this, disposables, this));
    }
}
