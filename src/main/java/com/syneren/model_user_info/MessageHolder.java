/*
 * Mutable carrier for one text message, reused and posted on RxBus by the user-info observers.
 */
package com.syneren.model_user_info;

public class MessageHolder {
    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
