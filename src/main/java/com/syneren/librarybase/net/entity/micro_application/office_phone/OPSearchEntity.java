/*
 * Holds a read-only list of OfficePhoneEntity.ListBean entries, so any change to that nested class
 * also changes what this list holds.
 */
package com.syneren.librarybase.net.entity.micro_application.office_phone;

import java.util.List;

public class OPSearchEntity {

    private List<OfficePhoneEntity.ListBean> list;

    public List<OfficePhoneEntity.ListBean> getList() {
        return list;
    }
}
