/*
 * Update-check reply: a list of entries, each with a client category, a newest version number and
 * a url.
 */
package com.syneren.librarybase.net.entity;

import java.util.List;

public class UpdateEntity {

    /**
     * Null when never set; an empty list means no entries.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, one per client category in the reply.
     */
    public static class ListBean {

        private String clientCategory;
        /**
         * An int compares numerically, so 12 is greater than 9, where strings would place "12"
         * before "9". It reads as 0 if never set.
         */
        private int realLatestVersion;
        private String url;

        public String getClientCategory() {
            return clientCategory;
        }

        public void setClientCategory(String clientCategory) {
            this.clientCategory = clientCategory;
        }

        public int getRealLatestVersion() {
            return realLatestVersion;
        }

        public void setRealLatestVersion(int realLatestVersion) {
            this.realLatestVersion = realLatestVersion;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
