/*
 * Wraps, alongside what BaseEntity declares, a content object holding a list of
 * TeachYearInfoListBean entries. Each entry holds two lists: holiday ranges, each with a holiday
 * String and start and end dates, and semester ranges with only start and end dates. Every date is
 * a String, so no ordering, overlap or format rule is enforced at any level.
 */
package com.syneren.librarybase.net.entity.micro_application.calendar;

import com.syneren.librarybase.net.entity.BaseEntity;

import java.util.List;

public class YearInfoEntity extends BaseEntity {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Each list level can be null on its own, so a reader goes through content, then
         * teachYearInfoList, then holidayInfo or semesterInfo, checking each step.
         */
        private List<TeachYearInfoListBean> teachYearInfoList;

        public List<TeachYearInfoListBean> getTeachYearInfoList() {
            return teachYearInfoList;
        }

        public void setTeachYearInfoList(List<TeachYearInfoListBean> teachYearInfoList) {
            this.teachYearInfoList = teachYearInfoList;
        }

        public static class TeachYearInfoListBean {

            /**
             * The two lists are not linked; their lengths and orders are independent of each
             * other.
             */
            private List<HolidayInfoBean> holidayInfo;
            private List<SemesterInfoBean> semesterInfo;

            public List<HolidayInfoBean> getHolidayInfo() {
                return holidayInfo;
            }

            public void setHolidayInfo(List<HolidayInfoBean> holidayInfo) {
                this.holidayInfo = holidayInfo;
            }

            public List<SemesterInfoBean> getSemesterInfo() {
                return semesterInfo;
            }

            public void setSemesterInfo(List<SemesterInfoBean> semesterInfo) {
                this.semesterInfo = semesterInfo;
            }

            public static class HolidayInfoBean {

                private String endDate;
                /**
                 * Free text; nothing here ties it to the start and end dates.
                 */
                private String holiday;
                private String startDate;

                public String getEndDate() {
                    return endDate;
                }

                public void setEndDate(String endDate) {
                    this.endDate = endDate;
                }

                public String getHoliday() {
                    return holiday;
                }

                public void setHoliday(String holiday) {
                    this.holiday = holiday;
                }

                public String getStartDate() {
                    return startDate;
                }

                public void setStartDate(String startDate) {
                    this.startDate = startDate;
                }
            }

            /**
             * Has the same date fields as HolidayInfoBean but no holiday text and no shared
             * supertype, so code cannot handle the two types through one reference.
             */
            public static class SemesterInfoBean {

                private String endDate;
                private String startDate;

                public String getEndDate() {
                    return endDate;
                }

                public void setEndDate(String endDate) {
                    this.endDate = endDate;
                }

                public String getStartDate() {
                    return startDate;
                }

                public void setStartDate(String startDate) {
                    this.startDate = startDate;
                }
            }
        }
    }
}
