/*
 * Holds a list of routes, each with start and end sites, a time, and String lists siteList and
 * timeList whose lengths nothing here keeps equal.
 */
package com.syneren.librarybase.net.entity.micro_application.bus;

import java.util.List;

public class BusListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * No setters exist in this file, so every field keeps its default null unless code writes
         * it directly.
         */
        private String startSite;
        private String endSite;
        private String time;
        private List<String> siteList;
        private List<String> timeList;

        public String getStartSite() {
            return startSite;
        }

        public String getEndSite() {
            return endSite;
        }

        public String getTime() {
            return time;
        }

        public List<String> getSiteList() {
            return siteList;
        }

        public List<String> getTimeList() {
            return timeList;
        }
    }
}
