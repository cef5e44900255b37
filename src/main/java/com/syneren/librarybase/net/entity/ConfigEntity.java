/*
 * Data holder for a configuration reply: a list of ListBean entries, each describing one banner or
 * service, where it redirects and how. The outer class only carries the list. The nested type
 * holds the values and reuses the visit-rule type from ApplicationListEntity. Field names match
 * the keys in the sample comment, so renaming one breaks the match with that reply shape.
 */
package com.syneren.librarybase.net.entity;

import com.syneren.librarybase.net.entity.home.ApplicationListEntity;

import java.util.List;

public class ConfigEntity {


    /**
     * serviceType : BANNER
     * redirectType : OUTSIDE
     * redirectAction : www.baidu.com
     * mobileVisitIdent : {"visitPolicy":"ALL_ALLOWED_VISIT"}
     * iconPath : null
     * bannerCode : 123
     */

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One configured entry. It declares only the six-argument constructor, so it has no
     * no-argument constructor, and code that creates one with new must pass all six values.
     */
    public static class ListBean {
        /**
         * 微件名称
         */
        private String widgetName;
        /**
         * 服务类型，主要用于区分banner和应用服务,枚举值
         * APPLICATION: 应用，BANNER: banner，GROUP：应用集合		必填
         */
        private String serviceType;
        /**
         * 跳转类型，OUTSIDE：打开外链，  FUNCTION：打开原生功能页面，枚举值	必填
         */
        private String redirectType;
        /**
         * 如果是跳转类型是打开外链，则是外部地址；如果跳转类型是打开原生功能页面，则是页面标签；	必填
         */
        private String redirectAction;
        /**
         * 配置对象，存在服务类型是应用或应用集合时
         */
        private ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean mobileVisitIdent;
        /**
         * 图标地址，存在服务类型是应用或应用集合时
         */
        private Object iconPath;
        /**
         * 唯一标识码
         */
        private String bannerCode;

        /**
         * Copies each argument straight into its field without checks. widgetName is not a
         * parameter and stays null until setWidgetName is called.
         */
        public ListBean(String serviceType, String redirectType, String redirectAction, ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean mobileVisitIdent, Object iconPath, String bannerCode) {
            this.serviceType = serviceType;
            this.redirectType = redirectType;
            this.redirectAction = redirectAction;
            this.mobileVisitIdent = mobileVisitIdent;
            this.iconPath = iconPath;
            this.bannerCode = bannerCode;
        }

        public String getBannerCode() {
            return bannerCode;
        }

        /**
         * Typed as Object, so callers must cast it or call toString themselves; the sample shows
         * it as null.
         */
        public Object getIconPath() {
            return iconPath;
        }

        public ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean getMobileVisitIdent() {
            return mobileVisitIdent;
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

        public String getWidgetName() {
            return widgetName;
        }

        public void setBannerCode(String bannerCode) {
            this.bannerCode = bannerCode;
        }

        public void setIconPath(Object iconPath) {
            this.iconPath = iconPath;
        }

        public void setMobileVisitIdent(ApplicationListEntity.ListBeanX.ListBean.MobileVisitIdentBean mobileVisitIdent) {
            this.mobileVisitIdent = mobileVisitIdent;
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

        public void setWidgetName(String widgetName) {
            this.widgetName = widgetName;
        }

        /**
         * Builds a one-line dump with the string fields and iconPath wrapped in single quotes.
         * With serviceType BANNER and iconPath null it gives ListBean{serviceType='BANNER', ...,
         * iconPath='null', ...}. widgetName is not included.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "serviceType='" + serviceType + '\'' +
                    ", redirectType='" + redirectType + '\'' +
                    ", redirectAction='" + redirectAction + '\'' +
                    ", mobileVisitIdent=" + mobileVisitIdent +
                    ", iconPath='" + iconPath + '\'' +
                    ", bannerCode='" + bannerCode + '\'' +
                    '}';
        }
    }
}
