/*
 * Event posted on the RxBus by JsBridge: an integer type picks the kind of request and a string
 * carries its payload.
 */
package com.syneren.library_x5.event;

public class BridgeMessage {
    private int type;
    private String data;

    public BridgeMessage(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
