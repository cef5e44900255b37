/*
 * Opens an app entry by its application code. openApplication reads the locally cached launch
 * record from LitePal, converts it to a MobileVisitIdentBean, and dispatchByType picks a route
 * from applicationFlag. Native apps are started by package name, with the download link as a
 * fallback. Platform apps go through ARouter. Web, schema and unknown types first request a signed
 * launch URL from the server, and the observer that receives it is built with this launcher. The
 * Context decides how requests are wired: a BaseActivity gets lifecycle-bound requests and a
 * loading dialog, and any other context gets plain ones.
 */
package com.syneren.librarybase.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.home.ApplicationListEntity;
import com.syneren.librarybase.sqlite.litepal.home.ApplicationMobileVisitIdentLitePal;

import java.net.URLDecoder;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.andy.mvvmhabit.base.BaseActivity;
import me.andy.mvvmhabit.util.LogUtils;

import org.litepal.LitePal;

/**
 * 应用启动器
 */
public class ApplicationLauncher {
    private ApplicationLauncher() {
    }

    private static class InstanceHolder {
        /**
         * Built once, on the first getInstance call, through JVM lazy class initialization of the
         * holder.
         */
        private static final ApplicationLauncher instance = new ApplicationLauncher();
    }

    public static ApplicationLauncher getInstance() {
        return InstanceHolder.instance;
    }


    /**
     * One toast text shared by every failure branch in this class.
     */
    private final String unavailableMessage="该应用已下架或删除！";


    public void openApplication(Context context, String applicationFlag, String applicationCode, String title) {
        // findFirst gives null when no cached row matches, which leads to the null bean branch
        // below.
        ApplicationMobileVisitIdentLitePal bean = LitePal.where("applicationCode=?", applicationCode).findFirst(ApplicationMobileVisitIdentLitePal.class);
        final ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean mobileVisitIdentBean;
        if (EmptyChecker.getInstance().isEmpty(bean)) {
            mobileVisitIdentBean = null;
        } else {
            // Constructor arguments are positional, so reordering these lines would put record
            // values into the wrong bean fields.
            mobileVisitIdentBean = new ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean(
                    EmptyChecker.getInstance().check(bean.getH5Url()),
                    EmptyChecker.getInstance().check(bean.getAndroidPacketName()),
                    EmptyChecker.getInstance().check(bean.getAndroidDownUrl()),
                    EmptyChecker.getInstance().check(bean.getMyClassName()),
                    EmptyChecker.getInstance().check(bean.getWxAppId()),
                    EmptyChecker.getInstance().check(bean.getUserName()),
                    EmptyChecker.getInstance().check(bean.getPath()),
                    EmptyChecker.getInstance().check(bean.getEnvironment()),
                    EmptyChecker.getInstance().check(bean.getH5UrlOpenWay()),
                    EmptyChecker.getInstance().check(bean.getAndroidThelf()),
                    EmptyChecker.getInstance().check(bean.getStartPage())
            );
        }
        LogUtils.log(applicationFlag);
        LogUtils.log(mobileVisitIdentBean);
        dispatchByType(context, applicationFlag, applicationCode, title, mobileVisitIdentBean);
    }

