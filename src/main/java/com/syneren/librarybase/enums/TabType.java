/*
 * Lists the six page types available on the home screen.
 */
package com.syneren.librarybase.enums;

/**
 * 首页页面类型
 */
public enum TabType {

    HOME, WORK, INFORMATION, EXPLORE, SERVER, APPLICATION

}
