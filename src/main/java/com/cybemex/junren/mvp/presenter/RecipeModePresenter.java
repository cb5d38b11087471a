/*
 * Wraps one queryRecipeInfoByOrderId request for a ReturnResultCallback. The ReturnModel goes to
 * onResult, and a failure is logged at error level and then reported to onError.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnResultCallback;

import rx.Subscriber;

/**
 * Fetches the recipe of an order and passes the ReturnModel to the view.
 */
public class RecipeModePresenter extends BasePresenter<ReturnResultCallback> {

    public RecipeModePresenter(ReturnResultCallback view) {
        attachView(view);
    }

    /**
     * orderId is forwarded without a null or blank check.
     */
    public void fetchRecipeByOrder(String orderId){
        subscribe(apiService.queryRecipeInfoByOrderId(orderId), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel result) {
                view.onResult(result);
            }
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                // The log tag reads "MemberInfoPresenter" in this class too, so search logcat for
                // that tag to find these errors.
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                view.onError(e.getMessage());
            }
        });
    }
}
