/*
 * Shape of a push payload. The outer object's only field, extra, nests a message category, code
 * and type, all strings.
 */
package com.syneren.librarybase.net.entity;

public class PushEntity {

    /**
     * Null until set, so getExtra().getType() throws NullPointerException on a payload without
     * extra.
     */
    private ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    /**
     * Static nested, so it is created without a PushEntity instance.
     */
    public static class ExtraBean {

        private String messageCategory;
        private String messageCode;
        private String type;

        public String getMessageCategory() {
            return messageCategory;
        }

        public void setMessageCategory(String messageCategory) {
            this.messageCategory = messageCategory;
        }

        public String getMessageCode() {
            return messageCode;
        }

        public void setMessageCode(String messageCode) {
            this.messageCode = messageCode;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
