/*
 * LitePal row for the log-in tokens. CurrentUserStore reads it with LitePal.findFirst and removes
 * it with deleteAll in clear, after which getToken returns null.
 */
package com.syneren.librarybase.sqlite.litepal;

import org.litepal.crud.LitePalSupport;

/**
 * The logged-in user's tokens: one row, replaced on each log-in.
 */
public class Authentication extends LitePalSupport {
    private String openId;
    private String token;
    private String refreshToken;
    /**
     * userState is text stored as given. All four fields stay null until set, and LitePal keeps
     * each one as a text column named after its field.
     */
    private String userState;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }
}
