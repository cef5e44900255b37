/*
 * Holds a flat list of entries, each with an application code, name, icon path, serviceType, an
 * isCommented String and an int score; unlike EvaluateApplicationEntity there is no grouping
 * level.
 */
package com.syneren.librarybase.net.entity.mine;

import java.util.List;

public class EvaluateServerEntity {

    private List<ListBean> list;

    /**
     * Returns the stored list itself, so edits by a caller change this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Has only the implicit no-argument constructor, so entries start with null Strings and score
     * 0 and are filled through setters.
     */
    public static class ListBean {

        private String applicationCode;
        private String applicationName;
        private String iconPath;
        /**
         * A String, not a boolean, so checks compare text and must allow for null.
         */
        private String isCommented;
        private int score;
        private String serviceType;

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

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }
    }
}
