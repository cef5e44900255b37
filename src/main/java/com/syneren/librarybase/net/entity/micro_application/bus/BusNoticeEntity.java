/*
 * Holds a list of notices, each with a title, content and publishTime String, plus an int total.
 */
package com.syneren.librarybase.net.entity.micro_application.bus;

import java.util.List;

public class BusNoticeEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Has a getter but no setter, so it stays 0 unless written directly; it is not derived from
     * list.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public static class ListBean {
        private String title;
        private String content;
        private String publishTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPublishTime() {
            return publishTime;
        }
    }
}
