/*
 * Holds the state and commands of a new-user phone-binding screen: sending an SMS code to the
 * typed phone, then checking that code. Both requests first clear errorMessage, validate input
 * through ValidationHelper, build the common params and call the API with a ticket read from
 * SPUtils under the key "ticket". The send request encrypts its params, while the check only signs
 * them. Each chain is bound to the lifecycle, moved between io and main threads, and shows a
 * dialog on subscribe. Results go to an observer that receives this view model.
 */
package com.syneren.modellogin.viewmodel;

import android.app.Application;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import io.reactivex.functions.Consumer;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.modellogin.R;
import com.syneren.modellogin.viewmodel2.ValidationHelper;

import java.util.Map;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;

public class LoginBindingPhoneViewModel extends BaseViewModel {
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> authCode = new ObservableField<>("");
    public ObservableField<String> errorMessage = new ObservableField<>("");
    public ObservableField<String> sendCodeText = new ObservableField<>("发送验证码");
    public ObservableField<Integer> sendCodeTextColor = new ObservableField<>(R.color.color_0A82E6);
    public ObservableField<Integer> disabledColor = new ObservableField<>(R.color.color_C9C9C9);
    public ObservableField<Boolean> sendCodeEnabled = new ObservableField<>(true);
    public ObservableField<Integer> authCodeColor = new ObservableField<>(R.color.color_C9C9C9);
    /**
     * Set by the view so that checkAuthCodeNewUser can hide its soft keyboard before the request.
     */
    public ObservableField<EditText> authCodeView = new ObservableField<>();
    io.reactivex.disposables.Disposable disposable;

    public BindingCommand checkAuthCodeCommand = new BindingCommand<>(() -> onCheckAuthCodeClick());
    /**
     * The ticket is read from preferences on each tap, so a ticket saved later is picked up
     * without recreating the view model.
     */
    public BindingCommand sendAuthCodeCommand = new BindingCommand<>(() -> sendAuthCodeNewUser(SPUtils.getInstance().getString("ticket")));

    public LoginBindingPhoneViewModel(@NonNull Application application) {
        super(application);
    }

    public void onCheckAuthCodeClick() {
        checkAuthCodeNewUser(SPUtils.getInstance().getString("ticket"));
    }

    @Override
    public void clearRequest() {
        // The disposable is disposed, and the send button's label and colour restored to their
        // initial values, only when a disposable exists.
        if (disposable != null) {
            disposable.dispose();
            sendCodeText.set("发送验证码");
            sendCodeTextColor.set(R.color.color_0A82E6);
        }
    }

    private void checkAuthCodeNewUser(String ticket) {
        errorMessage.set("");
        // Because of short-circuit order, the code is checked only once the phone passes, so
        // errorMessage shows the first failure.
        if (ValidationHelper.getInstance().validatePhone(phone, errorMessage)
                && ValidationHelper.getInstance().validateCode(authCode, errorMessage)) {
            KeyboardUtils.hideSoftInput(authCodeView.get());
            Map params = RequestParams.getInstance().getCommonParams();
            params.put("authCode", authCode.get());
            // The ticket appears both as the path argument and in the URL string given to
            // signParams, so both calls have to use the same value.
            String url = String.format("/ump/common/login/newUser/checkAuthCode/%s", ticket);
            IdeaApi.getApiService().checkAuthCodeNewUser(ticket, RequestParams.getInstance().signParams(params, url))
                    .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer())
                    .doOnSubscribe((Consumer<Object>) response -> showDialog())
                    .subscribe(new BindPhoneSetPasswordObserver(this));
        }
    }

    public void sendAuthCodeNewUser(String ticket) {
        errorMessage.set("");
        if (ValidationHelper.getInstance().isSendCodeText(sendCodeText)
                && ValidationHelper.getInstance().validatePhone(phone, errorMessage)) {
            Map params = RequestParams.getInstance().getCommonParams();
            params.put("mobilePhone", phone.get());
            String url = String.format("/ump/common/login/newUser/sendAuthCode/%s", ticket);

            IdeaApi.getApiService().sendAuthCodeNewUser(ticket, RequestParams.getInstance().encryptParams(params, url))
                    .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer())
                    .doOnSubscribe((Consumer<Object>) response -> showDialog())
                    .subscribe(new BindPhoneObserver(this));
        }
    }
}
