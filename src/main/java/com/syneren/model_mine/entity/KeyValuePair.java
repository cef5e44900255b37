/*
 * Pair of a string key and a string value, set only by the constructor and exposed read-only.
 */
package com.syneren.model_mine.entity;

public class KeyValuePair {
    private String key;
    private String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

}
