package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnMessageCallback;
import rx.Subscriber;

public class NoticePresenter extends BasePresenter<ReturnMessageCallback>{

    public NoticePresenter(ReturnMessageCallback callback) {
        this.attachView(callback);
    }

    /**
     * Loads the income details in detailedArray. Results go to onNoticeResult, and failures go to onNoticeError with a
     * message that may be null.
     */
    public void loadIncomeDetails(String detailedArray){
        subscribe(apiService.queryDoctorIncomeDetails(detailedArray), new Subscriber<ReturnModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onNoticeError(e.getMessage());
            }

            @Override
            public void onNext(ReturnModel r) {
                view.onNoticeResult(r);
            }
        });
    }
}
