/*
 * Requests a registration code from apiService and hands the outcome to the ReturnPayCallback
 * attached in the constructor. sendRegisterCode subscribes a raw Subscriber. Its onNext casts the
 * emitted object to ReturnModel and routes it through onSuccess to the view, and its onError
 * passes the exception message to the view instead. onCompleted is empty, so the view hears
 * nothing from a stream that finishes without emitting.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnPayCallback;
import rx.Subscriber;

/**
 * Sends a registration code request and reports through ReturnPayCallback.
 */
public class CollectPresenter extends BasePresenter<ReturnPayCallback> {

    public CollectPresenter(ReturnPayCallback view) {

        attachView(view);
    }


    /**
     * All four strings go through in this order.
     */
    public void sendRegisterCode(String signName, String templateCode, String phoneNumber, String hospitalFlag) {
        subscribe(apiService.sendDoctorRegisterCode(signName, templateCode, phoneNumber, hospitalFlag), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                // A null message is concatenated into the log line as the text null.
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                // Failure uses onAuthCodeError, and success uses onAuthCodeResult.
                view.onAuthCodeError(e.getMessage()
                );

            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(ReturnModel model) {

                view.onAuthCodeResult(model);

            }

            @Override
            public void onNext(Object o) {
                onSuccess((ReturnModel) o);
            }
        });
    }

}