    private void dispatchByType(Context context, String applicationFlag, String applicationCode, String title, final ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean mobileVisitIdentBean) {
        // A launch needs a context, an application code and a cached record; if any is missing,
        // only the toast is shown.
        if (context == null || TextUtils.isEmpty(applicationCode) || mobileVisitIdentBean == null) {
            ToastUtil.showToast(context, unavailableMessage);
        } else {
            // This check runs before the switch, which would throw NullPointerException on a null
            // flag; an empty flag takes the same server-URL route as a web entry.
            if (TextUtils.isEmpty(applicationFlag)) {
                fetchApplicationUrl(context, applicationCode, applicationFlag, mobileVisitIdentBean);
            } else {
                switch (applicationFlag) {
                    case "MOBILE_WEB":
                        //打开H5
                        fetchApplicationUrl(context, applicationCode, applicationFlag, mobileVisitIdentBean);
                        break;
                    // Access is logged after the launch attempt, whether the app itself opened or
                    // the download link was used instead.
                    case "MOBILE_APP":
                        launchPackage(context, (String) mobileVisitIdentBean.getAndroidPacketName(), (String) mobileVisitIdentBean.getAndroidDownUrl());
                        logAccess(context, applicationCode);
                        break;
                    case "MOBILE_WXAPP":
                        //微信小程序检测开发环境的
                        checkEnvironment(context, (String) mobileVisitIdentBean.getUserName(), (String) mobileVisitIdentBean.getAndroidDownUrl(), (String) mobileVisitIdentBean.getEnvironment());
                        logAccess(context, applicationCode);
                        break;
                    // The record's class name serves as the ARouter path, and the title travels
                    // along as a string extra.
                    case "MOBILE_PLATFORMAPP":
                        //平台应用
                        navigateArouter(context, (String) mobileVisitIdentBean.getClassName(), title);
                        logAccess(context, applicationCode);
                        break;
                    // Schema entries also fetch their URL from the server and pass the flag along;
                    // like the web branch, this branch does not call logAccess here.
                    case "MOBILE_SCHEMA":
                        //URL的
                        fetchApplicationUrl(context, applicationCode, applicationFlag, mobileVisitIdentBean);
                        break;
                    // Any unrecognized flag falls back to the same server-URL route.
                    default:
                        //其它情况的
                        fetchApplicationUrl(context, applicationCode, applicationFlag, mobileVisitIdentBean);
                }
            }
        }

    }

    private void checkEnvironment(Context context, String userName, String downloadUrl, String environment) {
        switch (environment) {
            case "EXPERIENCE":
                //体验版
                break;
            case "DEVELOP":
                //开发版
            case "FORMAL":
                //正式版
            default:
                break;
        }
    }

