/*
 * Wraps, alongside what BaseEntity declares, a content object whose list holds calendar items.
 * Each item carries an actionDateTime, a title and content, an actionOrigin, a refCode and a list
 * of from/to periods, all as Strings. Items can be built in one step through the six-argument
 * constructor and then changed through setters.
 */
package com.syneren.librarybase.net.entity.micro_application.calendar;

import com.syneren.librarybase.net.entity.BaseEntity;

import java.util.List;

public class CalendarDailyEntity extends BaseEntity {

    /**
     * Null until set; the item list sits one level down, at getContent().getList().
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Kept as text; nothing here checks it against the from and to values of the periods.
             */
            private String actionDateTime;
            private String content;
            private String title;
            private String actionOrigin;
            private String refCode;
            private List<ActionDateTimePeriodBean> actionDateTimePeriod;

            /**
             * Declaring this constructor removes the implicit no-argument one, so new ListBean()
             * does not compile; callers pass all six values in this order, and null is accepted
             * for any of them.
             */
            public ListBean(String actionDateTime, String content, String title, String actionOrigin, String refCode, List<ActionDateTimePeriodBean> actionDateTimePeriod) {
                this.actionDateTime = actionDateTime;
                this.content = content;
                this.title = title;
                this.actionOrigin = actionOrigin;
                this.refCode = refCode;
                // The period list is stored as passed, not copied, so later changes to the
                // caller's list show up here.
                this.actionDateTimePeriod = actionDateTimePeriod;
            }

            public String getActionDateTime() {
                return actionDateTime;
            }

            public void setActionDateTime(String actionDateTime) {
                this.actionDateTime = actionDateTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getActionOrigin() {
                return actionOrigin;
            }

            public void setActionOrigin(String actionOrigin) {
                this.actionOrigin = actionOrigin;
            }

            public String getRefCode() {
                return refCode;
            }

            public void setRefCode(String refCode) {
                this.refCode = refCode;
            }

            public List<ActionDateTimePeriodBean> getActionDateTimePeriod() {
                return actionDateTimePeriod;
            }

            public void setActionDateTimePeriod(List<ActionDateTimePeriodBean> actionDateTimePeriod) {
                this.actionDateTimePeriod = actionDateTimePeriod;
            }

            public static class ActionDateTimePeriodBean {

                /**
                 * from and to are Strings with no ordering check, so a period whose to precedes
                 * its from is stored as given.
                 */
                private String from;
                private String to;

                public String getFrom() {
                    return from;
                }

                public void setFrom(String from) {
                    this.from = from;
                }

                public String getTo() {
                    return to;
                }

                public void setTo(String to) {
                    this.to = to;
                }
            }
        }
    }
}
