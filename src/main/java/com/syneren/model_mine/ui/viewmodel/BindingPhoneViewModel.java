/*
 * Drives a change-phone screen in two steps. sendCodeCommand validates the number and requests an
 * auth code; submitCommand validates the number and the code and submits the code for checking.
 * Both calls read the ticket from SPUtils and put it into the URL argument and into the path used
 * for the request parameters. The send call encrypts its parameters, while the submit call signs
 * them. startCountdown runs a 60-second resend timer, and clearRequest stops a held timer and
 * restores the send label.
 */
package com.syneren.model_mine.ui.viewmodel;

import android.app.Application;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import io.reactivex.Observable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_mine.R;
import com.syneren.model_mine.data.validator.VerifyValidator;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BindingPhoneViewModel extends BaseViewModel {

    public ObservableField<String> phone = new ObservableField<String>("");
    public ObservableField<String> authCode = new ObservableField<String>("");
    public ObservableField<String> errorMsg = new ObservableField<String>(""); //错误信息
    public ObservableField<String> sendCodeText = new ObservableField<String>("发送验证码");
    /**
     * The color fields hold resource ids, not color values.
     */
    public ObservableField<Integer> sendCodeTextColor = new ObservableField<Integer>(R.color.color_0A82E6);
    public ObservableField<Integer> disabledColor = new ObservableField<Integer>(R.color.color_C9C9C9);
    public ObservableField<Boolean> sendCodeEnabled = new ObservableField<Boolean>(true);
    public ObservableField<Integer> submitButtonColor = new ObservableField<Integer>(R.color.color_C9C9C9);
    public ObservableField<EditText> codeEditText = new ObservableField<EditText>();
    public BindingCommand submitCommand = new BindingCommand<>(
            this::verifyAuthCode);
    public BindingCommand sendCodeCommand = new BindingCommand<>(
            () -> sendAuthCode());
    /**
     * clearRequest disposes this when it is non-null; startCountdown returns the kind of
     * Disposable it holds.
     */
    io.reactivex.disposables.Disposable timerDisposable;

    public BindingPhoneViewModel(@NonNull Application application) {
        super(application);
    }

    private void sendAuthCode() {
        errorMsg.set("");
        // isSendCodeLabel is checked first, so no new code is requested while the countdown text
        // is showing; checkPhone also writes any error into errorMsg.
        if (VerifyValidator.getInstance().isSendCodeLabel(sendCodeText) && VerifyValidator.getInstance().checkPhone(phone, errorMsg)) {
            Map<String, Object> map = RequestParams.getInstance().getCommonParams();
            map.put("mobilePhone", phone.get());
            // The ticket is both the path argument and part of the path string passed to
            // encryptParams, so both must carry the same stored value.
            IdeaApi.getApiService().changeMobileSendAuthCode(SPUtils.getInstance().getString("ticket"), RequestParams.getInstance().encryptParams(
                    map, String.format("/ump/user/front/changeMobile/sendAuthCode/%s", SPUtils.getInstance().getString("ticket"))))
                    .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer())
                    .doOnSubscribe(postEntity -> showDialog())
                    .subscribe(new BindingPhoneCodeObserver(this));
        }
    }

    final io.reactivex.disposables.Disposable startCountdown() {
        // intervalRange(1, 60, 0, 1s) emits 1 to 60, the first at once, so the label counts 59, 58
        // down to 0 seconds, and the complete handler then restores the send label after the 60th
        // emission.
        return Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    sendCodeText.set(String.valueOf((60 - aLong) + "s后重发"));
                    sendCodeTextColor.set(R.color.color_gray_999999);
                })
                .doOnComplete(() -> {
                    sendCodeText.set("发送验证码");
                    sendCodeTextColor.set(R.color.color_0A82E6);
                })
                .subscribe();
    }

    @Override
    public void clearRequest() {
        // Disposing skips doOnComplete, so the label and color are reset here instead, and only
        // when a timer is held.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            sendCodeText.set("发送验证码");
            sendCodeTextColor.set(R.color.color_0A82E6);
        }
    }

    public void verifyAuthCode() {
        errorMsg.set("");
        if (VerifyValidator.getInstance().checkPhone(phone, errorMsg) && VerifyValidator.getInstance().checkVerifyCode(authCode, errorMsg)) {
            // codeEditText is supplied by the view so the keyboard can be hidden before the
            // request goes out.
            KeyboardUtils.hideSoftInput(codeEditText.get());
            Map<String, Object> map = RequestParams.getInstance().getCommonParams();
            map.put("authCode", authCode.get());
            // The ticket is handled as in sendAuthCode, but here the parameters are signed rather
            // than encrypted.
            IdeaApi.getApiService().changeMobileCheckAuthCode(SPUtils.getInstance().getString("ticket"), RequestParams.getInstance().signParams(
                    map, String.format("/ump/user/front/changeMobile/checkAuthCode/%s", SPUtils.getInstance().getString("ticket"))))
                    .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.ioToMainTransformer())
                    .doOnSubscribe(postEntity -> showDialog())
                    .subscribe(new BindingPhoneSubmitObserver(this));
        }
    }
}
