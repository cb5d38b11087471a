/*
 * Receives an Integer id through onAskIdLoaded, or failure text through onAskIdFail.
 */
package com.cybemex.junren.mvp.View.callback;

public interface IdTextCallback {
    void onAskIdLoaded(Integer id);
    void onAskIdFail(String msg);
    }
