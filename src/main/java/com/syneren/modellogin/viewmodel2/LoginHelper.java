/*
 * Sends the log-in ticket request and runs the resend countdown for the verification-code button.
 * login disposes the earlier subscriptions in the shared list and builds the common parameters
 * plus device and account fields. It then encrypts them for the ticket endpoint and subscribes a
 * LoginTicketObserver, which writes failures into errorField. startCountdown drives two observable
 * fields from a one-second interval and returns its Disposable so the caller can stop it.
 */
package com.syneren.modellogin.viewmodel2;

import androidx.databinding.ObservableField;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.modellogin.LoginType;
import com.syneren.modellogin.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.util.LogUtils;

public class LoginHelper {

    /**
     * 登录请求
     */
    public static void login(BaseViewModel viewModel, String userName,
                             String accountNumber, LoginType type, List<Disposable> disposables, ObservableField<String> errorField) {
        // Every disposable already in the list is disposed first, so an earlier request still in
        // flight cannot deliver a late result.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        try {
            // Saved before any parameter is built, so the value stays stored even if a later step
            // throws and no request is sent.
            SPUtils.getInstance().put("operatorId", userName);
            Map params = RequestParams.getInstance().getCommonParams();
            // 设备id
            params.put("equipmentId", DeviceUtils.getAndroidID());
            params.put("equipmentName", DeviceUtils.getModel());
            // 登录账号
            params.put("accountNumber", accountNumber);
            params.put("appCode", "mobilePlatformApplicationCode");
            params.put("equipmentVersion", DeviceUtils.getSDKVersionCode());
            // 登录方式
            switch (type) {
                case MOBILE:
                    params.put("loginWay", "MOBILE");
                    break;
                case ACCOUNT:
                    params.put("loginWay", "ACCOUNT");
                    break;
                case NEW_USER:
                    params.put("loginWay", "NEW_USER");
                    break;
                case THIRD_LOGIN:
                    params.put("loginWay", "THIRD_LOGIN");
                    break;
            }
            // The request runs on the IO scheduler and its results arrive on the main thread,
            // where the observer sets bound fields. The loading dialog is shown when the
            // subscription starts.
            IdeaApi.getApiService().getLoginTicket(
                    RequestParams.getInstance().encryptParams(params, "/ump/common/login/getLoginTicket"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe((Consumer<Object>) disposable -> viewModel.showDialog())
                    .subscribe(new LoginTicketObserver(disposables, errorField, viewModel));
        } catch (Exception e) {
            // Only failures thrown synchronously while building or subscribing land here. They are
            // logged, and errorField is not set.
            LogUtils.e(e.toString());
        }
    }


    /**
     * The same request as {@link #login}, under the name the phone log-in screen calls.
     */
    public static void startLogin(BaseViewModel viewModel, String userName,
                                  String accountNumber, LoginType type, List<Disposable> disposables, ObservableField<String> errorField) {
        login(viewModel, userName, accountNumber, type, disposables, errorField);
    }

    public static Disposable startCountdown(ObservableField<String> countdownText, ObservableField<Integer> textColor) {
        long start = 1;
        long count = 60;
        long initialDelay = 0;
        // intervalRange(1, 60, 0, 1 s) emits 1 through 60 on the computation scheduler, so the
        // text counts from 59s后重发 down to 0s后重发. Completion then restores 发送验证码, the exact text
        // that ValidationHelper.isSendCodeText checks for.
        return Observable.intervalRange(start, count, initialDelay, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Consumer<Long>) sequence -> {
                       countdownText.set(count - sequence + "s后重发");
                       // The colour is stored as a resource id, not as a resolved colour value.
                       textColor.set(R.color.color_gray_999999);
                })
                .doOnComplete(() -> {
                    countdownText.set("发送验证码");
                    textColor.set(R.color.color_0A82E6);

                })
                .subscribe();
    }
}
