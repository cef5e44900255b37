/*
 * LitePal row for one service the user can evaluate: its code, name, icon, initial, a commented
 * flag, a score and a service type.
 */
package com.syneren.librarybase.sqlite.litepal.mine;

import org.litepal.crud.LitePalSupport;

/**
 * The services the user can evaluate, as the last list from the server; initial is the name's
 * first pinyin letter (or #).
 */
public class EvaluateServerLitePal extends LitePalSupport {
    private String applicationCode;
    private String applicationName;
    private String iconPath;
    /**
     * EvaluateServerPrimaryKeyLitePal keeps each initial once through a unique column; here
     * initial has no constraint, so many services can share one.
     */
    private String initial;
    /**
     * A text flag, so it is checked by string comparison.
     */
    private String isCommented;
    /**
     * int, so an unset score reads as 0 and cannot be told apart from a stored 0. A LitePal update
     * also skips a 0 unless setToDefault is used.
     */
    private int score;
    private String serviceType;

    public String getApplicationCode() {
        return applicationCode;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getIsCommented() {
        return isCommented;
    }

    public void setIsCommented(String isCommented) {
        this.isCommented = isCommented;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
