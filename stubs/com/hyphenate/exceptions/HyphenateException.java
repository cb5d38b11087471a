// Stand-in for the Hyphenate (环信) chat SDK's com.hyphenate.exceptions.HyphenateException, which no
// registry serves. Only the members the project calls; written from its callers.
package com.hyphenate.exceptions;

/**
 * Checked exception thrown by SDK calls (e.g. EMCallManager.pauseVoiceTransfer without a call).
 */
public class HyphenateException extends Exception {

    public HyphenateException(String message) {
        super(message);
    }
}
