/*
 * Holds a list of application entries, each carrying a code, a name and a receiveMessage text, all
 * as mutable Strings that stay null until set.
 */
package com.syneren.librarybase.net.entity.home;

import java.util.List;

public class ApplicationGroupEntity {

    private List<ApplicationsBean> applications;

    /**
     * Returns the stored list itself, not a copy, so edits by a caller change this object; null
     * until setApplications runs.
     */
    public List<ApplicationsBean> getApplications() {
        return applications;
    }

    public void setApplications(List<ApplicationsBean> applications) {
        this.applications = applications;
    }

    public static class ApplicationsBean {

        private String code;
        private String name;
        private String receiveMessage;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReceiveMessage() {
            return receiveMessage;
        }

        public void setReceiveMessage(String receiveMessage) {
            this.receiveMessage = receiveMessage;
        }
    }
}
