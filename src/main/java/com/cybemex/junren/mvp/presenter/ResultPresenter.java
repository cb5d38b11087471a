/*
 * Each fetchLogistics call starts one request. On failure the view is notified through
 * onLogisticsError before the message is logged, and completion triggers nothing.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnErrorCallback;

import rx.Subscriber;

/**
 * Calls queryLogisticsByRecipeId with a recipe id and passes the ReturnModel to onLogisticsSuccess.
 */
public class ResultPresenter extends BasePresenter<ReturnErrorCallback> {

    public ResultPresenter(ReturnErrorCallback view) {
        attachView(view);
    }

    public void fetchLogistics(String recipeId){
        subscribe(apiService.queryLogisticsByRecipeId(recipeId), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel res) {
                // The ReturnModel is passed on as received, and its contents are not inspected
                // here.
                view.onLogisticsSuccess(res);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.onLogisticsError(e.getMessage());
                // Logged at error level under the tag "ydy". String.valueOf turns a null message
                // into the text "null".
                Log.e("ydy",String.valueOf(e.getMessage()));
            }
        });
    }
}
