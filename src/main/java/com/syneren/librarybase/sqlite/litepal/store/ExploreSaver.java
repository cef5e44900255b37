/*
 * A singleton that upserts explore-screen data through LitePal: classify headers, applications per
 * classify, recently used applications, server entries, label groups and labels. Most methods
 * query by their key columns and then either rewrite all matches via LitePal.updateAll with the
 * non-key fields or save a new entity. saveRecentlyUse is different. It scopes rows to the current
 * user's openId from CurrentUserStore, stamps the current time, and after writing opens the
 * application through ApplicationLauncher. updateRecentlyUse is its update step and can also be
 * called on its own.
 */
package com.syneren.librarybase.sqlite.litepal.store;

import android.content.ContentValues;

import com.syneren.librarybase.net.entity.explore.ApplicationEntity;
import com.syneren.librarybase.net.entity.explore.ServerEntity;
import com.syneren.librarybase.sqlite.litepal.explore.ExploreApplicationHeaderListLitePal;
import com.syneren.librarybase.sqlite.litepal.explore.ExploreApplicationListLitePal;
import com.syneren.librarybase.sqlite.litepal.explore.ExploreServerListLitePal;
import com.syneren.librarybase.sqlite.litepal.explore.LabelContentListLitePal;
import com.syneren.librarybase.sqlite.litepal.explore.LabelHeaderListLitePal;
import com.syneren.librarybase.sqlite.litepal.explore.RecentlyUseLitePal;
import com.syneren.librarybase.util.ApplicationLauncher;
import com.syneren.librarybase.util.FirstLetterHelper;

import org.litepal.LitePal;
import org.litepal.LitePalApplication;

import java.util.List;

public class ExploreSaver {
    private static final ExploreSaver instance = new ExploreSaver();

    private ExploreSaver() {
    }

    public static ExploreSaver getInstance() {
        return instance;
    }

    /**
     * Keyed by classifyCode. Name and amount are stored as passed, with applicationAmount kept as
     * a string and not parsed.
     */
    public void saveClassify(String classifyCode, String classifyName, String applicationAmount) {
        List<ExploreApplicationHeaderListLitePal> temp = LitePal.where("classifyCode=?", classifyCode).find(ExploreApplicationHeaderListLitePal.class);
        if (temp.size() > 0) {
            ContentValues values = new ContentValues();
            values.put("classifyName", classifyName);
            values.put("applicationAmount", applicationAmount);
            LitePal.updateAll(ExploreApplicationHeaderListLitePal.class, values, "classifyCode = ?", classifyCode);
        } else {
            ExploreApplicationHeaderListLitePal h = new ExploreApplicationHeaderListLitePal();
            h.setApplicationAmount(applicationAmount);
            h.setClassifyCode(classifyCode);
            h.setClassifyName(classifyName);
            h.save();
        }
    }

    /**
     * Keyed by the pair of classifyCode and application code, so one application listed under two
     * classifies gets two rows. The application argument must be non-null, since its getters are
     * called before any check.
     */
    public void saveApplication(String classifyCode, ApplicationEntity.ListBean.MobileAppDtoListBean application) {
        List<ExploreApplicationListLitePal> temp = LitePal.where("classifyCode=? and applicationCode=?", classifyCode, application.getApplicationCode()).find(ExploreApplicationListLitePal.class);
        if (temp.size() > 0) {
            ContentValues values = new ContentValues();
            values.put("applicationName", application.getApplicationName());
            values.put("serviceType", application.getServiceType());
            values.put("iconPath", application.getIconPath());
            values.put("isCollect", application.getIsCollect());
            values.put("collectAmount", application.getCollectAmount());
            values.put("accessAmount", application.getAccessAmount());
            values.put("listType", application.getListType());
            values.put("visitWay", application.getVisitWay());
            // ClassifyCode and applicationCode are left out of the values because they form the
            // match condition.
            LitePal.updateAll(ExploreApplicationListLitePal.class, values, "classifyCode=? and applicationCode=?", classifyCode, application.getApplicationCode());
        } else {
            ExploreApplicationListLitePal app = new ExploreApplicationListLitePal();
            app.setApplicationCode(application.getApplicationCode());
            app.setAccessAmount(application.getAccessAmount());
            app.setApplicationName(application.getApplicationName());
            app.setClassifyCode(classifyCode);
            app.setCollectAmount(application.getCollectAmount());
            app.setIconPath(application.getIconPath());
            app.setIsCollect(application.getIsCollect());
            app.setListType(application.getListType());
            app.setServiceType(application.getServiceType());
            app.setVisitWay(application.getVisitWay());
            app.save();
        }
    }

