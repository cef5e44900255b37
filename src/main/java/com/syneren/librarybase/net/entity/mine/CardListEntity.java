/*
 * Holds a list of card entries, each with a cardId, an isOpen value and a name, all as Strings.
 */
package com.syneren.librarybase.net.entity.mine;

import java.util.List;

public class CardListEntity {

    private List<ListBean> list;

    /**
     * Returns the stored list itself; null until set.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String cardId;
        /**
         * A String, not a boolean, so checks compare text and must allow for null.
         */
        private String isOpen;
        private String name;

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
