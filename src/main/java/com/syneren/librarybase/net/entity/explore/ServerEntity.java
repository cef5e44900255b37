/*
 * Holds a list of service entries, each describing one application: its code, name and icon path,
 * two counters, strings for collect state, list type, service type and visit way, and a mobile
 * visit identity. The nested type is static and built through setters field by field.
 */
package com.syneren.librarybase.net.entity.explore;

import com.syneren.librarybase.net.entity.home.ApplicationListEntity;

import java.util.List;

public class ServerEntity {

    /**
     * Null when never set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One application entry in the list.
     */
    public static class ListBean {

        /**
         * The counters are ints and read as 0 when never set.
         */
        private int accessAmount;
        private String applicationCode;
        private String applicationName;
        /**
         * A second counter, kept apart from accessAmount.
         */
        private int collectAmount;
        private String iconPath;
        /**
         * Held as a String, not a boolean, so the value is compared as text.
         */
        private String isCollect;
        /**
         * Also a String with no fixed set of values in this class.
         */
        private String listType;
        /**
         * Reuses the nested type from ApplicationListEntity, so a change to that type changes this
         * reply's shape too.
         */
        private ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean mobileVisitIdent;
        /**
         * Both this and visitWay are free strings.
         */
        private String serviceType;
        private String visitWay;

        /**
         * Plain accessors; every getter returns the field as stored, null or 0 if never set.
         */
        public int getAccessAmount() {
            return accessAmount;
        }

        public void setAccessAmount(int accessAmount) {
            this.accessAmount = accessAmount;
        }

        public String getApplicationCode() {
            return applicationCode;
        }

        public void setApplicationCode(String applicationCode) {
            this.applicationCode = applicationCode;
        }

        public String getApplicationName() {
            return applicationName;
        }

        public void setApplicationName(String applicationName) {
            this.applicationName = applicationName;
        }

        public int getCollectAmount() {
            return collectAmount;
        }

        public void setCollectAmount(int collectAmount) {
            this.collectAmount = collectAmount;
        }

        public String getIconPath() {
            return iconPath;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public String getListType() {
            return listType;
        }

        public void setListType(String listType) {
            this.listType = listType;
        }

        public ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean getMobileVisitIdent() {
            return mobileVisitIdent;
        }

        public void setMobileVisitIdent(ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean mobileVisitIdent) {
            this.mobileVisitIdent = mobileVisitIdent;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getVisitWay() {
            return visitWay;
        }

        public void setVisitWay(String visitWay) {
            this.visitWay = visitWay;
        }
    }
}
