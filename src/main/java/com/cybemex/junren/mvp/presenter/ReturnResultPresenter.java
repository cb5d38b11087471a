/*
 * Sends an invitation code to findInvitationCode and routes the outcome to a ReturnTextCallback.
 * Success goes to onResult and failure goes to onError, and the failure message is also logged at
 * debug level.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnTextCallback;

import rx.Subscriber;

/**
 * Queries an invitation code and hands the ReturnModel to the attached view.
 */
public class ReturnResultPresenter extends BasePresenter<ReturnTextCallback> {

    public ReturnResultPresenter(ReturnTextCallback view) {
        attachView(view);
    }

    /**
     * The code is forwarded as given, with no trimming or empty check.
     */
    public void queryReturnResult(String invitationCode){
        subscribe(apiService.findInvitationCode(invitationCode), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel res) {
                view.onResult(res);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
                // Logging comes after the view call, and String.valueOf turns a null message into
                // "null".
                Log.d("ydy",String.valueOf(e.getMessage()));
            }
        });
    }
}
