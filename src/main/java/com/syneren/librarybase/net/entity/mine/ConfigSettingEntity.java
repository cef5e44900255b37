/*
 * Holds two String settings, APPLICATION_COMMENT and SERVICE_COMMENT; the upper-case field names
 * carry straight into the accessor names, for example getAPPLICATION_COMMENT().
 */
package com.syneren.librarybase.net.entity.mine;

public class ConfigSettingEntity {

    private String APPLICATION_COMMENT;
    private String SERVICE_COMMENT;

    public String getAPPLICATION_COMMENT() {
        return APPLICATION_COMMENT;
    }

    public void setAPPLICATION_COMMENT(String APPLICATION_COMMENT) {
        this.APPLICATION_COMMENT = APPLICATION_COMMENT;
    }

    public String getSERVICE_COMMENT() {
        return SERVICE_COMMENT;
    }

    public void setSERVICE_COMMENT(String SERVICE_COMMENT) {
        this.SERVICE_COMMENT = SERVICE_COMMENT;
    }
}
