/*
 * Stores one filter label as a LitePal row: each private field is a text column with a getter and
 * setter, and saving or querying goes through the inherited LitePalSupport methods.
 */
package com.syneren.librarybase.sqlite.litepal.explore;

import org.litepal.crud.LitePalSupport;

/**
 * A service label of the explore filter; isSelect holds the text true or false.
 */
public class LabelContentListLitePal extends LitePalSupport {
    private String labelGroupCode;
    private String labelCode;
    private String labelName;
    /**
     * Kept as text, not a boolean, so it is null until set and checks must compare strings.
     */
    private String isSelect;

    public String getLabelGroupCode() {
        return labelGroupCode;
    }

    public void setLabelGroupCode(String labelGroupCode) {
        this.labelGroupCode = labelGroupCode;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
