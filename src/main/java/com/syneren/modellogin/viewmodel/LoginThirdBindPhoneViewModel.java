/*
 * Backs the screen that binds a third-party login to a phone number. loginCommand checks the label
 * and the phone, then calls bindPhone, which stores the phone as operatorId and requests a login
 * ticket with loginWay MOBILE. sendCodeCommand runs login(), which requires a phone and a code and
 * submits the code against authToken. sendAuthCode signs the common parameters for a ticket and
 * reports to ThirdBindPhoneBindObserver. Most observers receive this view model rather than a
 * disposables list.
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
import com.syneren.librarybase.util.SignUtil;
import com.syneren.modellogin.R;
import com.syneren.modellogin.viewmodel2.ValidationHelper;

import java.util.Map;
import java.util.TreeMap;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;

public class LoginThirdBindPhoneViewModel extends BaseViewModel {
    //username
    public ObservableField<String> userName;
    //pwd
    public ObservableField<String> password;
    //nickname
    public ObservableField<String> nickname;
    public ObservableField<String> phone;
    public ObservableField<String> authCode;
    public ObservableField<String> errorTip;
    /**
     * Gate for loginCommand, which proceeds only while isSendCodeText accepts this text;
     * clearRequest restores the initial label.
     */
    public ObservableField<String> sendCodeText;
    public ObservableField<Integer> phoneColor;
    public ObservableField<Boolean> submitEnabled;
    public ObservableField<Integer> sendCodeColor;
    public ObservableField<Integer> submitColor;


    public ObservableField<EditText> inputView;
    public BindingCommand sendCodeCommand;
    public BindingCommand loginCommand;

    public LoginThirdBindPhoneViewModel(@NonNull Application application) {
        super(application);
        userName = new ObservableField<>("");
        password = new ObservableField<>("");
        nickname = new ObservableField<>("");
        phone = new ObservableField<>("");
        authCode = new ObservableField<>("");
        errorTip = new ObservableField<>("");
        sendCodeText = new ObservableField<>("发送验证码");
        phoneColor = new ObservableField<>(R.color.color_C9C9C9);
        submitEnabled = new ObservableField<>(true);
        sendCodeColor = new ObservableField<>(R.color.color_C9C9C9);
        // Starts blue, and clearRequest sets it back to blue.
        submitColor = new ObservableField<>(R.color.color_0A82E6);
        inputView = new ObservableField<>();
        // This command runs login(), the code check, rather than requesting a code.
        sendCodeCommand = new BindingCommand<>(() -> {
            login();
        });

        loginCommand = new BindingCommand<>(() -> {
            // Because of &&, the phone is validated only after the label check passes, and
            // bindPhone runs only when both pass.
            errorTip.set("");
            //如果是发送验证码
            if (ValidationHelper.getInstance().isSendCodeText(sendCodeText) &&
                    //如果手机号通过校验，开始绑定
                    ValidationHelper.getInstance().validatePhone(phone, errorTip)) {
                bindPhone();
            }
        });
    }

    /**
     * 绑定手机
     */
    private void bindPhone() {
        // Written before the request, so operatorId holds the phone even if the ticket request
        // fails.
        SPUtils.getInstance().put("operatorId", phone.get());
        Map<String, Object> map = RequestParams.getInstance().getCommonParams();
        map.put("equipmentId", DeviceUtils.getAndroidID());
        map.put("equipmentName", DeviceUtils.getModel());
        // The phone doubles as the account number; apart from loginWay, this map carries the same
        // keys as the new-user binding request.
        map.put("accountNumber", phone.get());
        map.put("appCode", "mobilePlatformApplicationCode");
        map.put("equipmentVersion", DeviceUtils.getSDKVersionCode());
        map.put("loginWay", "MOBILE");
        map.put("ticket", SPUtils.getInstance().getString("ticket"));
        // The stored ticket travels inside the encrypted map, and the path passed to encryptParams
        // is fixed.
        IdeaApi.getApiService().getLoginTicket(RequestParams.getInstance().encryptParams(map, "/ump/common/login/getLoginTicket"))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnSubscribe((Consumer<Object>) o -> showDialog())
                .subscribe(new ThirdBindPhoneTicketObserver(LoginThirdBindPhoneViewModel.this, this));
    }

    @Override
    public void clearRequest() {
        // Does nothing until disposable is assigned; after that it restores the label, disposes
        // that one subscription and resets the submit colour.
        if (this.disposable != null) {
            sendCodeText.set("发送验证码");
            this.disposable.dispose();
            submitColor.set(R.color.color_0A82E6);
        }
    }


    /**
     * Nothing in this class assigns it, so clearRequest acts only after another class in the
     * package sets it.
     */
    io.reactivex.disposables.Disposable disposable;
    /**
     * Used as both the URL argument and the signed path segment of checkAuthCode; nothing in this
     * class assigns it.
     */
    String authToken;

    /**
     * 发送手机验证码
     */
    final void sendAuthCode(String ticket) {
        // The copy into a TreeMap keeps entries in key order and leaves the map from
        // getCommonParams unchanged by signing.
        TreeMap<String, Object> map = new TreeMap<>(RequestParams.getInstance().getCommonParams());
        // ticket must be the same value in the signed path and in the sendAuthCode call
        // below.
        SignUtil.sign(map, String.format("/ump/common/login/mobile/sendAuthCode/%s", ticket), "mobileplatform", "YOUR_APP_ID");
        IdeaApi.getApiService().sendAuthCode(ticket, map)
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new ThirdBindPhoneBindObserver(LoginThirdBindPhoneViewModel.this, ticket));
    }

    /**
     * 账号登录
     */
    public void login() {
        errorTip.set("");
        //如果手机号通过校验
        if (ValidationHelper.getInstance().validateNotEmpty(phone, errorTip, "请输入手机号") &&
                //如果验证码通过
                ValidationHelper.getInstance().validateNotEmpty(authCode, errorTip, "请输入验证码")) {
            // The keyboard is hidden only after both fields pass validation.
            KeyboardUtils.hideSoftInput(inputView.get());
            Map<String, Object> map = RequestParams.getInstance().getCommonParams();
            map.put("authCode", authCode.get());
            // authToken fills both the URL argument and the signed path, so a token t signs
            // /ump/mobile/login/mobile/checkAuthCode/t.
            IdeaApi.getApiService().checkAuthCode(authToken,
                    RequestParams.getInstance().signParams(map,
                            String.format("/ump/mobile/login/mobile/checkAuthCode/%s", authToken)))
                    .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer())
                    .doOnSubscribe((Consumer<Object>) o -> showDialog("登录中，请稍后"))
                    .subscribe(new ThirdBindPhoneAccountObserver(LoginThirdBindPhoneViewModel.this, this));

        }
    }
}
