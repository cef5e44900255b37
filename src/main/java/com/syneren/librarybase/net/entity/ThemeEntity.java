package com.syneren.librarybase.net.entity;

/**
 * Holds theme settings: three colour strings and a skin flag. The colours are kept as raw strings
 * with no parsing here.
 */
public class ThemeEntity {
    /**
     * 背景色
     */
    private String backColor;
    /**
     * 导航色
     */
    private String navigateColor;
    /**
     * 换肤标识
     */
    private boolean skin;
    /**
     * 工具类颜色
     */
    private String toolColor;

    public String getBackColor() {
        return backColor;
    }

    public String getNavigateColor() {
        return navigateColor;
    }

    public String getToolColor() {
        return toolColor;
    }

    /**
     * Uses the is prefix of the boolean getter convention. Returns false unless setSkin(true) has
     * been called, since a boolean field defaults to false.
     */
    public boolean isSkin() {
        return skin;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public void setNavigateColor(String navigateColor) {
        this.navigateColor = navigateColor;
    }

    public void setSkin(boolean skin) {
        this.skin = skin;
    }

    public void setToolColor(String toolColor) {
        this.toolColor = toolColor;
    }
}
