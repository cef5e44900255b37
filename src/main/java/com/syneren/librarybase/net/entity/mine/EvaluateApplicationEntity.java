/*
 * Holds a list of groups, each with a classifyName and a list of application entries. Each entry
 * has a code, name, serviceType and iconPath, an isCommented String and an int score. Entries can
 * be built in one step through the six-argument constructor and changed afterwards through
 * setters.
 */
package com.syneren.librarybase.net.entity.mine;

import java.util.List;

public class EvaluateApplicationEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Null until setAppList runs, so iterate only after a null check.
         */
        private List<AppListBean> appList;
        private String classifyName;

        public List<AppListBean> getAppList() {
            return appList;
        }

        public void setAppList(List<AppListBean> appList) {
            this.appList = appList;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        /**
         * Carries the same six fields as EvaluateServerEntity.ListBean, but the two classes are
         * unrelated types and neither can stand in for the other.
         */
        public static class AppListBean {

            private String applicationCode;
            private String applicationName;
            private String serviceType;
            private String iconPath;
            /**
             * A String rather than a boolean, so callers compare text and handle null.
             */
            private String isCommented;
            /**
             * An int, so it can never be null, and the constructor requires a value for it.
             */
            private int score;

            /**
             * Declaring this constructor removes the implicit no-argument one, so each entry must
             * be created with all six values in this order, with score as the last argument.
             */
            public AppListBean(String applicationCode, String applicationName, String serviceType, String iconPath, String isCommented, int score) {
                this.applicationCode = applicationCode;
                this.applicationName = applicationName;
                this.serviceType = serviceType;
                this.iconPath = iconPath;
                this.isCommented = isCommented;
                this.score = score;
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

            public String getServiceType() {
                return serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public String getIconPath() {
                return iconPath;
            }

            public void setIconPath(String iconPath) {
                this.iconPath = iconPath;
            }

            public String getIsCommented() {
                return isCommented;
            }

            public void setIsCommented(String isCommented) {
                this.isCommented = isCommented;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }
    }
}
