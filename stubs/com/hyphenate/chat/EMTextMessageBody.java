// Stand-in for the Hyphenate (环信) chat SDK's com.hyphenate.chat.EMTextMessageBody, which no registry serves.
// Only the members the project calls; written from its callers.
package com.hyphenate.chat;

/**
 * Body of a TXT message.
 */
public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
