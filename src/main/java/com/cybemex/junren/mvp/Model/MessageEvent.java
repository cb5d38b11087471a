package com.cybemex.junren.mvp.Model;

/**
 * EventBus message carrying a single tag, such as "Loading", "BankLoading" or "SendAndYes".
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
