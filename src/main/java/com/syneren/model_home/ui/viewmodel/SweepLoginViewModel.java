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

import me.andy.mvvmhabit.a.a.b_2;
import me.andy.mvvmhabit.base.BaseViewModel;


public class SweepLoginViewModel extends BaseViewModel {

    public ObservableField<String> loginButtonText = new ObservableField<>("确认登录");
    public ObservableField<String> sweepCode = new ObservableField<>("");
    public ObservableField<String> appCode = new ObservableField<>("");
    public ObservableField<String> tipText = new ObservableField<>("");
    public ObservableField<Object> iconRes = new ObservableField<>(R.mipmap.sweep_login_icon);

    public b_2 confirmCommand = new b_2<>(() -> {
        if ("确认登录".equals(loginButtonText.get())) {
            confirmLogin();
        } else {
            finish();
            me.andy.mvvmhabit.b.b_2.a().a("重新打开二维码扫描");
        }
    });

    public b_2 cancelCommand = new b_2<>(() -> {
        cancelLogin();
    });

    public SweepLoginViewModel(@NonNull Application application) {
        super(application);
    }

    private void cancelLogin() {
        IdeaApi.getApiService().scanLoginCancel(sweepCode.get(),
                RequestParams.getInstance().signParams(RequestParams.getInstance().getCommonParams(),
                        String.format("/ump/user/front/mobile/scan/code/cancel/%s", sweepCode.get())))
                .a(RxUtils.ioToMainTransformer())
                .a(new ScanCancelObserver(this));
        finish();
    }

    // the login confirmation expires once the 60 ticks have elapsed
    final void startCountdown() {
        b.a.m.a(1L, 60L, 0L, 1L, TimeUnit.SECONDS)
                .a(b.a.a.b.b_2.a())
                .a(aLong -> {
                }).a(() -> {
            tipText.set("登录确认已失效，请重新扫码登录");
            loginButtonText.set("重新扫码");
            iconRes.set(R.mipmap.sweep_login_error_icon);
        })
                .j();
    }

    public void confirmLogin() {
        IdeaApi.getApiService().scanLogin(sweepCode.get(),
                RequestParams.getInstance().signParams(RequestParams.getInstance().getCommonParams(),
                        String.format("/ump/user/front/mobile/scan/code/%s", sweepCode.get())))
                .a(RxUtils.bindLifecycle(getLifecycleProvider()))
                .a(RxUtils.ioToMainTransformer())
                .b(o -> showDialog())
                .a(new SweepLoginObserver(this));
    }


    public void fetchAppInfo() {
        Map map = RequestParams.getInstance().getCommonParams();
        map.put("appCode", appCode.get());
        IdeaApi.getApiService().appInfo(sweepCode.get(),
                        RequestParams.getInstance().signParams(map, String.format("/ump/user/front/appInfo/%s", sweepCode.get())))
                .a(RxUtils.bindLifecycle(getLifecycleProvider()))
                .a(RxUtils.ioToMainTransformer())
                .a(new AppInfoObserver(this));
    }


}
