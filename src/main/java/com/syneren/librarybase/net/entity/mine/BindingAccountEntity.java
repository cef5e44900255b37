/*
 * Holds a list of account entries, each with an account name, number and type, an icon, an isBind
 * value and a nickname, all as Strings.
 */
package com.syneren.librarybase.net.entity.mine;

import java.util.List;

public class BindingAccountEntity {

    private List<ListBean> list;

    /**
     * Returns the stored list itself, not a copy; null until setList runs.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String accountName;
        /**
         * Kept as a String, so leading zeros or long digit runs keep their exact form.
         */
        private String accountNumber;
        private String accountType;
        private String icon;
        /**
         * A String rather than a boolean, so callers compare text and must handle null when it was
         * never set.
         */
        private String isBind;
        private String nickName;

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIsBind() {
            return isBind;
        }

        public void setIsBind(String isBind) {
            this.isBind = isBind;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
