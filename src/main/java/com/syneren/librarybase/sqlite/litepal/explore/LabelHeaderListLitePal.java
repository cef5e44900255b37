/*
 * Stores one label group as a LitePal row with two text columns, saved and queried through
 * inherited LitePalSupport methods.
 */
package com.syneren.librarybase.sqlite.litepal.explore;

import org.litepal.crud.LitePalSupport;

/**
 * A service label group of the explore filter.
 */
public class LabelHeaderListLitePal extends LitePalSupport {
    /**
     * LabelContentListLitePal has a column of the same name and type.
     */
    private String labelGroupCode;
    private String labelGroupName;

    public String getLabelGroupCode() {
        return labelGroupCode;
    }

    public void setLabelGroupCode(String labelGroupCode) {
        this.labelGroupCode = labelGroupCode;
    }

    public String getLabelGroupName() {
        return labelGroupName;
    }

    public void setLabelGroupName(String labelGroupName) {
        this.labelGroupName = labelGroupName;
    }
}
