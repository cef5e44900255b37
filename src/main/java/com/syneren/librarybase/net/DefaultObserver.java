/*
 * Base RxJava observer for API calls whose responses carry a code and a message. onSubscribe
 * records the disposable in an optional list. onNext and onError first clear whichever refresh
 * layout, view-model dialog and shimmer list were supplied, plus the global loading dialog, and
 * then route the result. A changed-device or disabled-account code starts the relogin sequence, an
 * authentication failure starts a token refresh, and any code other than success then reaches
 * onFail. Errors are mapped to an ExceptionReason, whose message goes to the EmptyLayout error
 * page when one was given, and otherwise to a popup or a toast.
 */
package com.syneren.librarybase.net;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Handler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.gson.JsonParseException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syneren.librarybase.R;
import com.syneren.librarybase.default_page.EmptyLayout;
import com.syneren.librarybase.net.entity.BaseEntity;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.login.RefreshTokenEntity;
import com.syneren.librarybase.popupwindow.TipsPopup;
import com.syneren.librarybase.sqlite.litepal.Authentication;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.List;

import me.andy.mvvmhabit.base.AppManager;
import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.util.LoadingDialogManager;
import me.andy.mvvmhabit.util.LogUtils;

import org.json.JSONException;
import org.litepal.LitePal;
import org.litepal.LitePalApplication;

import retrofit2.HttpException;

public abstract class DefaultObserver<T extends BaseEntity> implements Observer<T> {

    /**
     * Optional UI pieces set through the constructors; any left null are skipped by
     * dismissProgress and errorPage.
     */
    private ShimmerRecyclerView shimmerRecyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private BaseViewModel baseViewModel;
    private List<Disposable> disposableList;
    private EmptyLayout emptyLayout;

    public DefaultObserver() {
    }

    public DefaultObserver(ShimmerRecyclerView shimmerRecyclerView) {
        this.shimmerRecyclerView = shimmerRecyclerView;
    }

