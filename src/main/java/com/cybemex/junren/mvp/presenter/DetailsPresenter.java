package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnLoadCallback;

import rx.Subscriber;

/**
 * Fetches details for two string parameters and passes the ReturnModel to queryMemberStatusSuccess.
 */
public class DetailsPresenter extends BasePresenter<ReturnLoadCallback> {

    public DetailsPresenter(ReturnLoadCallback view) {
        attachView(view);
    }

    public void fetchDetails(String param1,String param2){
        subscribe(apiService.queryMemberStatusByDoctorId(param1,param2), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel returnModel) {
                view.queryMemberStatusSuccess(returnModel);
            }

            @Override
            public void onCompleted() {
            }

            // Failures are not logged. Only the message, which may be null, reaches the view.
            @Override
            public void onError(Throwable e) {
                view.queryMemberStatusFail(e.getMessage());
            }
        });
    }
}
