/*
 * Receives an Integer id through onIdReceived, or an error message through onError.
 */
package com.cybemex.junren.mvp.View.callback;

public interface IdMessageCallback {
    void onIdReceived(Integer id);
    void onError(String msg);
}
