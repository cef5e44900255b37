/*
 * Holds one page of messages to be handled: a list of message entries plus an int total kept apart
 * from the list. Each entry carries display text, the owning application's name, icon path and
 * URL, and String-typed status fields, none of which are parsed or checked here.
 */
package com.syneren.librarybase.net.entity.home;

import java.util.List;

public class MessageToDeal {

    private List<ListBean> list;
    /**
     * Stored independently of list, so it may differ from list.size(); an absent value reads as 0.
     */
    private int total;

    /**
     * Returns the list instance itself, not a copy; null until setList runs.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ListBean {

        private String appUrl;
        private String applicationIconPath;
        private String applicationName;
        private String content;
        /**
         * Kept as raw text, with no date parsing in this class.
         */
        private String createTime;
        /**
         * dealStatus and hasRead are Strings rather than booleans, so callers compare text and
         * must allow for null when a field was never set.
         */
        private String dealStatus;
        private String hasRead;
        private String messageCode;
        private String title;

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public String getApplicationIconPath() {
            return applicationIconPath;
        }

        public void setApplicationIconPath(String applicationIconPath) {
            this.applicationIconPath = applicationIconPath;
        }

        public String getApplicationName() {
            return applicationName;
        }

        public void setApplicationName(String applicationName) {
            this.applicationName = applicationName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDealStatus() {
            return dealStatus;
        }

        public void setDealStatus(String dealStatus) {
            this.dealStatus = dealStatus;
        }

        public String getHasRead() {
            return hasRead;
        }

        public void setHasRead(String hasRead) {
            this.hasRead = hasRead;
        }

        public String getMessageCode() {
            return messageCode;
        }

        public void setMessageCode(String messageCode) {
            this.messageCode = messageCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
