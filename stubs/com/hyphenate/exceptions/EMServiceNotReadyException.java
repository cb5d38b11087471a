// Stand-in for the Hyphenate (环信) chat SDK's com.hyphenate.exceptions.EMServiceNotReadyException, which no
// registry serves. Thrown by EMCallManager.makeVoiceCall (for the app's CallActivity).
package com.hyphenate.exceptions;

/**
 * The IM service cannot take the call now (not logged in, or a call is already going on).
 */
public class EMServiceNotReadyException extends HyphenateException {

    public EMServiceNotReadyException(String message) {
        super(message);
    }
}
