/*
 * Data holder for the main tab bar: a default header action plus a list of ListBean tabs, each
 * with a name, a code, checked and unchecked icon paths, and redirect settings. Only getters and
 * setters exist, so every value is whatever was last set, or null. Field names follow the sample
 * keys in the comments.
 */
package com.syneren.librarybase.net.entity;

import com.syneren.librarybase.net.entity.home.ApplicationListEntity;

import java.util.List;

public class MainTabEntity {


    /**
     * defaultHeaderAction : www.baidu.com
     */

    private String defaultHeaderAction;
    /**
     * Null until setList is called, so callers must guard against both null and an empty list.
     */
    private List<ListBean> list;

    public String getDefaultHeaderAction() {
        return defaultHeaderAction;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setDefaultHeaderAction(String defaultHeaderAction) {
        this.defaultHeaderAction = defaultHeaderAction;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One tab. It declares no constructor, so it gets the implicit no-argument one and every field
     * starts null. redirectAction is absent from the sample above but is kept like the other
     * fields.
     */
    public static class ListBean {
        /**
         * checkedIconPath : /apps/dingtalk/richScanApp/head.png
         * mobileVisitIdent : {"filterPolicy":"FORBID_ALLOWED","mobileTypeIds":["1181233663171637249"],"postIds":["1181919785528635393"],"visitPolicy":"ALL_ALLOWED_VISIT"}
         * name : 工作
         * navigationCode : gzkj1
         * redirectType : OUTSIDE
         * serviceType : NATIVE
         * uncheckedIconPath : /apps/dingtalk/richScanApp/head.png
         */

        private String checkedIconPath;
        /**
         * Reuses the visit-rule type from ApplicationListEntity. The sample shows it as a nested
         * object with a filterPolicy, two id lists and a visitPolicy.
         */
        private ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean mobileVisitIdent;
        private String name;
        private String navigationCode;
        private String redirectAction;
        private String redirectType;
        private String serviceType;
        private String uncheckedIconPath;

        /**
         * Returns the icon path for the selected state, and getUncheckedIconPath returns the path
         * for the other state. The sample shows a path starting with a slash rather than a full
         * address.
         */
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
            this.redirectType = redirectType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setUncheckedIconPath(String uncheckedIconPath) {
            this.uncheckedIconPath = uncheckedIconPath;
        }

    }
}
