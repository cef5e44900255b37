/*
 * The two states a to-do item can be in.
 */
package com.syneren.model_home.ui.util;

public enum TodoStatus {
    WAIT_TO_DEAL, WAIT_TO_READ
}
