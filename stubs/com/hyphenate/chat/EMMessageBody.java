// Stand-in for the Hyphenate (环信) chat SDK's com.hyphenate.chat.EMMessageBody, which no registry serves.
package com.hyphenate.chat;

/**
 * Base of the message bodies (EMMessage.getBody()).
 */
public abstract class EMMessageBody {
}
