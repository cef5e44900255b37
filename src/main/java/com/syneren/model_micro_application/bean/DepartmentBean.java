package com.syneren.model_micro_application.bean;

/**
 * One contact of a department: a name and a phone number.
 */
public class DepartmentBean {
    private final String name;
    private final String phone;

    public DepartmentBean(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
