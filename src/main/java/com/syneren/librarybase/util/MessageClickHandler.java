/*
 * Reports a tapped message to the server as either dealt with or read. clickMessage stops with a
 * toast when no current user is stored. Otherwise it adds the message code to the common params,
 * signs them for one of two endpoints chosen by the send type, and subscribes a
 * ClickMessageObserver with results delivered on the main thread. navigateToMain and restartApp
 * are package-level helpers that take a target URL: one routes to the main activity and then opens
 * a web activity, the other stores the URL and relaunches the app.
 */
package com.syneren.librarybase.util;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;

import java.util.Map;

import org.litepal.LitePalApplication;

/**
 * 消息点击查看类
 *
 */
public class MessageClickHandler {
    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static final MessageClickHandler instance =  new MessageClickHandler();

    private MessageClickHandler() {
    }

    public static MessageClickHandler getInstance() {
        return instance;
    }

    public void clickMessage(Context context, String sendType, String messageCode) {
        // Each call gets its params from getCommonParams, and messageCode is added before
        // signParams so it is covered by the signature.
        Map<String, Object> params = RequestParams.getInstance().getCommonParams();
        if ( EmptyChecker.getInstance().isEmpty(CurrentUserStore.getInstance().getCurrentUser())){
            ToastUtil.showToast(LitePalApplication.getContext(),  "当前用户未登录！");
            return;
        }
        // Only the exact value "WAIT_TO_DEAL" goes to clickMessageToDeal; any other send type,
        // including null, goes to clickMessageToRead.
        if ("WAIT_TO_DEAL".equals(sendType)) {
            params.put("messageCode", messageCode);
            IdeaApi.getApiService().clickMessageToDeal(RequestParams.getInstance().signParams(params, "/ump/message/clickMessageToDeal"))
                    .compose(RxUtils.ioToMainTransformer())
                    .subscribe(new ClickMessageObserver(this, context));
        } else {
            params.put("messageCode", messageCode);
            IdeaApi.getApiService().clickMessageToRead(RequestParams.getInstance().signParams(params, "/ump/message/clickMessageToRead"))
                    .compose(RxUtils.ioToMainTransformer())
                    .subscribe(new ClickMessageObserver(this, context));
        }
    }

    final void navigateToMain(String url) {
        // The main activity is requested first, and the web activity for url is started after it.
        ARouter.getInstance().build("/model_main/MainActivity").navigation();
        WebNavigator.getInstance().openWebActivity(url);
    }

    final void restartApp(Context context, String url) {
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // setFlags on the next line would then throw NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(AppUtils.getAppPackageName());
        // FLAG_ACTIVITY_NEW_TASK allows a non-Activity context to start the activity, and
        // RESET_TASK_IF_NEEDED brings the app's task back to its launch state.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The URL is saved under "url" before the activity starts, so the relaunched app can read
        // it from SPUtils.
        SPUtils.getInstance().put("url", url);
        context.startActivity(intent);
    }
}
