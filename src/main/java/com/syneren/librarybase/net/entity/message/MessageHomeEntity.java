/*
 * Holds a list of message categories, each with an int badge count, a category String and a nested
 * latest message made of content text and a time String.
 */
package com.syneren.librarybase.net.entity.message;

import java.util.List;

public class MessageHomeEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * An int, so a missing badge reads as 0 rather than null.
         */
        private int badge;
        private String category;
        /**
         * Null when a category has no latest message set, so getLatestMessage().getContent() needs
         * a check first.
         */
        private LatestMessageBean latestMessage;

        public int getBadge() {
            return badge;
        }

        public void setBadge(int badge) {
            this.badge = badge;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public LatestMessageBean getLatestMessage() {
            return latestMessage;
        }

        public void setLatestMessage(LatestMessageBean latestMessage) {
            this.latestMessage = latestMessage;
        }

        public static class LatestMessageBean {

            private String content;
            /**
             * Raw text; nothing here parses or compares times.
             */
            private String time;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
