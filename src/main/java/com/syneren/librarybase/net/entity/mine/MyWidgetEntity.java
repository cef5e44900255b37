/*
 * Two-level list: the outer list holds ListBeanX items, and each of those holds its own list of
 * ConfigEntity.ListBean, so reaching an item takes two getList calls, and either level may be null
 * until set.
 */
package com.syneren.librarybase.net.entity.mine;

import com.syneren.librarybase.net.entity.ConfigEntity;

import java.util.List;

public class MyWidgetEntity {

    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public static class ListBeanX {

        private List<ConfigEntity.ListBean> list;

        public List<ConfigEntity.ListBean> getList() {
            return list;
        }

        public void setList(List<ConfigEntity.ListBean> list) {
            this.list = list;
        }
    }
}