    /**
     * Keyed by applicationCode plus the current user's openId, so each user keeps a separate
     * history. getCurrentUser() must return a user, or the getOpenId() call throws
     * NullPointerException.
     */
    public void saveRecentlyUse(String applicationCode, String applicationName, String serviceType, String iconPath, String listType, String visitWay) {
        List<RecentlyUseLitePal> temp = LitePal.where("applicationCode=? and openId=?", applicationCode, CurrentUserStore.getInstance().getCurrentUser().getOpenId()).find(RecentlyUseLitePal.class);
        if (temp.size() > 0) {
            // Passing System.currentTimeMillis(), which is always above zero, makes
            // updateRecentlyUse refresh the stored time as well as the descriptive fields.
            updateRecentlyUse(applicationCode, applicationName, serviceType, iconPath, listType, visitWay, System.currentTimeMillis());
        } else {
            RecentlyUseLitePal app = new RecentlyUseLitePal();
            app.setApplicationCode(applicationCode);
            app.setApplicationName(applicationName);
            app.setIconPath(iconPath);
            app.setListType(listType);
            app.setOpenId(CurrentUserStore.getInstance().getCurrentUser().getOpenId());
            app.setVisitWay(visitWay);
            app.setServiceType(serviceType);
            // The time is kept as the decimal text of epoch milliseconds, matching the format the
            // update path writes.
            app.setTime("" + System.currentTimeMillis());
            app.save();
        }
        // Runs after either branch, so the record is written before the application is opened. The
        // launch uses the application context that LitePalApplication provides.
        ApplicationLauncher.getInstance().openApplication(LitePalApplication.getContext(), serviceType, applicationCode, applicationName);
    }

    /**
     * Updates only and never inserts; if no row matches the code and current openId, updateAll
     * changes nothing. A time of zero or less keeps the stored time. For example, a time of 0
     * updates the name, icon, types and visit way but leaves time as it was.
     */
    public void updateRecentlyUse(String applicationCode, String applicationName, String serviceType, String iconPath, String listType, String visitWay, long time) {
        ContentValues values = new ContentValues();
        values.put("applicationName", applicationName);
        values.put("serviceType", serviceType);
        values.put("iconPath", iconPath);
        if (time > 0) {
            values.put("time", time + "");
        }
        values.put("listType", listType);
        values.put("visitWay", visitWay);
        // The openId is read again here, so calling this method directly is also scoped to
        // whichever user is current.
        LitePal.updateAll(RecentlyUseLitePal.class, values, "applicationCode=? and openId=?", applicationCode, CurrentUserStore.getInstance().getCurrentUser().getOpenId());
    }

    /**
     * Keyed by applicationCode alone, unlike saveApplication, so each application has at most one
     * server row when rows are only added through this method.
     */
    public void saveServer(ServerEntity.ListBean serverList) {
        List<ExploreServerListLitePal> temp = LitePal.where("applicationCode=?", serverList.getApplicationCode()).find(ExploreServerListLitePal.class);
        if (temp.size() > 0) {
            ContentValues values = new ContentValues();
            values.put("applicationName", serverList.getApplicationName());
            values.put("serviceType", serverList.getServiceType());
            values.put("iconPath", serverList.getIconPath());
            values.put("isCollect", serverList.getIsCollect());
            values.put("collectAmount", serverList.getCollectAmount());
            values.put("accessAmount", serverList.getAccessAmount());
            // The initial is recomputed from applicationName on both branches, so it follows any
            // change to the name.
            values.put("initial", FirstLetterHelper.getInstance().getFirstLetter(serverList.getApplicationName()));
            values.put("listType", serverList.getListType());
            values.put("visitWay", serverList.getVisitWay());
            LitePal.updateAll(ExploreServerListLitePal.class, values, "applicationCode=?", serverList.getApplicationCode());
        } else {
            ExploreServerListLitePal app = new ExploreServerListLitePal();
            app.setAccessAmount(serverList.getAccessAmount());
            app.setApplicationCode(serverList.getApplicationCode());
            app.setApplicationName(serverList.getApplicationName());
            app.setCollectAmount(serverList.getCollectAmount());
            app.setIconPath(serverList.getIconPath());
            app.setInitial(FirstLetterHelper.getInstance().getFirstLetter(serverList.getApplicationName()));
            app.setIsCollect(serverList.getIsCollect());
            app.setListType(serverList.getListType());
            app.setServiceType(serverList.getServiceType());
            app.setVisitWay(serverList.getVisitWay());
            app.save();
        }
    }

    /**
     * Keyed by labelGroupCode, and only the group name is updated.
     */
    public void saveLabelHeader(String labelGroupCode, String labelGroupName) {
        List<LabelHeaderListLitePal> temp = LitePal.where("labelGroupCode=?", labelGroupCode).find(LabelHeaderListLitePal.class);
        if (temp.size() > 0) {
            ContentValues values = new ContentValues();
            values.put("labelGroupName", labelGroupName);
            LitePal.updateAll(LabelHeaderListLitePal.class, values, "labelGroupCode=?", labelGroupCode);
        } else {
            LabelHeaderListLitePal app = new LabelHeaderListLitePal();
            app.setLabelGroupCode(labelGroupCode);
            app.setLabelGroupName(labelGroupName);
            app.save();
        }
    }

    /**
     * Keyed by labelCode alone, so labelGroupCode is an ordinary field here: an update with a
     * different group code moves the label into that group. isSelect is kept as a string.
     */
    public void saveLabelContent(String labelGroupCode, String labelName, String labelCode, String isSelect) {
        List<LabelContentListLitePal> temp = LitePal.where("labelCode=?", labelCode).find(LabelContentListLitePal.class);
        if (temp.size() > 0) {
            ContentValues values = new ContentValues();
            values.put("labelName", labelName);
            values.put("labelGroupCode", labelGroupCode);
            values.put("isSelect", isSelect);
            LitePal.updateAll(LabelContentListLitePal.class, values, "labelCode=?", labelCode);
        } else {
            LabelContentListLitePal app = new LabelContentListLitePal();
            app.setLabelGroupCode(labelGroupCode);
            app.setIsSelect(isSelect);
            app.setLabelCode(labelCode);
            app.setLabelName(labelName);
            app.save();
        }
    }

}