    /**
     * Public, so callers outside the dispatch can record a visit. The application code is put into
     * the common params before signParams is called with the access-log path.
     */
    public void logAccess(Context context, String applicationCode) {
        Map<String, Object> commonParams = RequestParams.getInstance().getCommonParams();
        commonParams.put("applicationCode", applicationCode);
        try {
            // For a context that is not a BaseActivity, this cast throws ClassCastException; the
            // catch branch then sends the same request without lifecycle binding.
            RxAppCompatActivity baseActivity = (BaseActivity) context;
            // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so
            // no result is delivered after that.
            IdeaApi.getApiService().mobileApplicationAccessLog(RequestParams.getInstance().signParams(commonParams, "/ump/application/mobileApplicationAccessLog"))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(baseActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new EmptyIntentUrlObserver(this));
        } catch (Exception e) {
            IdeaApi.getApiService().mobileApplicationAccessLog(RequestParams.getInstance().signParams(commonParams, "/ump/application/mobileApplicationAccessLog"))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new EmptyObserver(this));
        }
    }

    private void navigateArouter(Context context, String routePath, String title) {
        // An empty route path shows the toast instead of navigating.
        if (TextUtils.isEmpty(routePath)) {
            ToastUtil.showToast(context, unavailableMessage);
        } else {
            ARouter.getInstance().build(routePath).withString("title", title).navigation();
        }
    }

    private void launchPackage(Context context, String packageName, String downloadUrl) {
        LogUtils.log((packageName + "----------" + downloadUrl));
        //打开原生
        Intent intent;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Any exception while looking up or starting the package falls through to the download
            // link.
            intent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.log(e);
            //若找不到包名的，打开下载链接
            openUri(context, downloadUrl);
        }
    }

    private void openUri(Context context, String uri) {
        // With no download link there is nowhere to send the user, so only the toast appears.
        if (TextUtils.isEmpty(uri)) {
            ToastUtil.showToast(context, unavailableMessage);
        } else {
            try {
                Uri appUri = Uri.parse(uri);
                Intent intent1 = new Intent(Intent.ACTION_VIEW, appUri);
                // NEW_TASK is required when an activity is started from a context that is not an
                // activity.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
                // Returning here skips the toast below, which runs only after a failed parse or
                // start.
                return;
            } catch (Exception e) {
                LogUtils.log(e);
            }
            ToastUtil.showToast(context, unavailableMessage);
        }
    }

    private void fetchApplicationUrl(final Context context, String applicationCode, final String applicationFlag, final ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean mobileVisitIdentBean) {
        Map<String, Object> commonParams = RequestParams.getInstance().getCommonParams();
        commonParams.put("applicationCode", applicationCode);
        try {
            // As in logAccess, the cast picks the route. A BaseActivity gets a destroy-bound
            // request and the "请稍后" dialog, shown on subscribe; any other context gets an observer
            // built without an activity.
            final BaseActivity activity = (BaseActivity) context;
            IdeaApi.getApiService().getApplicationUrl(RequestParams.getInstance().signParams(commonParams, "/ump/officeHall/getApplicationUrl"))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnSubscribe(value -> activity.showDialog("请稍后"))
                    .subscribe(new MobileIntentUrlObserver(this, applicationFlag, context, activity, mobileVisitIdentBean));
        } catch (Exception e) {
            //不是baseActivity,不管
            IdeaApi.getApiService().getApplicationUrl(RequestParams.getInstance().signParams(commonParams, "/ump/officeHall/getApplicationUrl"))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new IntentUrlObserver(this, applicationFlag, context, mobileVisitIdentBean));
        }
    }

    final void openWebPage(String uri) {
        WebNavigator.getInstance().openWebActivity(uri);
    }

    /**
     * Unlike openUri, this has no try, so a parse failure or a start failure (such as no app
     * handling the URI) propagates to the caller.
     */
    final void openViewIntent(Context context, String uri) {
        Uri appUri = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, appUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * androidThelf picks the start mode. "NO" launches the package with the decoded URL as intent
     * data. "ComponentName" starts the activity named by startPage inside that package. Any other
     * value launches the package's default activity. The last two modes copy the query string into
     * string extras.
     */
    void launchWithParams(Context context, String url, String downloadUrl, ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean mobileVisitIdentBean) {
        LogUtils.log(mobileVisitIdentBean);
        LogUtils.log(url);
        try {
            Intent intent;
            PackageManager packageManager;
            String[] array;
            if ("NO".equals(mobileVisitIdentBean.getAndroidThelf())) {
                packageManager = context.getPackageManager();
                intent = packageManager.getLaunchIntentForPackage((String) mobileVisitIdentBean.getAndroidPacketName());
                // Decoding the whole URL first turns percent-escapes back into characters before
                // it becomes the intent data.
                Uri uri = Uri.parse(URLDecoder.decode(url, "utf-8"));
                intent.setData(uri);
                context.startActivity(intent);
            } else if ("ComponentName".equals(mobileVisitIdentBean.getAndroidThelf())) {
                ComponentName cn = new ComponentName((String) mobileVisitIdentBean.getAndroidPacketName(), (String) mobileVisitIdentBean.getStartPage());
                intent = new Intent();
                array = url.split("\\?", 2)[1].split("&");
                for (String s : array) {
                    intent.putExtra(s.split("=", 2)[0], URLDecoder.decode(s.split("=", 2)[1], "utf-8"));
                }
                intent.setComponent(cn);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                packageManager = context.getPackageManager();
                intent = packageManager.getLaunchIntentForPackage((String) mobileVisitIdentBean.getAndroidPacketName());
                array = url.split("\\?", 2)[1].split("&");
                for (String s : array) {
                    intent.putExtra(s.split("=", 2)[0], URLDecoder.decode(s.split("=", 2)[1], "utf-8"));
                }
                context.startActivity(intent);
            }

        } catch (Exception e) {
            LogUtils.log(e);
            e.printStackTrace();
            // Any failure in any mode, including a package that is not installed, opens the
            // download link through openUri, which shows the toast if that link is empty too.
            openUri(context, downloadUrl);
        }
    }
}
