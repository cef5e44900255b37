/*
 * Holds one page of a paged message list: the messages on that page plus pageNum, pageSize and
 * total as plain integers. Nothing here ties these numbers to the list, so total can exceed the
 * list's size and the list's size is not checked against pageSize. Each message is a flat holder
 * of text fields, with its read, favourite and similar flags stored as strings.
 */
package com.syneren.librarybase.net.entity.home;

import java.util.List;

public class MessageToRead {

    /**
     * Null until it is set; an empty list means the page holds no messages.
     */
    private List<ListBean> list;
    /**
     * The int fields default to 0 when they are never set, so a 0 cannot be told apart from a
     * missing value.
     */
    private int pageNum;
    private int pageSize;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One message. Its flags authorized, favorite, hasRead and hasText are strings rather than
     * booleans, so their meaning depends on string values that are not defined here.
     */
    public static class ListBean {

        private String appUrl;
        /**
         * applicationIconPath and pcUrl are typed Object while the other fields are String, so
         * reading them as text needs a cast or toString.
         */
        private Object applicationIconPath;
        private String applicationName;
        private String authorized;
        private String content;
        /**
         * createTime is kept as a raw string; it is not parsed or checked as a date.
         */
        private String createTime;
        private String favorite;
        private String hasRead;
        private String hasText;
        private String messageCode;
        private Object pcUrl;
        private String title;

        public String getAppUrl() {
            return appUrl;
        }

        public Object getApplicationIconPath() {
            return applicationIconPath;
        }

        public String getApplicationName() {
            return applicationName;
        }

        public String getAuthorized() {
            return authorized;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFavorite() {
            return favorite;
        }

        public String getHasRead() {
            return hasRead;
        }

        public String getHasText() {
            return hasText;
        }

        public String getMessageCode() {
            return messageCode;
        }

        public Object getPcUrl() {
            return pcUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public void setApplicationIconPath(Object applicationIconPath) {
            this.applicationIconPath = applicationIconPath;
        }

        public void setApplicationName(String applicationName) {
            this.applicationName = applicationName;
        }

        public void setAuthorized(String authorized) {
            this.authorized = authorized;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFavorite(String favorite) {
            this.favorite = favorite;
        }

        public void setHasRead(String hasRead) {
            this.hasRead = hasRead;
        }

        public void setHasText(String hasText) {
            this.hasText = hasText;
        }

        public void setMessageCode(String messageCode) {
            this.messageCode = messageCode;
        }

        public void setPcUrl(Object pcUrl) {
            this.pcUrl = pcUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
