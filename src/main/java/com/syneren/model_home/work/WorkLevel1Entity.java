/*
 * Holds one item's position, reachable both as a public field and through its getter and setter.
 */
package com.syneren.model_home.work;

public class WorkLevel1Entity<T> {
    public int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
