// Stand-in for the Hyphenate (环信) chat SDK's com.hyphenate.exceptions.EMNoActiveCallException, which no
// registry serves. Thrown by EMCallManager.answerCall/rejectCall/endCall (for the app's CallActivity).
package com.hyphenate.exceptions;

/**
 * There is no call to answer, reject or end.
 */
public class EMNoActiveCallException extends HyphenateException {

    public EMNoActiveCallException(String message) {
        super(message);
    }
}
