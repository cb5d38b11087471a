/*
 * Listener with separate methods for an id, a count, an error message and a warning message.
 */
package com.cybemex.junren.mvp.View.callback;

public interface CountMessageCallback {
    void onIdLoaded(Integer id);
    void onCountLoaded(Integer count);
    void onError(String msg);
    void onWarning(String warnMsg);
    }
