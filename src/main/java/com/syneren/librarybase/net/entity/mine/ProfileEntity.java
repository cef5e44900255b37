/*
 * Wraps one list of strings, secretUserInfo, which stays null until setSecretUserInfo runs.
 */
package com.syneren.librarybase.net.entity.mine;

import java.util.List;

public class ProfileEntity {

    private List<String> secretUserInfo;

    public List<String> getSecretUserInfo() {
        return secretUserInfo;
    }

    public void setSecretUserInfo(List<String> secretUserInfo) {
        this.secretUserInfo = secretUserInfo;
    }
}
