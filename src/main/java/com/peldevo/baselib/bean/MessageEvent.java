package com.peldevo.baselib.bean;

/**
 * An EventBus message; screens act on the text, e.g. "REFRESH_ORDER" or "LOGIN_AGAIN".
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
