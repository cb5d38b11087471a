/*
 * Sends a doctor's new send-ask value to apiService and reports the outcome to the
 * ReturnCheckCallback attached at construction. A ReturnModel result goes to onResult and a
 * failure to onError.
 */
package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnCheckCallback;
import rx.Subscriber;

/**
 * Updates a doctor's send-ask setting and reports through ReturnCheckCallback.
 */
public class DrugsPresenter extends BasePresenter<ReturnCheckCallback> {
    public DrugsPresenter(ReturnCheckCallback view) {
        attachView(view);
    }

    /**
     * doctorId and sendAsk are forwarded unchanged and in this order. Failures reach onError only,
     * with no log line.
     */
    public void updateSendAsk(String doctorId, String sendAsk) {
        subscribe(apiService.updateDoctorSendAsk(doctorId, sendAsk), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(ReturnModel model) {
                view.onResult(model);
            }

            @Override
            public void onNext(Object o) {
                onSuccess((ReturnModel) o);
            }
        });
    }
}
