/*
 * Read-only holder for a name and an expanded flag; toString prints both and labels the flag
 * "isExpand".
 */
package com.syneren.model_home.work;

public class WorkLevel0Entity {

    private String name;

    private boolean expanded;

    public String getName() {
        return name;
    }
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public String toString() {
        return "WorkLevel0Entity{" +
                "name='" + name + '\'' +
                ", isExpand=" + expanded +
                '}';
    }

}
