package com.syneren.model_home.ui.viewpagercards;

/**
 * One message card on the work page: the to-deal and to-read observers fill it, the pager shows
 * it, and a tap sends its code to the deal (type 0) or read (type 1) endpoint.
 */
public class CardItem {
    private final String source;
    private final String title;
    private final String time;
    private final String iconUrl;
    private final String content;
    private final String url;
    private final int messageType;
    private final String messageCode;

    public CardItem(String source, String title, String time, String iconUrl, String content,
                    String url, int messageType, String messageCode) {
        this.source = source;
        this.title = title;
        this.time = time;
        this.iconUrl = iconUrl;
        this.content = content;
        this.url = url;
        this.messageType = messageType;
        this.messageCode = messageCode;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMessageCode() {
        return messageCode;
    }
}
