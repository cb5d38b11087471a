/*
 * Takes primitive int count, id and status values, which can never be null, plus separate error,
 * warning and count-error strings.
 */
package com.cybemex.junren.mvp.View.callback;

public interface IntStringCallback {
    void onCountLoaded(int totalSize);
    void onIdLoaded(int id) ;
   void onError(String msg);
   void onStatusChanged(int status);
    void onWarning(String warnMsg);
    void onCountError(String emptyMsg);
    }
