// Stand-in for the Hyphenate (环信) chat SDK's com.hyphenate.EMCallBack, which no registry serves.
// Only the members the project calls; written from its callers.
package com.hyphenate;

/**
 * Result of an asynchronous SDK call (login, logout).
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
