package com.syneren.model_message.data.entity;

/**
 * One choice of the message status filter ("全部消息", "待办消息", ...); selected is the chosen one,
 * unread marks the choice that lists the unread messages.
 */
public class MessageType {
    private final String name;
    private boolean selected;
    private final boolean unread;

    public MessageType(String name, boolean selected, boolean unread) {
        this.name = name;
        this.selected = selected;
        this.unread = unread;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isUnread() {
        return unread;
    }
}
