/*
 * Holds the hot-search list, each entry naming an application by code and name.
 */
package com.syneren.librarybase.net.entity.explore;

import java.util.List;

public class HotSearchEntity {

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
     * One popular application; static so it needs no outer instance.
     */
    public static class ListBean {

        /**
         * The code identifies the application, and the name is for display.
         */
        private String applicationCode;
        private String applicationName;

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
    }
}
