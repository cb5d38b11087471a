// Stand-in for the Hyphenate (环信) chat SDK's com.hyphenate.EMConnectionListener, which no registry serves.
// Only the members the project calls; written from its callers.
package com.hyphenate;

/**
 * Told when the connection to the IM server is made or lost; errorCode says why
 * (e.g. 206 logged in on another device, 207 account removed).
 */
public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int errorCode);
}
