package com.syneren.librarybase.net.entity.micro_application.bus;

import java.util.List;

public class BusNoticeEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
    }
}
