/*
 * Declares a single callback for clearing a push alias; JpushManager implements it.
 */
package com.syneren.libraryjpush;

/**
 * clear Alias
 */
public interface AliasClearable {
    void clearAlias();
}
