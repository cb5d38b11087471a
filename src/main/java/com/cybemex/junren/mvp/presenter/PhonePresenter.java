package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnHelpCallback;
import rx.Subscriber;

public class PhonePresenter extends BasePresenter<ReturnHelpCallback> {

    public PhonePresenter(ReturnHelpCallback returnHelpCallback) {
        this.attachView(returnHelpCallback);
    }

    /**
     * Loads the status of the chat user hxId. The server's ReturnModel goes to onResult, and failures go to
     * onError with a message that may be null.
     */
    public void loadUserStatus(String hxId) {
        subscribe(apiService.getUserStatusByName(hxId), new Subscriber<ReturnModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
            }

            @Override
            public void onNext(ReturnModel r) {
                view.onResult(r);
            }
        });
    }
}
