/*
 * Reply carrying two strings, show and text. show is held as a String rather than a boolean.
 */
package com.syneren.librarybase.net.entity;

public class PolicyAgreementEntity {

    private String show;
    private String text;

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
