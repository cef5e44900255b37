/*
 * Wraps a list of ListUserTypeVOBean items, each carrying three String fields: isDefault,
 * staffCode and userTypeMessage.
 */
package com.syneren.librarybase.net.entity.mine;

import java.util.List;

public class IDMEntity {

    /**
     * Null until setListUserTypeVO runs; the getter hands back the stored list itself.
     */
    private List<ListUserTypeVOBean> listUserTypeVO;

    public List<ListUserTypeVOBean> getListUserTypeVO() {
        return listUserTypeVO;
    }

    public void setListUserTypeVO(List<ListUserTypeVOBean> listUserTypeVO) {
        this.listUserTypeVO = listUserTypeVO;
    }

    public static class ListUserTypeVOBean {

        /**
         * Held as text, not boolean, so a test on it must compare strings with equals; == would
         * compare references.
         */
        private String isDefault;
        private String staffCode;
        private String userTypeMessage;

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public String getStaffCode() {
            return staffCode;
        }

        public void setStaffCode(String staffCode) {
            this.staffCode = staffCode;
        }

        public String getUserTypeMessage() {
            return userTypeMessage;
        }

        public void setUserTypeMessage(String userTypeMessage) {
            this.userTypeMessage = userTypeMessage;
        }
    }
}
