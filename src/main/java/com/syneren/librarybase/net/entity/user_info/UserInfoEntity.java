/*
 * Extends BaseEntity with a content object holding a list of strings. It also declares
 * AnalysisUserInfo, a separate nine-field String holder that no field of content refers to.
 */
package com.syneren.librarybase.net.entity.user_info;

import com.syneren.librarybase.net.entity.BaseEntity;

import java.util.List;

public class UserInfoEntity extends BaseEntity {

    /**
     * Null until setContent runs, so getContent().getSecretUserInfo() throws NullPointerException
     * when content was never set.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Same shape as ProfileEntity.secretUserInfo: a list of strings that the getter returns as
         * stored, null when unset.
         */
        private List<String> secretUserInfo;

        public List<String> getSecretUserInfo() {
            return secretUserInfo;
        }

        public void setSecretUserInfo(List<String> secretUserInfo) {
            this.secretUserInfo = secretUserInfo;
        }
    }

    /**
     * Static nested and not referenced by the fields above, so it is created on its own. It has
     * the same nine String fields, with the same names, as the stored UserInfo row, which lets
     * values move between the two field for field.
     */
    public static class AnalysisUserInfo {

        /**
         * Each field starts as null; the setters store what they are given without checks.
         */
        private String clientId;
        private String equipmentId;
        private String equipmentName;
        private String headIcon;
        private String mobilePhone;
        private String openId;
        private String staffCode;
        private String userName;
        private String userType;

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getStaffCode() {
            return staffCode;
        }

        public void setStaffCode(String staffCode) {
            this.staffCode = staffCode;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
