package com.syneren.modellogin;

/**
 * Each constant's name is sent unchanged as the loginWay request parameter.
 */
public enum  LoginType {
    MOBILE,//手机
    ACCOUNT,//账户
    NEW_USER,
    THIRD_LOGIN//第三方
}
