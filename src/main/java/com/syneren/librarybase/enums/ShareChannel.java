/*
 * Lists the share targets, QQ and WeChat, as constants.
 */
package com.syneren.librarybase.enums;

public enum ShareChannel {
    /**
     * QQ渠道
     */
    QQ,

    /**
     * 微信渠道
     */
    WECHAT,
}
