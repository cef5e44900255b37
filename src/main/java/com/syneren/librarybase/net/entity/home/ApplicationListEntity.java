/*
 * Models an application catalogue as a three-level tree: the outer holder keeps a list of named
 * groups, each group keeps a list of application entries, and each entry carries one
 * MobileVisitIdentBean with the details for opening that application. Every level is a plain
 * getter and setter holder with no validation, so any list or field may be null when the source
 * data leaves it out. HomeCardListEntity reuses the launch details bean, so changing its shape
 * affects both models.
 */
package com.syneren.librarybase.net.entity.home;

import java.util.List;

/**
 * Top of the tree; list stays null unless it is set, and an empty list means there are no groups.
 */
public class ApplicationListEntity {

    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * One named group of applications: itemizeName labels the group and list holds its entries.
     */
    public static class ListBeanX {

        private String itemizeName;

        /**
         * setList stores the reference it is given rather than a copy, so later changes to that
         * list show through getList.
         */
        private List<ListBean> list;

        public String getItemizeName() {
            return itemizeName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setItemizeName(String itemizeName) {
            this.itemizeName = itemizeName;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A single application entry. It declares only the seven-argument constructor, so Java
         * gives it no no-argument constructor, unlike MobileVisitIdentBean, which declares both
         * kinds.
         */
        public static class ListBean {

            private String applicationCode;
            private String applicationName;
            private String iconPath;
            /**
             * recommendType, visitWay and serviceType are kept as raw strings; no set of allowed
             * values is checked here.
             */
            private String recommendType;
            private String visitWay;
            private String serviceType;
            private MobileVisitIdentBean mobileVisitIdent;

            /**
             * Assigns each argument to the field of the same name with no null checks; for example
             * new ListBean(code, name, icon, null, null, null, null) gives an entry whose
             * getMobileVisitIdent returns null.
             */
            public ListBean(String applicationCode, String applicationName, String iconPath, String recommendType, String visitWay, String serviceType, MobileVisitIdentBean mobileVisitIdent) {
                this.applicationCode = applicationCode;
                this.applicationName = applicationName;
                this.iconPath = iconPath;
                this.recommendType = recommendType;
                this.visitWay = visitWay;
                this.serviceType = serviceType;
                this.mobileVisitIdent = mobileVisitIdent;
            }

            public String getApplicationCode() {
                return applicationCode;
            }

            public String getApplicationName() {
                return applicationName;
            }

            public String getIconPath() {
                return iconPath;
            }

            public MobileVisitIdentBean getMobileVisitIdent() {
                return mobileVisitIdent;
            }

            public String getRecommendType() {
                return recommendType;
            }

            public String getServiceType() {
                return serviceType;
            }

            public String getVisitWay() {
                return visitWay;
            }

            public void setApplicationCode(String applicationCode) {
                this.applicationCode = applicationCode;
            }

            public void setApplicationName(String applicationName) {
                this.applicationName = applicationName;
            }

            public void setIconPath(String iconPath) {
                this.iconPath = iconPath;
            }

            public void setMobileVisitIdent(MobileVisitIdentBean mobileVisitIdent) {
                this.mobileVisitIdent = mobileVisitIdent;
            }

            public void setRecommendType(String recommendType) {
                this.recommendType = recommendType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public void setVisitWay(String visitWay) {
                this.visitWay = visitWay;
            }

            /**
             * Launch details for an entry. Every field is typed Object, so reading a value as text
             * or a number needs a cast or toString, and nothing here checks the runtime types.
             */
            public static class MobileVisitIdentBean {

                private Object h5Url;
                private Object androidPacketName;
                private Object androidDownUrl;
                private Object className;
                private Object wxAppId;
                private Object userName;
                private Object path;
                private Object environment;
                private Object h5UrlOpenWay;
                private Object androidThelf;

                private Object startPage;

                /**
                 * Takes the eleven values in the order the fields are declared and stores each one
                 * unchanged; since every parameter is an Object, swapped arguments still compile,
                 * so the argument order has to be kept by hand.
                 */
                public MobileVisitIdentBean(Object h5Url, Object androidPacketName, Object androidDownUrl, Object className, Object wxAppId, Object userName, Object path, Object environment, Object h5UrlOpenWay, Object androidThelf, Object startPage) {
                    this.h5Url = h5Url;
                    this.androidPacketName = androidPacketName;
                    this.androidDownUrl = androidDownUrl;
                    this.className = className;
                    this.wxAppId = wxAppId;
                    this.userName = userName;
                    this.path = path;
                    this.environment = environment;
                    this.h5UrlOpenWay = h5UrlOpenWay;
                    this.androidThelf = androidThelf;
                    this.startPage = startPage;
                }

                public Object getAndroidDownUrl() {
                    return androidDownUrl;
                }

                public Object getAndroidPacketName() {
                    return androidPacketName;
                }

                public Object getAndroidThelf() {
                    return androidThelf;
                }

                public Object getClassName() {
                    return className;
                }

                public Object getEnvironment() {
                    return environment;
                }

                public Object getH5Url() {
                    return h5Url;
                }

                public Object getH5UrlOpenWay() {
                    return h5UrlOpenWay;
                }

                public Object getPath() {
                    return path;
                }

                public Object getStartPage() {
                    return startPage;
                }

                public Object getUserName() {
                    return userName;
                }

                public Object getWxAppId() {
                    return wxAppId;
                }

                public void setAndroidDownUrl(Object androidDownUrl) {
                    this.androidDownUrl = androidDownUrl;
                }

                public void setAndroidPacketName(Object androidPacketName) {
                    this.androidPacketName = androidPacketName;
                }

                public void setAndroidThelf(Object androidThelf) {
                    this.androidThelf = androidThelf;
                }

                public void setClassName(Object className) {
                    this.className = className;
                }

                public void setEnvironment(Object environment) {
                    this.environment = environment;
                }

                public void setH5Url(Object h5Url) {
                    this.h5Url = h5Url;
                }

                public void setH5UrlOpenWay(Object h5UrlOpenWay) {
                    this.h5UrlOpenWay = h5UrlOpenWay;
                }

                public void setPath(Object path) {
                    this.path = path;
                }

                public void setStartPage(Object startPage) {
                    this.startPage = startPage;
                }

                public void setUserName(Object userName) {
                    this.userName = userName;
                }

                public void setWxAppId(Object wxAppId) {
                    this.wxAppId = wxAppId;
                }

                @Override
                public String toString() {
                    // Builds the text by string concatenation, so a null field prints as null;
                    // with only h5Url set to x, the result starts MobileVisitIdentBean{h5Url=x,
                    // androidPacketName=null and goes on the same way through startPage before the
                    // closing brace.
                    return "MobileVisitIdentBean{" +
                            "h5Url=" + h5Url +
                            ", androidPacketName=" + androidPacketName +
                            ", androidDownUrl=" + androidDownUrl +
                            ", className=" + className +
                            ", wxAppId=" + wxAppId +
                            ", userName=" + userName +
                            ", path=" + path +
                            ", environment=" + environment +
                            ", h5UrlOpenWay=" + h5UrlOpenWay +
                            ", androidThelf=" + androidThelf +
                            ", startPage=" + startPage +
                            '}';
                }

                /**
                 * No-argument constructor that leaves all eleven fields null, so the bean can be
                 * created empty and filled through its setters.
                 */
                public MobileVisitIdentBean() {

                }
            }
        }
    }
}
