/*
 * Runs the post-login data chain from a single process-wide instance. loadUserInfo or
 * loadUserInfoOrLogin requests the encrypted user info, and the matching observer decrypts it into
 * decodedBuffer and calls saveUserInfo. That stores one UserInfo row and requests the tabs;
 * MainTabObserver calls saveMainTabs, which stores them and requests the theme, and ThemeObserver
 * then calls finishLogin. The view model and restart flag pass through each step unchanged, and
 * decodedBuffer and messageHolder are shared by both user-info observers.
 */
package com.syneren.model_user_info;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.syneren.librarybase.net.IdeaApi;
import com.syneren.librarybase.net.entity.MainTabEntity;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.login.CheckAccountEntity;
import com.syneren.librarybase.net.entity.user_info.UserInfoEntity;
import com.syneren.librarybase.sqlite.litepal.Authentication;
import com.syneren.librarybase.sqlite.litepal.MainTab;
import com.syneren.librarybase.sqlite.litepal.UserInfo;
import com.syneren.librarybase.sqlite.litepal.home.ApplicationMobileVisitIdentLitePal;
import com.syneren.librarybase.sqlite.litepal.store.MobileVisitIdentSaver;
import com.syneren.librarybase.util.EmptyChecker;
import com.syneren.librarybase.util.RequestParams;
import com.syneren.librarybase.util.RxUtils;
import com.syneren.librarybase.util.SpHelper;
import com.syneren.libraryjpush.JpushManager;

import java.util.Map;

import me.andy.mvvmhabit.base.AppManager;
import me.andy.mvvmhabit.base.BaseApplication;
import me.andy.mvvmhabit.base.BaseViewModel;
import me.andy.mvvmhabit.util.LogUtils;

import org.litepal.LitePal;

public class UserInfoManager {
    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that happen once.
     */
    private static class SingletonHolder {
        private static final UserInfoManager instance = new UserInfoManager();
    }

    public static UserInfoManager getInstance() {
        return SingletonHolder.instance;
    }

    public void saveAuthentication(CheckAccountEntity responseDataBean) {
        // Clearing the table first leaves the row saved below as the only stored authentication.
        // The open id is also kept in preferences under operatorId.
        LitePal.deleteAll(Authentication.class);
        SpHelper.getDefault().putString("operatorId", responseDataBean.getContent().getOpenId());
        Authentication authentication = new Authentication();
        authentication.setOpenId(responseDataBean.getContent().getOpenId());
        authentication.setRefreshToken(responseDataBean.getContent().getRefreshToken());
        authentication.setToken(responseDataBean.getContent().getToken());
        authentication.setUserState(responseDataBean.getContent().getUserState());
        authentication.save();
    }

    /**
     * Owned here but filled by the observers. Each observer resets the buffer before decrypting,
     * and the same messageHolder object is posted on RxBus every time.
     */
    StringBuilder decodedBuffer = new StringBuilder();
    MessageHolder messageHolder = new MessageHolder();

    public void loadUserInfo(com.trello.rxlifecycle2.LifecycleTransformer provider,
                             BaseViewModel viewModel) {
        // Both loaders sign the common params for the info path and bind to the caller's lifecycle
        // transformer. They differ only in the observer, which decides the restart flag and the
        // error handling.
        IdeaApi.getApiService().info(RequestParams.getInstance().signParams(RequestParams.getInstance().getCommonParams(), "/ump/user/front/info")).compose(provider)
                .compose(RxUtils.ioToMainTransformer()).subscribe(new UserInfoObserver(this, viewModel));
    }

    public void loadUserInfoOrLogin(com.trello.rxlifecycle2.LifecycleTransformer provider) {
        IdeaApi.getApiService().info(RequestParams.getInstance().signParams(RequestParams.getInstance().getCommonParams(), "/ump/user/front/info")).compose(provider)
                .compose(RxUtils.ioToMainTransformer()).subscribe(new LoginObserver(this));
    }

    void saveUserInfo(String userInfo, BaseViewModel viewModel, boolean restart) {
        Gson gson = new Gson();
        // Malformed JSON makes Gson throw. Both observers call this inside their try, so the error
        // reaches their catch. The table is then emptied so only this user's row remains.
        UserInfoEntity.AnalysisUserInfo analysisUserInfo = gson.fromJson(userInfo, UserInfoEntity.AnalysisUserInfo.class);
        LitePal.deleteAll(UserInfo.class);
        UserInfo mUserInfo = new UserInfo();
        mUserInfo.setClientId(analysisUserInfo.getClientId());
        mUserInfo.setEquipmentId(analysisUserInfo.getEquipmentId());
        mUserInfo.setEquipmentName(analysisUserInfo.getEquipmentName());
        mUserInfo.setHeadIcon(analysisUserInfo.getHeadIcon());
        mUserInfo.setMobilePhone(analysisUserInfo.getMobilePhone());
        mUserInfo.setOpenId(analysisUserInfo.getOpenId());
        mUserInfo.setStaffCode(analysisUserInfo.getStaffCode());
        mUserInfo.setUserName(analysisUserInfo.getUserName());
        mUserInfo.setUserType(analysisUserInfo.getUserType());
        mUserInfo.save();
        // The navigation request is issued only after the row is saved, which keeps the order user
        // info, then tabs, then theme.
        loadNavigation(viewModel, restart);
    }

