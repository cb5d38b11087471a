// Stand-in for the Hyphenate (环信) chat SDK's com.hyphenate.chat.EMClient, which no registry serves.
// Only the members the project calls, written from its callers, plus notifyDisconnected, through
// which a test (there is no server here) makes the connection drop.
package com.hyphenate.chat;

import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point of the in-memory IM (one process, no server): login state, the chat and call
 * managers, and the connection listeners. Callbacks run on the calling thread.
 */
public class EMClient {

    private static final String TAG = "EMClient";
    /** the SDK's error codes for an empty user name / password */
    private static final int INVALID_USER_NAME = 101;
    private static final int INVALID_PASSWORD = 102;

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMCallManager callManager = new EMCallManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private boolean debugMode;
    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    /**
     * Logs userName in (an empty name or password fails); the connection listeners are then told
     * the client is connected.
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(userName)) {
            callback.onError(INVALID_USER_NAME, "username is invalid");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            callback.onError(INVALID_PASSWORD, "password is invalid");
            return;
        }
        synchronized (this) {
            currentUser = userName;
        }
        if (debugMode) {
            Log.d(TAG, "login: " + userName);
        }
        callback.onSuccess();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
    }

    /**
     * Logs the current user out; unbindToken is accepted for the SDK's signature (there is no
     * push token here).
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * The connection is lost with errorCode (e.g. 206 another device logged in): every connection
     * listener is told.
     */
    public void notifyDisconnected(int errorCode) {
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(errorCode);
        }
    }
}
