/*
 * String constants for server result codes plus a tag string. Because the codes are strings, they
 * must be compared with equals, since == only checks identity.
 */
package com.syneren.librarybase.net;

/**
 * 功能：请求code辅助类
 */
public class RequestCodeUtil {

    public static final String SUCCESS="40001";//请求成功
    public static final String HTTP_TAG="HTTP_TAG";
    public static final String USER_CHANGE_EQUIPMENT_FAILURE_CODE = "30007";//用户凭证换设备
    public static final String  USER_AUTHENTICATION_FAILURE_CODE = "30006";//用户凭证失效
    public static final String  THE_ACCOUNT_HAS_BEEN_DISABLED = "20006";//用户账号已停用
}
