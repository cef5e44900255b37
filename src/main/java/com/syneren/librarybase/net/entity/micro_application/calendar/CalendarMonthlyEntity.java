/*
 * Models a monthly calendar response as a BaseEntity subclass whose content lists dates, each
 * paired with a display name for that day's actions and the list of their origins.
 */
package com.syneren.librarybase.net.entity.micro_application.calendar;

import com.syneren.librarybase.net.entity.BaseEntity;

import java.util.List;

public class CalendarMonthlyEntity extends BaseEntity {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * May be null when it is not set. Each element pairs a date with its actions, and two
         * elements with the same date are not merged here.
         */
        private List<DateActionListBean> dateActionList;

        public List<DateActionListBean> getDateActionList() {
            return dateActionList;
        }

        public void setDateActionList(List<DateActionListBean> dateActionList) {
            this.dateActionList = dateActionList;
        }

        public static class DateActionListBean {

            /**
             * Kept as an unparsed string; its format is not checked.
             */
            private String date;
            private String actionNameForShow;
            /**
             * Raw origin values as strings; this list can be null or empty whatever
             * actionNameForShow holds.
             */
            private List<String> actionOriginList;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getActionNameForShow() {
                return actionNameForShow;
            }

            public void setActionNameForShow(String actionNameForShow) {
                this.actionNameForShow = actionNameForShow;
            }

            public List<String> getActionOriginList() {
                return actionOriginList;
            }

            public void setActionOriginList(List<String> actionOriginList) {
                this.actionOriginList = actionOriginList;
            }
        }
    }
}
