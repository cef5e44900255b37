/*
 * LitePal row for one phone entry: a parent id, a name and a phone number, all as text.
 */
package com.syneren.librarybase.sqlite.litepal.office_phone;

import org.litepal.crud.LitePalSupport;

/**
 * A phone entry of a department, read by DepartmentActivity by parentId.
 */
public class AddressListThreeLitePal extends LitePalSupport {
    /**
     * Unlike OfficePhoneLitePal, it has no mid of its own, so no row can name one of these as its
     * parent. A lookup by parentId matches the string exactly.
     */
    private String parentId;
    private String name;
    private String phone;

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
