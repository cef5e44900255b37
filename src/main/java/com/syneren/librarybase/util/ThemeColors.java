/*
 * Singleton holding the app's background, text and title colors as color strings, with defaults of
 * white and #333333. Two derived getters treat a white background as the default theme.
 * getDefaultTextColor then returns #2396F5 and getDefaultBackgroundColor returns #0A82E6;
 * otherwise they return the stored text or background color.
 */
package com.syneren.librarybase.util;

import android.graphics.Color;

/**
 * 主题颜色
 *
 */
public class ThemeColors {

    private String backgroundColor = "#FFFFFF";
    private String textColor = "#333333";
    private String titleColor = "#333333";

    private static final ThemeColors instance = new ThemeColors();

    private ThemeColors() {
    }

    public static ThemeColors getInstance() {
        return instance;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setTitleColor(final String titleColor) {
        this.titleColor = titleColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getDefaultTextColor() {
        // Comparing parsed ints means "#FFFFFF" and "#ffffff" both match. A stored string that
        // cannot be parsed throws IllegalArgumentException here.
        if (Color.parseColor(getBackgroundColor()) == Color.parseColor("#ffffff")) {
            return "#2396F5";
        } else {
            return getTextColor();
        }
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setBackgroundColor(final String color) {
        this.backgroundColor = color;
    }

    public void setTextColor(final String textColor) {
        this.textColor = textColor;
    }

    public String getDefaultBackgroundColor() {
        // Same white test as getDefaultTextColor, so both getters switch together when the
        // background is white.
        if (Color.parseColor(getBackgroundColor()) == Color.parseColor("#ffffff")) {
            return "#0A82E6";
        } else {
            return getBackgroundColor();
        }
    }
}
