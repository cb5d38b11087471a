/*
 * Listener receiving an Integer id, or an error message string.
 */
package com.cybemex.junren.mvp.View.callback;

public interface CodeMessageCallback {
    void onIdLoaded(Integer id);
    void onError(String msg);
    }
