package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnNoteCallback;

public class ServicePresenter extends BasePresenter<ReturnNoteCallback> {

    public ServicePresenter(ReturnNoteCallback callback) {
        this.attachView(callback);
    }

    /**
     * Fetches service data for the given date string, in whatever format getService expects.
     */
    public void loadService(String date){
        subscribe(apiFactory.getService(date), new RequestHelper.ResultObserver<ReturnModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onError16(e.getMessage());
                Log.d("appdebug", e.getMessage());
            }

            @Override
            public void onNext(ReturnModel r) {
                view.onResult(r);
            }
        });
    }

    /**
     * This shares onResult and onError16 with loadService. A view that runs both cannot tell which
     * request a callback belongs to.
     */
    public void loadServiceList(){
        subscribe(apiFactory.getServiceList(), new RequestHelper.ResultObserver<ReturnModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onError16(e.getMessage());
                Log.d("appdebug", e.getMessage());
            }

            @Override
            public void onNext(ReturnModel r) {
                view.onResult(r);
            }
        });
    }
}
