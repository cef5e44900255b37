/*
 * Holds the search history as a list of entries, each with a code and the keyword searched.
 */
package com.syneren.librarybase.net.entity.explore;

import java.util.List;

public class HistorySearchEntity {

    /**
     * Null when never set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One past search, static so it needs no outer instance.
     */
    public static class ListBean {

        private String code;
        /**
         * The text of the past search, kept apart from its code.
         */
        private String keyWord;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }
    }
}
