/*
 * Wraps one queryAskProblemById request. Success goes to onResult and failure goes to onError, and
 * nothing is logged.
 */
package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnUpdateCallback;

import rx.Subscriber;

/**
 * Fetches an inquiry problem by its id and passes the ReturnModel to onResult.
 */
public class CategoryPresenter extends BasePresenter<ReturnUpdateCallback> {

    public CategoryPresenter(ReturnUpdateCallback view) {
        attachView(view);
    }

    /**
     * problemId is forwarded unchanged, without a null or blank check.
     */
    public void fetchProblem(String problemId){
        subscribe(apiService.queryAskProblemById(problemId), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel returnModel) {
                view.onResult(returnModel);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Unlike several sibling presenters, this failure is not written to the log. Only
                // the possibly null message reaches the view.
                view.onError(e.getMessage());
            }
        });
    }

}
