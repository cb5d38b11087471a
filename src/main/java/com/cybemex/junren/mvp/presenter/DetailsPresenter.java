/*
 * Runs queryMemberStatusByDoctorId and splits its outcome between two ReturnLoadCallback methods:
 * one for success and queryMemberStatusFail for failure.
 */
package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnLoadCallback;

import rx.Subscriber;

/**
 * Fetches member statuses for a doctor id and a status and passes the ReturnModel to queryMemberStatusSuccess.
 */
public class DetailsPresenter extends BasePresenter<ReturnLoadCallback> {

    public DetailsPresenter(ReturnLoadCallback view) {
        attachView(view);
    }

    /**
     * Both strings are forwarded in doctor id, status order. status is passed as text and is not
     * checked against any set of values.
     */
    public void fetchMemberStatus(String doctorId,String status){
        subscribe(apiService.queryMemberStatusByDoctorId(doctorId,status), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel returnModel) {
                view.queryMemberStatusSuccess(returnModel);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Only the throwable's message is handed over, with no logging, so the stack trace
                // is lost.
                view.queryMemberStatusFail(e.getMessage());
            }
        });
    }
}
