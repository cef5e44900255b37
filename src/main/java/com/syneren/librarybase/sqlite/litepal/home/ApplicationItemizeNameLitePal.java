package com.syneren.librarybase.sqlite.litepal.home;

import org.litepal.crud.LitePalSupport;

/**
 * The names of the recommended application groups, in the order the server listed them.
 */
public class ApplicationItemizeNameLitePal extends LitePalSupport {
    private String itemizeName;

    public String getItemizeName() {
        return itemizeName;
    }

    public void setItemizeName(String itemizeName) {
        this.itemizeName = itemizeName;
    }
}
