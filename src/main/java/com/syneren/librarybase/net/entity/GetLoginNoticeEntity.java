/*
 * Carries two login-notice addresses, one for a native page and one for an H5 page. The upper-case
 * field names are kept verbatim, and the getter and setter names repeat them.
 */
package com.syneren.librarybase.net.entity;

public class GetLoginNoticeEntity {
    /**
     * 查看登录声明协议原生要用到的
     */
    private String APP_LOGIN_NOTES_URL ;
    /**
     * 查看登录声明协议H5要用到的（可能为空）
     */
    private String APP_LOGIN_NOTES_H5_URL ;

    public String getAPP_LOGIN_NOTES_H5_URL() {
        return APP_LOGIN_NOTES_H5_URL;
    }

    public String getAPP_LOGIN_NOTES_URL() {
        return APP_LOGIN_NOTES_URL;
    }

    public void setAPP_LOGIN_NOTES_H5_URL(String APP_LOGIN_NOTES_H5_URL) {
        this.APP_LOGIN_NOTES_H5_URL = APP_LOGIN_NOTES_H5_URL;
    }

    public void setAPP_LOGIN_NOTES_URL(String APP_LOGIN_NOTES_URL) {
        this.APP_LOGIN_NOTES_URL = APP_LOGIN_NOTES_URL;
    }
}
