/*
 * Holds the data-binding variable id that X5WebActivity.initVariableId returns.
 */
package com.syneren.library_x5;

public class VariableIds {
    public static final int variableId = 1;
}
