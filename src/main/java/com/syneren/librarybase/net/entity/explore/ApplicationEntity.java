/*
 * Data holder for applications grouped by category. The top list holds ListBean categories, each
 * with a code, a name, a count and its own list of MobileAppDtoListBean apps. Each app carries its
 * code, name, icon path, collect flag, counts and the shared visit-rule object from
 * ApplicationListEntity. Nothing here computes or checks values: every field is whatever the
 * setters or constructor stored. Field names follow the keys in the sample comments.
 */
package com.syneren.librarybase.net.entity.explore;

import com.syneren.librarybase.net.entity.home.ApplicationListEntity;

import java.util.List;

public class ApplicationEntity {

    /**
     * Null until setList is called. Both this list and each category's mobileAppDtoList need null
     * checks before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One category. It declares no constructor, so it is built empty and filled through the
     * setters.
     */
    public static class ListBean {
        /**
         * applicationAmount : 1
         * classifyCode : zxsf
         * classifyName : 在线收费
         */

        private int applicationAmount;
        private String classifyCode;
        private String classifyName;
        /**
         * Apps in this category. applicationAmount is stored separately and nothing here keeps the
         * two in step, so a count of 1 need not equal this list's size.
         */
        private List<MobileAppDtoListBean> mobileAppDtoList;

        /**
         * Returns a primitive int, so a missing value reads as 0 rather than null.
         */
        public int getApplicationAmount() {
            return applicationAmount;
        }

        public String getClassifyCode() {
            return classifyCode;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public List<MobileAppDtoListBean> getMobileAppDtoList() {
            return mobileAppDtoList;
        }

        public void setApplicationAmount(int applicationAmount) {
            this.applicationAmount = applicationAmount;
        }

        public void setClassifyCode(String classifyCode) {
            this.classifyCode = classifyCode;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public void setMobileAppDtoList(List<MobileAppDtoListBean> mobileAppDtoList) {
            this.mobileAppDtoList = mobileAppDtoList;
        }

        /**
         * One app in a category. Unlike the category type, it declares only the nine-argument
         * constructor, so it has no no-argument constructor and creating one in code requires
         * every value.
         */
        public static class MobileAppDtoListBean {
            /**
             * applicationCode : 1171198280050552833
             * applicationName : 应用名称222
             * mobileVisitIdent : {"filterPolicy":"EMPTY_FORBID_ALL","mobileTypeIds":[],"postIds":[],"visitPolicy":"NONE_ALLOWED_VISIT"}
             * serviceType : APPLICATION
             * iconPath : /apps/dingtalk/richScanApp/head.png
             * isCollect : n
             * collectAmount : 1
             * accessAmount : 2
             */

            private String applicationCode;
            private String applicationName;
            private ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean mobileVisitIdent;
            private String serviceType;
            private String iconPath;
            /**
             * Kept as a string; the sample shows n, so callers compare text instead of testing a
             * boolean.
             */
            private String isCollect;
            /**
             * listType and visitWay are not in the sample. They are plain strings carried
             * alongside the other fields.
             */
            private String listType;
            private String visitWay;
            /**
             * Both counts are ints that default to 0. The sample shows collectAmount 1 and
             * accessAmount 2.
             */
            private int collectAmount;
            private int accessAmount;

            /**
             * Stores each argument as given. mobileVisitIdent is not a parameter, so it stays null
             * until setMobileVisitIdent is called.
             */
            public MobileAppDtoListBean(String applicationCode, String applicationName, String serviceType, String iconPath, String isCollect, String listType, String visitWay, int collectAmount, int accessAmount) {
                this.applicationCode = applicationCode;
                this.applicationName = applicationName;
                this.serviceType = serviceType;
                this.iconPath = iconPath;
                this.isCollect = isCollect;
                this.listType = listType;
                this.visitWay = visitWay;
                this.collectAmount = collectAmount;
                this.accessAmount = accessAmount;
            }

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

            /**
             * Dumps the fields on one line with the strings quoted; listType and visitWay are left
             * out. With the sample values the output starts
             * MobileAppDtoListBean{applicationCode='1171198280050552833',
             * applicationName='应用名称222', and ends with the string form of the visit object.
             */
            @Override
            public String toString() {
                return "MobileAppDtoListBean{" +
                        "applicationCode='" + applicationCode + '\'' +
                        ", applicationName='" + applicationName + '\'' +
                        ", serviceType='" + serviceType + '\'' +
                        ", iconPath='" + iconPath + '\'' +
                        ", isCollect='" + isCollect + '\'' +
                        ", collectAmount=" + collectAmount +
                        ", accessAmount=" + accessAmount +
                        ", mobileVisitIdent=" + mobileVisitIdent +
                        '}';
            }
        }
    }
}
