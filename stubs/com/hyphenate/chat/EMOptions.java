// Stand-in for the Hyphenate (环信) chat SDK's com.hyphenate.chat.EMOptions, which no registry serves.
// Only the members the project calls; written from its callers.
package com.hyphenate.chat;

/**
 * SDK settings handed to EaseUI.init. The in-memory IM keeps them; none changes how it works
 * (there is no server to send acks or invitations).
 */
public class EMOptions {

    private boolean acceptInvitationAlways = true;
    private boolean requireAck = true;
    private boolean requireDeliveryAck = false;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setRequireAck(boolean value) {
        requireAck = value;
    }

    public void setRequireDeliveryAck(boolean value) {
        requireDeliveryAck = value;
    }
}
