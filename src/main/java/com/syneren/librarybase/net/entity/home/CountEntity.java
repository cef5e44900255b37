/*
 * Holds a list of per-category unread counts, pairing a messageCategory String with an int
 * notRead.
 */
package com.syneren.librarybase.net.entity.home;

import java.util.List;

public class CountEntity {

    private List<CountListBean> countList;

    public List<CountListBean> getCountList() {
        return countList;
    }

    public void setCountList(List<CountListBean> countList) {
        this.countList = countList;
    }

    public static class CountListBean {

        private String messageCategory;
        /**
         * An int, so a missing value reads as 0 and cannot be told apart from a real count of
         * zero.
         */
        private int notRead;

        public String getMessageCategory() {
            return messageCategory;
        }

        public void setMessageCategory(String messageCategory) {
            this.messageCategory = messageCategory;
        }

        public int getNotRead() {
            return notRead;
        }

        public void setNotRead(int notRead) {
            this.notRead = notRead;
        }
    }
}
