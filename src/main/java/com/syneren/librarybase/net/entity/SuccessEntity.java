/*
 * Adds a typed content field to BaseEntity's code and message, so one class serves replies with
 * any content type T.
 */
package com.syneren.librarybase.net.entity;

public class SuccessEntity<T> extends BaseEntity {

    private T content;

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
