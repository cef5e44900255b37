/*
 * Picks how ApplicationLauncher opens a returned redirect URL and also closes the activity's
 * loading dialog on every outcome. On success, an empty or unknown flag uses openViewIntent.
 * "MOBILE_WEB" chooses openWebPage or openViewIntent from the visit bean's H5 open way.
 * "MOBILE_SCHEMA" calls launchWithParams with the bean's Android download URL. Every path through
 * onSuccess reaches dismissDialog, including the early return, and onError and onFail call
 * dismissDialog after the inherited handling. The activity passed in must therefore be the one
 * that showed the dialog.
 */
package com.syneren.librarybase.util;

import android.content.Context;

import com.syneren.librarybase.net.DefaultObserver;
import com.syneren.librarybase.net.entity.GetIntentUrlEntity;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.home.ApplicationListEntity;

import me.andy.mvvmhabit.base.BaseActivity;

class MobileIntentUrlObserver extends DefaultObserver<SuccessEntity<GetIntentUrlEntity>> {
    final ApplicationLauncher owner;
    final String applicationFlag;
    final Context context;
    final BaseActivity activity;
    final ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean visitBean;

    MobileIntentUrlObserver(ApplicationLauncher owner, String applicationFlag, Context context, BaseActivity activity, ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean visitBean) {
        this.owner = owner;
        this.applicationFlag = applicationFlag;
        this.context = context;
        this.activity = activity;
        this.visitBean = visitBean;
    }

    @Override
    public void onError(Throwable e) {
        // super runs first, so DefaultObserver's error handling happens before the dialog closes.
        super.onError(e);
        activity.dismissDialog();
    }

    @Override
    public void onFail(SuccessEntity<GetIntentUrlEntity> getIntentUrlEntitySuccessEntity) {
        // Same order as onError: the inherited failure handling runs first, then the dialog is
        // dismissed.
        super.onFail(getIntentUrlEntitySuccessEntity);
        activity.dismissDialog();
    }

    @Override
    public void onSuccess(SuccessEntity<GetIntentUrlEntity> entity) {
        // Checked before the switch because switching on a null String throws
        // NullPointerException. This branch dismisses the dialog itself because it returns before
        // reaching the final dismiss.
        if (EmptyChecker.getInstance().isEmpty(applicationFlag)){
            owner.openViewIntent(context,entity.getContent().getRedirectUrl());
            activity.dismissDialog();
            return;
        }
        // Maps the flag to an index; for example "MOBILE_SCHEMA" gives 1, and any unknown flag
        // gives -1, which falls to the default branch.
        int index = -1;
        switch (applicationFlag) {
            case "MOBILE_WEB":
                index = 0;
                break;
            case "MOBILE_SCHEMA":
                index = 1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            // Only the exact string "1" uses openWebPage; any other value, including null, uses
            // openViewIntent.
            case 0:
                //H5地址直接打开
                if ("1".equals(visitBean.getH5UrlOpenWay()))
                    owner.openWebPage(entity.getContent().getRedirectUrl());
                else
                    owner.openViewIntent(context,entity.getContent().getRedirectUrl());
                break;
            case 1:
                // The cast throws ClassCastException if the bean's download URL is not a String.
                owner.launchWithParams(context, entity.getContent().getRedirectUrl(), (String)visitBean.getAndroidDownUrl(),visitBean);
                break;
            default:
                owner.openViewIntent(context,entity.getContent().getRedirectUrl());
                break;
        }
        // Reached by every branch of the second switch, so the dialog closes once the URL has been
        // handed off.
        activity.dismissDialog();
    }
}
