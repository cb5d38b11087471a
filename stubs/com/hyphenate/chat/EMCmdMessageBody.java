// Stand-in for the Hyphenate (环信) chat SDK's com.hyphenate.chat.EMCmdMessageBody, which no registry serves.
// Only the members the project calls; written from its callers.
package com.hyphenate.chat;

/**
 * Body of a CMD (command) message: an action name, not shown to users.
 */
public class EMCmdMessageBody extends EMMessageBody {

    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
