/*
 * Routes a configured widget entry by its redirect type. APPLICATION hands serviceType as the
 * flag, redirectAction as the application code and widgetName as the title to ApplicationLauncher.
 * URL opens redirectAction in the in-app web page.
 */
package com.syneren.librarybase.util;

import com.syneren.librarybase.net.entity.ConfigEntity;

import me.andy.mvvmhabit.base.BaseApplication;
import me.andy.mvvmhabit.util.LogUtils;

public class RedirectRouter {

    private static final RedirectRouter instance = new RedirectRouter();

    private RedirectRouter() {
    }

    public static RedirectRouter getInstance() {
        return instance;
    }


    public void route(ConfigEntity.ListBean listBean) {
        LogUtils.log(listBean);

        if ("APPLICATION".equals(listBean.getRedirectType())) {
            // Passes the application's base context rather than an activity; whenever that context
            // is not a BaseActivity, the launcher takes its unbound request paths without the
            // loading dialog.
            ApplicationLauncher.getInstance().openApplication(BaseApplication.getInstance().getBaseContext(),
                    listBean.getServiceType(), listBean.getRedirectAction(), listBean.getWidgetName());
        } else if ("URL".equals(listBean.getRedirectType())) {
            WebNavigator.getInstance().openWebActivity(listBean.getRedirectAction());
        } else if ("DEFAULT".equals(listBean.getRedirectType()) && listBean.getRedirectAction() != null) {
            switch (listBean.getRedirectAction()) {
                case "FEEDBACK":
                    break;
                default:
            }
        }
    }


}
