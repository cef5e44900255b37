/*
 * Holds a list of news items, each with a picture URL, a time, a title and a link URL, kept as
 * Strings with no parsing or validation.
 */
package com.syneren.librarybase.net.entity.home;

import java.util.List;

public class ContenetNewsListEntity {

    private List<ListBean> list;

    /**
     * Returns the stored list itself; null until setList runs.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String pictureUrl;
        /**
         * Kept as raw text; no date parsing happens here, so any format check falls to the reader.
         */
        private String time;
        private String title;
        private String url;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
