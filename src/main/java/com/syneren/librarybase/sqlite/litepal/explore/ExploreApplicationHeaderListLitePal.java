/*
 * LitePal row for one classify: a code, a name and an application count, all stored as text.
 */
package com.syneren.librarybase.sqlite.litepal.explore;

import org.litepal.crud.LitePalSupport;

/**
 * One application classify of the explore tab, with its application count as text.
 */
public class ExploreApplicationHeaderListLitePal extends LitePalSupport {
    /**
     * ExploreApplicationListLitePal rows carry a field of the same name, so the two tables can be
     * joined on it.
     */
    private String classifyCode;
    private String classifyName;
    /**
     * Text, not int: sorting by it as a string puts "10" before "9", so parse it before any
     * numeric use.
     */
    private String applicationAmount;

    public String getClassifyCode() {
        return classifyCode;
    }

    public void setClassifyCode(String classifyCode) {
        this.classifyCode = classifyCode;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getApplicationAmount() {
        return applicationAmount;
    }

    public void setApplicationAmount(String applicationAmount) {
        this.applicationAmount = applicationAmount;
    }
}
