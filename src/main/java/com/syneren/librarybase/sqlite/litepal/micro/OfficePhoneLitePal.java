/*
 * LitePal row for one directory entry, holding its own id, its parent's id, a name and a phone
 * number, all as text.
 */
package com.syneren.librarybase.sqlite.litepal.micro;

import org.litepal.crud.LitePalSupport;

/**
 * One entry of the office phone directory (getOfficePhoneList): mid is its id, parentId its department's.
 */
public class OfficePhoneLitePal extends LitePalSupport {
    private String mid;
    /**
     * The rows under a department are those whose parentId equals its mid. Matching is by string
     * equality, so "01" and "1" name different parents.
     */
    private String parentId;
    private String name;
    private String phone;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
