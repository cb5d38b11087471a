/*
 * Fetches a doctor's visit data for one year and month at a hospital and hands the ReturnModel, or
 * the failure message, to a ReturnAddCallback.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnAddCallback;
import rx.Subscriber;

public class OrderPresenter extends BasePresenter<ReturnAddCallback>{
    public OrderPresenter(ReturnAddCallback view){
        attachView(view);
    }
    /**
     * year and month are boxed Integers, so a null reaches apiService unchanged. All four
     * arguments pass through as given.
     */
    public void loadVisits(String doctorId, Integer year, Integer month,String hospitalId){
        subscribe(apiService.queryVisitByDoctor(doctorId,year,month,hospitalId), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel value) {

                // The ReturnModel goes to onResult with no inspection of its contents here.
                view.onResult(value);
            }

            @Override
            public void onError(Throwable e) {
                // The view gets the raw message first. String.valueOf then keeps Log.d from being
                // given null.
                view.onError(e.getMessage());
                Log.d("app",String.valueOf(e.getMessage()));
            }

            // Completion is ignored.
            @Override
            public void onCompleted() {

            }
        });
    }
}
