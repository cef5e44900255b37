package com.syneren.librarybase.sqlite.litepal.store;

import com.syneren.librarybase.sqlite.litepal.Authentication;
import com.syneren.librarybase.sqlite.litepal.UserInfo;

import org.litepal.LitePal;

/**
 * The logged-in user and tokens, as stored by the log-in chain.
 */
public class CurrentUserStore {
    private static final CurrentUserStore instance = new CurrentUserStore();

    public static CurrentUserStore getInstance() {
        return instance;
    }

    public UserInfo getCurrentUser() {
        return LitePal.findFirst(UserInfo.class);
    }

    public Authentication getAuthentication() {
        return LitePal.findFirst(Authentication.class);
    }

    /**
     * The stored token, or null when nobody is logged in.
     */
    public String getToken() {
        Authentication authentication = getAuthentication();
        return authentication == null ? null : authentication.getToken();
    }

    public void clear() {
        LitePal.deleteAll(UserInfo.class);
        LitePal.deleteAll(Authentication.class);
    }
}
