/*
 * Wraps a single content object alongside what BaseEntity declares; that object carries an openId,
 * a token, a refreshToken and a userState, all as Strings.
 */
package com.syneren.librarybase.net.entity.login;

import com.syneren.librarybase.net.entity.BaseEntity;

public class CheckAccountEntity extends BaseEntity {

    /**
     * A single object rather than a list; null until setContent runs, so a call such as
     * getContent().getToken() needs a null check first.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private String openId;
        private String refreshToken;
        private String token;
        /**
         * A String, not an enum, so state values are compared as text.
         */
        private String userState;

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserState() {
            return userState;
        }

        public void setUserState(String userState) {
            this.userState = userState;
        }
    }
}
