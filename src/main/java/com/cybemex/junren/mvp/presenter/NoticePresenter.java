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
     * Loads notices for the date. Results go to onNoticeResult, and failures go to onNoticeError with a
     * message that may be null.
     */
    public void loadNotice(String date){
        subscribe(apiService.queryDoctorIncomeDetails(date), new Subscriber<ReturnModel>() {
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
