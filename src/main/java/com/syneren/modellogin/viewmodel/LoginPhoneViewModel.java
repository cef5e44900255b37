/*
 * Drives the phone-number login screen through two steps, using bound fields for the phone, code,
 * error text, and button labels and colours. The send-code command clears the error. It proceeds
 * only if isSendCodeText accepts the current label and the phone passes validation, and then hands
 * off to LoginHelper.startLogin with the MOBILE type. sendAuthCode signs the common parameters for
 * a ticket and reports to PhoneLoginObserver. The login command requires a non-empty phone and
 * code, then submits the code against authId to PhoneCheckAccountObserver. Both observers receive
 * this view model and the shared disposables list.
 */
package com.syneren.modellogin.viewmodel;

import android.app.Application;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import io.reactivex.functions.Consumer;

import com.blankj.utilcode.util.KeyboardUtils;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.librarybase.util.SignUtil;
import com.syneren.modellogin.LoginType;
import com.syneren.modellogin.R;
import com.syneren.modellogin.viewmodel2.LoginHelper;
import com.syneren.modellogin.viewmodel2.ValidationHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;

public class LoginPhoneViewModel extends BaseViewModel {

    public ObservableField<String> phone;
    public ObservableField<String> authCode;
    public ObservableField<String> errorTip;
    public ObservableField<String> sendCodeText;
    public ObservableField<Integer> sendCodeTextColor;
    public ObservableField<Boolean> sendCodeEnabled;
    public ObservableField<Integer> loginButtonColor;
    public ObservableField<Integer> sendCodeButtonColor;
    /**
     * Nothing in this class assigns this field, and login() sends whatever value it holds as both
     * the URL argument and the signed path segment of checkAuthCode.
     */
    String authId;
    /**
     * Handed to LoginHelper and both observers; clearRequest here does not go through this list,
     * it only disposes the single disposable field.
     */
    private List<io.reactivex.disposables.Disposable> disposables = new ArrayList<>();

    public ObservableField<EditText> phoneInput;
    public BindingCommand sendCodeCommand;
    public BindingCommand loginCommand;

    public LoginPhoneViewModel(@NonNull Application application) {
        super(application);
        //初始化数据
        phone = new ObservableField<>("");
        authCode = new ObservableField<>("");
        errorTip = new ObservableField<>("");
        // The initial label matters, because the send-code command only proceeds while
        // isSendCodeText accepts the current text, and clearRequest puts this label back.
        sendCodeText = new ObservableField<>("发送验证码");
        sendCodeTextColor = new ObservableField<>(R.color.color_C9C9C9);
        sendCodeEnabled = new ObservableField<>(true);
        loginButtonColor = new ObservableField<>(R.color.color_C9C9C9);
        sendCodeButtonColor = new ObservableField<>(R.color.color_0A82E6);
        phoneInput = new ObservableField<>();
        sendCodeCommand = new BindingCommand<>(() -> {
            // The && short-circuits, so validatePhone runs (and may write errorTip) only when the
            // label check passes first.
            errorTip.set("");
            //如果是发送验证码
            if (ValidationHelper.getInstance().isSendCodeText(sendCodeText) &&
                    //如果手机号通过验证
                    ValidationHelper.getInstance().validatePhone(phone, errorTip)) {
                //发送验证码
                LoginHelper.startLogin(this, phone.get(), phone.get(), LoginType.MOBILE, this.disposables, errorTip);
            }
        });

        loginCommand = new BindingCommand<>(() -> {
            //开始登录
            login();
        });
    }

    @Override
    public void clearRequest() {
        // Acts only once disposable has been assigned: it restores the send-code label and the
        // blue button colour and disposes that one subscription, leaving entries in disposables
        // untouched.
        if (this.disposable != null) {
            sendCodeText.set("发送验证码");
            this.disposable.dispose();
            sendCodeButtonColor.set(R.color.color_0A82E6);
        }
    }

    io.reactivex.disposables.Disposable disposable;

    /**
     * 发送手机验证码
     */
    public void sendAuthCode(String ticket ) {
        // Copies the common parameters into a TreeMap, so entries are held in key order and the
        // map that getCommonParams returned is not changed by signing.
        TreeMap<String, Object> map = new TreeMap<>(RequestParams.getInstance().getCommonParams());
        // The ticket is part of the signed path, so it must match the one passed to sendAuthCode
        // below. For example, ticket "123" signs "/ump/common/login/mobile/sendAuthCode/123".
        SignUtil.sign(map, String.format("/ump/common/login/mobile/sendAuthCode/%s", ticket), "mobileplatform", "YOUR_APP_ID");
        // The same ticket goes into the call and into PhoneLoginObserver, and the two RxUtils
        // transformers are applied before subscribing.
        IdeaApi.getApiService().sendAuthCode(ticket,map)
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new PhoneLoginObserver(LoginPhoneViewModel.this, disposables, ticket));
    }

    /**
     * 账号登录
     */
    public void login() {
        // Cleared first so a message from an earlier attempt does not stay visible once validation
        // passes.
        errorTip.set("");
        //如果手机号通过验证
        if (ValidationHelper.getInstance().validateNotEmpty(phone, errorTip, "请输入手机号") &&
                //如果验证码通过验证
                ValidationHelper.getInstance().validateNotEmpty(authCode, errorTip, "请输入验证码")) {
            KeyboardUtils.hideSoftInput(phoneInput.get());
            // Unlike sendAuthCode, the common map is used directly and signed through
            // RequestParams.signParams with the path built from authId.
            Map<String, Object> map = RequestParams.getInstance().getCommonParams();
            map.put("authCode", authCode.get());
            IdeaApi.getApiService().checkAuthCode(authId,
                    RequestParams.getInstance().signParams(map,String.format("/ump/mobile/login/mobile/checkAuthCode/%s", authId)))
                    .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer())
                    .doOnSubscribe((Consumer<Object>) o -> showDialog("登录中，请稍后"))
                    .subscribe(new PhoneCheckAccountObserver(this, disposables));
        }
    }

}
