/*
 * Wraps a content object holding one ticket String, added on top of what BaseEntity declares.
 */
package com.syneren.librarybase.net.entity.login;

import com.syneren.librarybase.net.entity.BaseEntity;

public class GetLoginTicketEntity extends BaseEntity {

    /**
     * Null until set, so getContent().getTicket() needs a null check.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private String ticket;

        public String getTicket() {
            return ticket;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }
    }
}
