/*
 * Listener receiving an Integer id, or an error message string on failure.
 */
package com.cybemex.junren.mvp.View.callback;

public interface IdCallback {
    void onIdLoaded(Integer id) ;
    void onError(String msg);
    }