    public DefaultObserver(SmartRefreshLayout smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public DefaultObserver(BaseViewModel baseViewModel) {
        this.baseViewModel = baseViewModel;
    }

    public DefaultObserver(List<Disposable> disposableList) {
        this.disposableList = disposableList;
    }

    public DefaultObserver(List<Disposable> disposableList, SmartRefreshLayout smartRefreshLayout) {
        this.disposableList = disposableList;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public DefaultObserver(ShimmerRecyclerView shimmerRecyclerView, SmartRefreshLayout smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
        this.shimmerRecyclerView = shimmerRecyclerView;
    }

    public DefaultObserver(ShimmerRecyclerView shimmerRecyclerView, SmartRefreshLayout smartRefreshLayout, EmptyLayout emptyLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
        this.shimmerRecyclerView = shimmerRecyclerView;
        this.emptyLayout = emptyLayout;
    }

    public DefaultObserver(List<Disposable> disposableList, BaseViewModel baseViewModel) {
        this.disposableList = disposableList;
        this.baseViewModel = baseViewModel;
    }

    public DefaultObserver(BaseViewModel baseViewModel, EmptyLayout emptyLayout) {
        this.baseViewModel = baseViewModel;
        this.emptyLayout = emptyLayout;
    }

    public DefaultObserver(SmartRefreshLayout smartRefreshLayout, EmptyLayout emptyLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
        this.emptyLayout = emptyLayout;
    }

    public DefaultObserver(SmartRefreshLayout smartRefreshLayout, BaseViewModel baseViewModel, EmptyLayout emptyLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
        this.baseViewModel = baseViewModel;
        this.emptyLayout = emptyLayout;
    }

    /**
     * Finishes both refresh and load-more, because the caller may have started either; the global
     * loading dialog is dismissed on every call.
     */
    private void dismissProgress() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        if (baseViewModel != null) {
            baseViewModel.dismissDialog();
        }
        if (shimmerRecyclerView != null) {
            shimmerRecyclerView.hideShimmerAdapter();
        }
        LoadingDialogManager.getInstance().dismiss();
    }

    private void errorPage(int errorImgIcon, String errorText) {
        if (null != emptyLayout) {
            emptyLayout.showError(errorImgIcon, errorText);
        } else {
            // Any exception from creating or showing the popup falls back to a toast with the same
            // text.
            try {
                new TipsPopup(LitePalApplication.getContext(), errorText, R.mipmap.tips_icon)
                        .showPopupWindow();
            } catch (Exception e) {
                ToastUtil.showToast(LitePalApplication.getContext(),errorText);
            }
        }

    }

    /**
     * Shows the message popup after 500 ms. After 2500 ms, unless an activity whose simple class
     * name is LoginMainActivity is open, it flags reLogin in shared preferences, routes to the
     * login page and finishes the open activities. new Handler() binds to the calling thread's
     * looper, so this must run on a thread that has one, such as the main thread.
     */
    private void reLogin(String errorText) {
        // 延时500毫秒再弹出登录提示
        new Handler().postDelayed(() -> {
            new TipsPopup(LitePalApplication.getContext(), errorText, R.mipmap.tips_icon)
                    .showPopupWindow();
        }, 500);
        // 延时2500毫秒后跳转登录页
        new Handler().postDelayed(() -> {
            boolean isLogin = false;
            //当前存在的所有活动
            for (Activity activity : AppManager.getInstance().getActivities()) {
                LogUtils.log(activity.getClass().getSimpleName());
                isLogin = isLogin || "LoginMainActivity".equals(activity.getClass().getSimpleName());
            }
            // Skipping when the login screen is already open keeps repeated failures from stacking
            // further login pages.
            if (!isLogin) {
                SPUtils.getInstance().put("reLogin", true);
                ARouter.getInstance().build("/login/MainActivity").navigation();
                AppManager.getInstance().finishAllActivities();//销毁所有activity
            }
        }, 2500);

    }

    private void refreshToken() {
        String fromToken= EmptyChecker.getInstance().check(CurrentUserStore.getInstance().getAuthentication().getRefreshToken());
        // The path given to signParams embeds the same refresh token that is sent as the request
        // argument.
        String path = String.format("/ump/mobile/login/refreshToken/%s", fromToken);

        IdeaApi.getApiService()
                .refreshToken(fromToken, RequestParams.getInstance().signParams(RequestParams.getInstance().getCommonParams(), path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SuccessEntity<RefreshTokenEntity>>() {
                    @Override
                    public void onException(DefaultObserver.ExceptionReason reason) {
                        String errorText = errorTextFor(reason);
                        reLogin(errorText);
                    }

                    @Override
                    public void onFail(SuccessEntity<RefreshTokenEntity> entity) {
                        // A device-change code already triggered reLogin in this observer's
                        // onNext, so skipping it here keeps the popup and the navigation from
                        // being scheduled twice.
                        if (!RequestCodeUtil.USER_CHANGE_EQUIPMENT_FAILURE_CODE.equals(entity.getCode())) {
                            reLogin(entity.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(SuccessEntity<RefreshTokenEntity> entity) {
                        ContentValues values = new ContentValues();
                        values.put("token", entity.getContent().getToken());
                        values.put("refreshToken", entity.getContent().getRefreshToken());
                        values.put("openId",entity.getContent().getOpenId());
                        // With no conditions, updateAll writes the refreshed token, refresh token
                        // and openId into every Authentication row.
                        LitePal.updateAll(Authentication.class, values);
                    }
                });
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.logError(e.toString());
        dismissProgress();
        // The checks run in order and stop at the first match. InterruptedIOException also covers
        // socket timeouts, since SocketTimeoutException extends it.
        if (e instanceof HttpException) {
            // 网络错误
            onException(ExceptionReason.BAD_NETWORK);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            // 连接错误
            onException(ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            // 连接超时
            onException(ExceptionReason.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // 解析错误
            onException(ExceptionReason.PARSE_ERROR);
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR);
        }
    }

    /**
     * By default every reason shows the no-network icon; refreshToken's observer overrides this to
     * force a relogin instead.
     */
    public void onException(ExceptionReason reason) {
        String errorText = errorTextFor(reason);
        errorPage(R.mipmap.no_network_icon, errorText);
    }

    /**
     * By default the server's message is shown with the no-data icon; subclasses override this to
     * handle failure codes themselves.
     */
    public void onFail(T entity) {
        errorPage(R.mipmap.no_search_data_icon, entity.getMessage());
    }

    public abstract void onSuccess(T t);

    @Override
    public void onNext(T entity) {
        LogUtils.log(entity);
        dismissProgress();
        // getCode must not be null, since equals is called on it directly.
        boolean deviceChanged = entity.getCode().equals(RequestCodeUtil.USER_CHANGE_EQUIPMENT_FAILURE_CODE);
        boolean accountDisabled = entity.getCode().equals(RequestCodeUtil.THE_ACCOUNT_HAS_BEEN_DISABLED);
        // None of these branches return. A relogin or token refresh is therefore followed by
        // onFail for the same entity whenever its code differs from success.
        if (deviceChanged || accountDisabled) {
            reLogin(entity.getMessage());
        }
        if (entity.getCode().equals(RequestCodeUtil.USER_AUTHENTICATION_FAILURE_CODE)) {
            refreshToken();
        }
        if (entity.getCode().equals(RequestCodeUtil.SUCCESS)) {
            onSuccess(entity);
        } else {
            onFail(entity);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Disposables are collected only when a list was supplied; disposing them is up to the
        // owner of the list.
        if (disposableList != null) {
            disposableList.add(disposable);
        }
    }

    /**
     * Each reason maps to one fixed message; the empty default is returned only for a reason the
     * switch does not cover.
     */
    public String errorTextFor(ExceptionReason reason) {
        String errorText = "";
        switch (reason) {
            case BAD_NETWORK:
                errorText = "网络异常";
                break;
            case CONNECT_ERROR:
                errorText = "服务器连接异常";
                break;
            case CONNECT_TIMEOUT:
                errorText = "连接超时";
                break;
            case PARSE_ERROR:
                errorText = "解析数据失败";
                break;
            case UNKNOWN_ERROR:
                errorText = "未知错误";
                break;
        }
        return errorText;
    }

    /**
     * Coarse failure categories that onError derives from exception types.
     */
    public enum ExceptionReason {
        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /*
        网络问题
         */
        BAD_NETWORK,
        /*
        连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR,
    }


}
