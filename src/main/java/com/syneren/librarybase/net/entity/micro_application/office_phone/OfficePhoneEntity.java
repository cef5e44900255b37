/*
 * Holds a list of entries, each with an id, a name, a parentId and a list of phone number Strings.
 */
package com.syneren.librarybase.net.entity.micro_application.office_phone;

import java.util.List;

public class OfficePhoneEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        private String name;
        /**
         * Has a getter but no setter, unlike the other fields, so it stays null unless written
         * directly; nothing here checks that it matches another entry's id.
         */
        private String parentId;
        private List<String> phoneNumber;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentId() {
            return parentId;
        }

        public List<String> getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(List<String> phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }
}
