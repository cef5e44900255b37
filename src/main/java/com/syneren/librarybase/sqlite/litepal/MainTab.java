/*
 * A LitePal-persisted record for one main tab, holding its name, selected and unselected icon
 * paths, redirect target, a visit-identity bean, redirect and service types, a navigation code and
 * a default flag. Extending LitePalSupport lets an instance be saved and queried through LitePal.
 * Every accessor only reads or writes its field, with no checks or conversions.
 */
package com.syneren.librarybase.sqlite.litepal;

import com.syneren.librarybase.net.entity.home.ApplicationListEntity;

import org.litepal.crud.LitePalSupport;

public class MainTab extends LitePalSupport {
    private String name; //标签页名称
    private String checkedIconPath;  //标签页选中态图标
    private String uncheckedIconPath;  //标签页未选中态图标
    private String redirectAction;  //跳转类名
    private ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean mobileVisitIdent; //访问标识对象
    private String redirectType; //该标签页的跳转类型
    private String serviceType;
    private String navigationCode;

    /**
     * Starts as false, so a tab is non-default until setDefault(true) is called.
     */
    private boolean isDefault; //是否默认

    /**
     * The getter and setter drop the field's "is" prefix: isDefault() reads it and setDefault
     * writes it.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public String getCheckedIconPath() {
        return checkedIconPath;
    }

    public ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean getMobileVisitIdent() {
        return mobileVisitIdent;
    }

    public String getName() {
        return name;
    }

    public String getNavigationCode() {
        return navigationCode;
    }

    public String getRedirectAction() {
        return redirectAction;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getUncheckedIconPath() {
        return uncheckedIconPath;
    }

    public void setCheckedIconPath(String checkedIconPath) {
        this.checkedIconPath = checkedIconPath;
    }

    /**
     * The parameter is named aDefault because the field already carries the name isDefault.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setMobileVisitIdent(ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean mobileVisitIdent) {
        this.mobileVisitIdent = mobileVisitIdent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNavigationCode(String navigationCode) {
        this.navigationCode = navigationCode;
    }

    public void setRedirectAction(String redirectAction) {
        this.redirectAction = redirectAction;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType =redirectType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setUncheckedIconPath(String uncheckedIconPath) {
        this.uncheckedIconPath = uncheckedIconPath;
    }
}
