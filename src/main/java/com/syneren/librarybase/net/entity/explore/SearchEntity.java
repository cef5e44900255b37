/*
 * Data holder for search results grouped by application type. The top list holds ListBeanX groups,
 * each with a type code, a display name and an inner list of ListBean matches. Each match carries
 * the same app fields as the catalogue's app type, including the shared visit-rule object. It is a
 * separate class, though, with no constructor or toString of its own. Field names follow the
 * sample keys.
 */
package com.syneren.librarybase.net.entity.explore;

import com.syneren.librarybase.net.entity.home.ApplicationListEntity;

import java.util.List;

public class SearchEntity {


    /**
     * applicationType : APPLICATION
     * applicationTypeName : 应用
     */

    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * One group. The outer and inner lists share the field name list, so getList here returns
     * matches while SearchEntity.getList returns groups.
     */
    public static class ListBeanX {
        private String applicationType;
        private String applicationTypeName;
        /**
         * Null until set. A group whose inner list is empty or null has no matches to read.
         */
        private List<ListBean> list;

        public String getApplicationType() {
            return applicationType;
        }

        public String getApplicationTypeName() {
            return applicationTypeName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setApplicationType(String applicationType) {
            this.applicationType = applicationType;
        }

        public void setApplicationTypeName(String applicationTypeName) {
            this.applicationTypeName = applicationTypeName;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One match. It declares no constructor, so it gets the implicit no-argument one: every
         * string and the visit object start null, and both counts start at 0.
         */
        public static class ListBean {
            /**
             * applicationCode : 1172171606457221121
             * applicationName : 应用名称A
             * mobileVisitIdent : {"filterPolicy":"EMPTY_FORBID_ALL","mobileTypeIds":[],"postIds":[],"visitPolicy":"NONE_ALLOWED_VISIT"}
             * serviceType : APPLICATION
             * iconPath : /apps/dingtalk/richScanApp/head.png
             * isCollect : n
             * collectAmount : 0
             * accessAmount : 0
             */

            private String applicationCode;
            private String applicationName;
            private ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean mobileVisitIdent;
            private String serviceType;
            private String iconPath;
            /**
             * A string, not a boolean; the sample holds n, so comparisons are done on text.
             */
            private String isCollect;
            /**
             * Ints that read 0 when unset, which is also the value in the sample, so 0 cannot tell
             * a missing value from a real zero.
             */
            private int collectAmount;
            private int accessAmount;
            /**
             * listType and visitWay do not appear in the sample and are carried as plain strings.
             */
            private String listType;
            private String visitWay;

            public int getAccessAmount() {
                return accessAmount;
            }

            public String getApplicationCode() {
                return applicationCode;
            }

            public String getApplicationName() {
                return applicationName;
            }

            public int getCollectAmount() {
                return collectAmount;
            }

            public String getIconPath() {
                return iconPath;
            }

            public String getIsCollect() {
                return isCollect;
            }

            public String getListType() {
                return listType;
            }

            public ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean getMobileVisitIdent() {
                return mobileVisitIdent;
            }

            public String getServiceType() {
                return serviceType;
            }

            public String getVisitWay() {
                return visitWay;
            }

            public void setAccessAmount(int accessAmount) {
                this.accessAmount = accessAmount;
            }

            public void setApplicationCode(String applicationCode) {
                this.applicationCode = applicationCode;
            }

            public void setApplicationName(String applicationName) {
                this.applicationName = applicationName;
            }

            public void setCollectAmount(int collectAmount) {
                this.collectAmount = collectAmount;
            }

            public void setIconPath(String iconPath) {
                this.iconPath = iconPath;
            }

            public void setIsCollect(String isCollect) {
                this.isCollect = isCollect;
            }

            public void setListType(String listType) {
                this.listType = listType;
            }

            public void setMobileVisitIdent(ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean mobileVisitIdent) {
                this.mobileVisitIdent = mobileVisitIdent;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public void setVisitWay(String visitWay) {
                this.visitWay = visitWay;
            }
        }
    }
}
