package com.syneren.librarybase.sqlite.litepal.mine;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * The initials of the stored services, one row each: saving an initial already stored fails.
 */
public class EvaluateServerPrimaryKeyLitePal extends LitePalSupport {
    @Column(unique = true)
    private String initial;

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }
}
