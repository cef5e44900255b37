/*
 * Holds a list of ListBean summaries, each with four String fields; the outer object only wraps
 * the list, and all reads go through getList.
 */
package com.syneren.librarybase.net.entity.mine;

import java.util.List;

public class FeedbackEntity {

    /**
     * Null until setList runs; getList returns the stored list itself, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so it can be created and filled without an outer FeedbackEntity instance.
     */
    public static class ListBean {

        private String createTime;
        private String dealStatus;
        private String feedbackCode;
        private String title;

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

        public String getFeedbackCode() {
            return feedbackCode;
        }

        public void setFeedbackCode(String feedbackCode) {
            this.feedbackCode = feedbackCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
