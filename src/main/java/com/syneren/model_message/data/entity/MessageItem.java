/*
 * Holds one message's display data, with every field but two fixed at construction. multiSelect
 * and selected are the only fields setters change, so a row's selection state lives in the item
 * itself.
 */
package com.syneren.model_message.data.entity;

/**
 * One row of the all-messages list, made from a to-deal (category 0) or to-read (category 1)
 * message. multiSelect shows the row's tick box; selected is its tick.
 */
public class MessageItem {
    private final String time;
    private final String imageUrl;
    private final String source;
    private final String state;
    private final String content;
    private final String typeName;
    private final String url;
    /**
     * A plain int, so values other than 0 and 1 are accepted and returned as they are.
     */
    private final int category;
    private final String messageCode;
    /**
     * The two flags are independent: setting one never changes the other.
     */
    private boolean multiSelect;
    private boolean selected;

    /**
     * Takes all eleven values in field order and stores them as given, with no null or range
     * checks.
     */
    public MessageItem(String time, String imageUrl, String source, String state, String content, String typeName,
                       String url, int category, String messageCode, boolean multiSelect, boolean selected) {
        this.time = time;
        this.imageUrl = imageUrl;
        this.source = source;
        this.state = state;
        this.content = content;
        this.typeName = typeName;
        this.url = url;
        this.category = category;
        this.messageCode = messageCode;
        this.multiSelect = multiSelect;
        this.selected = selected;
    }

    public String getTime() {
        return time;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSource() {
        return source;
    }

    public String getState() {
        return state;
    }

    public String getContent() {
        return content;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUrl() {
        return url;
    }

    public int getCategory() {
        return category;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
