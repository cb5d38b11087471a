/*
 * Listener with one method for an Integer id and one for error text.
 */
package com.cybemex.junren.mvp.View.callback;

public interface IdErrorCallback {
    void onIdLoaded(Integer id);
    void onError(String msg);
    }
