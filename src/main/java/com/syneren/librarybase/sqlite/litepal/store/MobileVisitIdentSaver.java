/*
 * Upserts the visit-identity settings of one application into ApplicationMobileVisitIdentLitePal,
 * keyed by applicationCode. save swaps in a fresh bean when the given one counts as empty. It then
 * either rewrites every matching row with all fields through LitePal.updateAll or saves a new row
 * with the same fields. Each bean value is cast to String before storing.
 */
package com.syneren.librarybase.sqlite.litepal.store;

import android.content.ContentValues;

import com.syneren.librarybase.net.entity.home.ApplicationListEntity;
import com.syneren.librarybase.sqlite.litepal.home.ApplicationMobileVisitIdentLitePal;
import com.syneren.librarybase.util.EmptyChecker;

import org.litepal.LitePal;

import java.util.List;

public class MobileVisitIdentSaver {
    private static final MobileVisitIdentSaver instance = new MobileVisitIdentSaver();

    private MobileVisitIdentSaver() {
    }

    public static MobileVisitIdentSaver getInstance() {
        return instance;
    }

    public void save(String applicationCode, String serviceType, ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean mobileVisitIdent) {
        // When EmptyChecker reports the bean empty, a freshly built bean replaces it so the getter
        // calls below have an object to call. The row is still written, with whatever values a new
        // bean returns.
        if (EmptyChecker.getInstance().isEmpty(mobileVisitIdent)) {
            mobileVisitIdent = new ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean();
        }
        List<ApplicationMobileVisitIdentLitePal> temp = LitePal.where("applicationCode=?", applicationCode).find(ApplicationMobileVisitIdentLitePal.class);
        if (temp.size() > 0) {
            ContentValues values = new ContentValues();
            // applicationCode is written back with the value it was matched on, so the key does
            // not change.
            values.put("applicationCode", applicationCode);
            values.put("serviceType", serviceType);
            // Each cast throws ClassCastException if a getter returns a non-String object, while a
            // null value passes through the cast unchanged.
            values.put("h5Url", (String) mobileVisitIdent.getH5Url());
            values.put("androidPacketName", (String) mobileVisitIdent.getAndroidPacketName());
            values.put("androidDownUrl", (String) mobileVisitIdent.getAndroidDownUrl());
            // The getClassName value goes into the myClassName column, matching setMyClassName on
            // the insert path.
            values.put("myClassName", (String) mobileVisitIdent.getClassName());
            values.put("wxAppId", (String) mobileVisitIdent.getWxAppId());
            values.put("userName", (String) mobileVisitIdent.getUserName());
            values.put("path", (String) mobileVisitIdent.getPath());
            values.put("environment", (String) mobileVisitIdent.getEnvironment());
            values.put("h5UrlOpenWay", (String) mobileVisitIdent.getH5UrlOpenWay());
            values.put("androidThelf", (String) mobileVisitIdent.getAndroidThelf());
            values.put("startPage", (String) mobileVisitIdent.getStartPage());
            // All rows sharing this applicationCode receive the same values.
            LitePal.updateAll(ApplicationMobileVisitIdentLitePal.class, values, "applicationCode = ?", applicationCode);
        } else {
            ApplicationMobileVisitIdentLitePal app = new ApplicationMobileVisitIdentLitePal();
            app.setApplicationCode(applicationCode);
            app.setServiceType(serviceType);
            app.setH5Url((String) mobileVisitIdent.getH5Url());
            app.setAndroidPacketName((String) mobileVisitIdent.getAndroidPacketName());
            app.setAndroidDownUrl((String) mobileVisitIdent.getAndroidDownUrl());
            app.setMyClassName((String) mobileVisitIdent.getClassName());
            app.setWxAppId((String) mobileVisitIdent.getWxAppId());
            app.setUserName((String) mobileVisitIdent.getUserName());
            app.setPath((String) mobileVisitIdent.getPath());
            app.setEnvironment((String) mobileVisitIdent.getEnvironment());
            app.setH5UrlOpenWay((String) mobileVisitIdent.getH5UrlOpenWay());
            app.setAndroidThelf((String) mobileVisitIdent.getAndroidThelf());
            app.setStartPage((String) mobileVisitIdent.getStartPage());
            app.save();
        }
    }
}
