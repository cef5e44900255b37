/*
 * Drives the scan-to-login confirmation page. The view sets sweepCode and appCode, and
 * fetchAppInfo looks up the requesting app. On success, AppInfoObserver starts a countdown of 60
 * ticks, and confirming before it ends calls confirmLogin, whose result SweepLoginObserver
 * applies. On failure or expiry the observers and the countdown set loginButtonText to 重新扫码, and
 * confirmCommand reads that text to choose between confirming and rescanning, so the label also
 * holds the page state.
 */
package com.syneren.model_home.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.model_home.R;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.binding.command.BindingCommand;
import me.andy.mvvmhabit.base.BaseViewModel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;


public class SweepLoginViewModel extends BaseViewModel {

    /**
     * confirmCommand compares this text exactly, so the 确认登录 literal must stay the same in both
     * places.
     */
    public ObservableField<String> loginButtonText = new ObservableField<>("确认登录");
    public ObservableField<String> sweepCode = new ObservableField<>("");
    public ObservableField<String> appCode = new ObservableField<>("");
    public ObservableField<String> tipText = new ObservableField<>("");
    /**
     * Typed Object so it can hold a drawable resource id; the observers and the countdown swap it
     * to the error icon.
     */
    public ObservableField<Object> iconRes = new ObservableField<>(R.mipmap.sweep_login_icon);
    /**
     * Null until startCountdown runs; clearRequest disposes it.
     */
    private Disposable countdown;

    public BindingCommand confirmCommand = new BindingCommand<>(() -> {
        if ("确认登录".equals(loginButtonText.get())) {
            confirmLogin();
        } else {
            // Finishing first and then posting 重新打开二维码扫描 on the RxBus lets another subscriber
            // reopen the scanner.
            finish();
            me.andy.mvvmhabit.bus.RxBus.getDefault().post("重新打开二维码扫描");
        }
    });

    public BindingCommand cancelCommand = new BindingCommand<>(() -> {
        cancelLogin();
    });

    public SweepLoginViewModel(@NonNull Application application) {
        super(application);
    }

    private void cancelLogin() {
        // The code appears both as the path argument and inside the signed path string, so the two
        // must agree. For example, code abc signs /ump/user/front/mobile/scan/code/cancel/abc.
        IdeaApi.getApiService().scanLoginCancel(sweepCode.get(),
                RequestParams.getInstance().signParams(RequestParams.getInstance().getCommonParams(),
                        String.format("/ump/user/front/mobile/scan/code/cancel/%s", sweepCode.get())))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new ScanCancelObserver(this));
        // finish runs right after subscribing, without waiting for the reply. Unlike the other
        // requests here, this one is not composed with bindLifecycle.
        finish();
    }

    // the login confirmation expires once the 60 ticks have elapsed
    final void startCountdown() {
        // intervalRange emits 1 through 60, the first value at once and then one per second, so
        // completion comes right after the 60th value, about 59 seconds after the start. The
        // expiry state is set after observeOn the main thread.
        countdown = Observable.intervalRange(1L, 60L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                }).doOnComplete(() -> {
            tipText.set("登录确认已失效，请重新扫码登录");
            loginButtonText.set("重新扫码");
            iconRes.set(R.mipmap.sweep_login_error_icon);
        })
                .subscribe();
    }

    @Override
    public void clearRequest() {
        // countdown is still null if fetchAppInfo never succeeded, and the check skips dispose in
        // that case.
        if (countdown != null) {
            countdown.dispose();
        }
    }

    public void confirmLogin() {
        // The progress dialog opens on subscribe, and SweepLoginObserver dismisses it on every
        // outcome.
        IdeaApi.getApiService().scanLogin(sweepCode.get(),
                RequestParams.getInstance().signParams(RequestParams.getInstance().getCommonParams(),
                        String.format("/ump/user/front/mobile/scan/code/%s", sweepCode.get())))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .doOnSubscribe(o -> showDialog())
                .subscribe(new SweepLoginObserver(this));
    }


    public void fetchAppInfo() {
        Map map = RequestParams.getInstance().getCommonParams();
        // appCode is added before signing, so it is part of the map that signParams receives for
        // this path.
        map.put("appCode", appCode.get());
        IdeaApi.getApiService().appInfo(sweepCode.get(),
                        RequestParams.getInstance().signParams(map, String.format("/ump/user/front/appInfo/%s", sweepCode.get())))
                .compose(RxUtils.bindLifecycle(getLifecycleProvider()))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new AppInfoObserver(this));
    }


}
