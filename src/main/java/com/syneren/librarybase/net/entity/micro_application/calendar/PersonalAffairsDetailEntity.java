/*
 * Wraps a content object with a createdDate and a personalActivityContent String, added on top of
 * what BaseEntity declares.
 */
package com.syneren.librarybase.net.entity.micro_application.calendar;

import com.syneren.librarybase.net.entity.BaseEntity;

public class PersonalAffairsDetailEntity extends BaseEntity {

    /**
     * Null until setContent runs, so readers must check it before reaching the two fields.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Raw text; no date parsing or format check happens here.
         */
        private String createdDate;
        private String personalActivityContent;

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getPersonalActivityContent() {
            return personalActivityContent;
        }

        public void setPersonalActivityContent(String personalActivityContent) {
            this.personalActivityContent = personalActivityContent;
        }
    }
}
