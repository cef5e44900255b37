/*
 * Holds an openId, a refreshToken and a token as three independent Strings. The same three fields
 * appear in CheckAccountEntity.ContentBean, but this class stands alone, without BaseEntity or a
 * content wrapper.
 */
package com.syneren.librarybase.net.entity.login;

public class RefreshTokenEntity {

    private String openId;
    private String refreshToken;
    private String token;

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
}
