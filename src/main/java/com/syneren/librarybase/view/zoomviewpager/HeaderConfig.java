/*
 * Holds the text style for the zoom header's tabs: size, padding, colours, and separate alpha and
 * scale values for the active tab and for the others. getMinScale and getMinAlpha return the
 * smaller value of each pair. The header uses them as the resting style of inactive tabs and as
 * the lower end of its interpolation.
 */
package com.syneren.librarybase.view.zoomviewpager;

/**
 *
 * 参数配置
 */
public class HeaderConfig {
    // 文字大小
    private float textSize;
    // 边距
    private float padding;
    // 文字颜色
    private int textColor, textColorActiveTab;
    // 文字透明度
    private float textAlpha, textAlphaActiveTab;
    // 文字缩放比例
    private float textScale, textScaleActiveTab;

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextColorActiveTab(int textColorActiveTab) {
        this.textColorActiveTab = textColorActiveTab;
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }

    public void setTextAlpha(float textAlpha) {
        this.textAlpha = textAlpha;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextScaleActiveTab() {
        return textScaleActiveTab;
    }

    /**
     * Either field may be the smaller one. For example, textScale 1 and textScaleActiveTab 1.3
     * give 1.
     */
    public float getMinScale() {
        return textScaleActiveTab < textScale ? textScaleActiveTab : textScale;
    }

    public float getMinAlpha() {
        return textAlphaActiveTab < textAlpha ? textAlphaActiveTab : textAlpha;
    }

    public float getTextAlphaActiveTab() {
        return textAlphaActiveTab;
    }

    public void setTextAlphaActiveTab(float textAlphaActiveTab) {
        this.textAlphaActiveTab = textAlphaActiveTab;
    }

    public void setTextScaleActiveTab(float textScaleActiveTab) {
        this.textScaleActiveTab = textScaleActiveTab;
    }

    public void setTextScale(float textScale) {
        this.textScale = textScale;
    }
}
