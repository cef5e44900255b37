/*
 * Backs the forgot-password screen in two steps. sendCodeCommand asks the server to text a code to
 * the phone, and checkAuthCode then verifies the phone and code using the token field. Both clear
 * errorMessage first, run ValidationHelper checks, build the common params and subscribe with a
 * dialog shown on subscribe. Their observers receive this view model in both constructor
 * arguments.
 */
package com.syneren.modellogin.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import io.reactivex.functions.Consumer;

import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.modellogin.R;
import com.syneren.modellogin.viewmodel2.ValidationHelper;

import java.util.Map;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;

public class LoginForgetPasswordViewModel extends BaseViewModel {

    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> authCode = new ObservableField<>("");
    public ObservableField<String> errorMessage = new ObservableField<>("");
    public ObservableField<String> sendCodeText = new ObservableField<>("发送验证码");
    public ObservableField<Integer> sendCodeTextColor = new ObservableField<>(R.color.color_0A82E6);
    public ObservableField<Integer> disabledColor = new ObservableField<>(R.color.color_C9C9C9);
    public ObservableField<Boolean> sendCodeEnabled = new ObservableField<>(true);
    public ObservableField<Integer> authCodeColor = new ObservableField<>(R.color.color_C9C9C9);

    io.reactivex.disposables.Disposable disposable;
    /**
     * Used as the path segment and in the signed URL of the check request. It has to be set before
     * checkAuthCode runs, or String.format writes "null" into the URL.
     */
    String token;

    public LoginForgetPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Taps call checkAuthCode directly through this method reference, with whatever token is
     * current at that moment.
     */
    public BindingCommand checkAuthCodeCommand = new BindingCommand<>(this::checkAuthCode);
    public BindingCommand sendCodeCommand = new BindingCommand<>(() -> {
        errorMessage.set("");
        if (ValidationHelper.getInstance().isSendCodeText(sendCodeText)
                && ValidationHelper.getInstance().validatePhone(phone, errorMessage)) {
            Map params = RequestParams.getInstance().getCommonParams();
            params.put("mobilePhone", phone.get());
            // Unlike the check call, the send URL has no path parameter, and its params are
            // encrypted rather than signed.
            String url = "/ump/common/login/forgetPassword/sendAuthCode";
            IdeaApi.getApiService().sendAuthCodeForgetPassword(RequestParams.getInstance().encryptParams(params, url))
                    .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer())
                    .doOnSubscribe((Consumer<Object>) response -> showDialog())
                    .subscribe(new SendAuthCodeObserver(this, this));
        }
    });

    public void checkAuthCode() {
        errorMessage.set("");
        // The code is validated only after the phone passes, so only the first problem reaches
        // errorMessage.
        if (ValidationHelper.getInstance().validatePhone(phone, errorMessage)
                && ValidationHelper.getInstance().validateCode(authCode, errorMessage)) {
            Map params = RequestParams.getInstance().getCommonParams();
            params.put("authCode", authCode.get());
            String url = String.format("/ump/common/login/forgetPassword/checkAuthCode/%s", token);
            IdeaApi.getApiService().checkAuthCodeForgetPassword(token, RequestParams.getInstance().signParams(params, url))
                    .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer())
                    .doOnSubscribe((Consumer<Object>) response -> showDialog())
                    .subscribe(new ForgetPasswordObserver(this, this));
        }
    }

    @Override
    public void clearRequest() {
        // Clearing restores only the button label; sendCodeTextColor keeps whatever value it had.
        if (disposable != null) {
            disposable.dispose();
            sendCodeText.set("发送验证码");
        }
    }
}
