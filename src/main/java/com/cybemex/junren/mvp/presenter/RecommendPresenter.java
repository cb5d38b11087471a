/*
 * Fetches the doctor's ask price with no arguments and reports the ReturnModel or the failure
 * message to a ReturnStateCallback.
 */
package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnStateCallback;
import rx.Subscriber;

public class RecommendPresenter extends BasePresenter<ReturnStateCallback>{
    public RecommendPresenter(ReturnStateCallback view){
        attachView(view);
    }
    /**
     * Takes no arguments. The ReturnModel goes to onPriceResult, and on failure only the
     * message reaches onPriceError.
     */
    public void loadAskMoney(){
        subscribe(apiService.queryDoctorAskMoney(), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel value) {

                // The model is forwarded unchanged, and its contents are not checked here.
                view.onPriceResult(value);
            }

            @Override
            public void onError(Throwable e) {
                // Nothing is logged on failure. The message, possibly null, goes straight to the
                // view.
                view.onPriceError(e.getMessage());
            }

            // Completion is ignored.
            @Override
            public void onCompleted() {

            }
        });
    }
}