    private void loadNavigation(BaseViewModel viewModel, boolean restart) {
        Map<String, Object> params = RequestParams.getInstance()
                .getCommonParams();
        // Unlike the other requests, this one adds clientType MOBILE to the common params before
        // signing.
        params.put("clientType", "MOBILE");
        IdeaApi.getApiService().listNavigation(RequestParams.getInstance().signParams(params, "/ump/user/front/listNavigation"))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new MainTabObserver(this, viewModel, restart));
    }

    void saveMainTabs(SuccessEntity<MainTabEntity> responseDataBean, BaseViewModel viewModel,
                      boolean restart) {
        LitePal.deleteAll(MainTab.class);
        // An empty list falls back to four fixed tabs with the actions HEADER, EXPLORE, MESSAGE
        // and MYSELF, the first marked default. HEADER is then stored as defaultHeaderAction.
        if (responseDataBean.getContent().getList().size() == 0) {
            for (int i = 0; i < 4; i++) {
                MainTab maintab = new MainTab();
                switch (i) {
                    case 0:
                        maintab.setDefault(true);
                        maintab.setName("首页");
                        maintab.setRedirectAction("HEADER");
                        break;
                    case 1:
                        maintab.setName("探索");
                        maintab.setRedirectAction("EXPLORE");
                        break;
                    case 2:
                        maintab.setName("消息");
                        maintab.setRedirectAction("MESSAGE");
                        break;
                    case 3:
                        maintab.setName("我的");
                        maintab.setRedirectAction("MYSELF");
                        break;
                }
                // Set after the switch so every fallback tab gets redirect type DEFAULT.
                maintab.setRedirectType("DEFAULT");
                maintab.save();
            }
            SpHelper.getDefault().putString("defaultHeaderAction", "HEADER");
        } else {
            for (MainTabEntity.ListBean bean : responseDataBean.getContent().getList()) {
                MainTab maintab = new MainTab();
                maintab.setCheckedIconPath(bean.getCheckedIconPath());
                // A visit ident is stored separately only when present, keyed by redirect action
                // and service type.
                if (!EmptyChecker.getInstance().isEmpty(bean.getMobileVisitIdent())) {
                    MobileVisitIdentSaver.getInstance().save(bean.getRedirectAction(), bean.getServiceType(), bean.getMobileVisitIdent());
                }
                maintab.setName(bean.getName());
                maintab.setNavigationCode(bean.getNavigationCode());
                maintab.setRedirectAction(bean.getRedirectAction());
                maintab.setRedirectType(bean.getRedirectType());
                maintab.setServiceType(bean.getServiceType());
                maintab.setUncheckedIconPath(bean.getUncheckedIconPath());
                // Only tabs whose redirect action equals the server's default header action are
                // marked default. For example, with default EXPLORE and tabs HEADER, EXPLORE and
                // MYSELF, only the second is true.
                if (responseDataBean.getContent().getDefaultHeaderAction().equals(bean.getRedirectAction())) {
                    maintab.setDefault(true);
                } else {
                    maintab.setDefault(false);
                }
                maintab.save();
            }
            SpHelper.getDefault().putString("defaultHeaderAction", responseDataBean.getContent().getDefaultHeaderAction());
        }
        LogUtils.logObject("saveMainTab");
        // The theme request starts only after all tabs are saved.
        loadTheme(viewModel, restart);
    }

    private void loadTheme(BaseViewModel viewModel, boolean restart) {
        IdeaApi.getApiService().getThemeAPPEnd(RequestParams.getInstance()
                .signParams(RequestParams.getInstance().getCommonParams(), "/ump/theme/getThemeAPPEnd"))
                .compose(RxUtils.ioToMainTransformer())
                .subscribe(new ThemeObserver(this, restart, viewModel));
    }

    void finishLogin(boolean restart, BaseViewModel viewModel) {
        LitePal.deleteAll(ApplicationMobileVisitIdentLitePal.class);
        ARouter.getInstance().build("/model_main/MainActivity").navigation();
        // The push alias is cleared only when restart is false, the UserInfoObserver path. The
        // LoginObserver path passes true and keeps the alias.
        if (!restart)
            new JpushManager(BaseApplication.getInstance()).clearAlias();
        if (!EmptyChecker.getInstance().isEmpty(viewModel)) {
            viewModel.dismissDialog();
        }
        AppManager.getInstance().finishCurrentActivity();
    }
}
