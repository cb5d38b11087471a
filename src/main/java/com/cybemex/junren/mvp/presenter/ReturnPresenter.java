/*
 * Wraps one parameterless API call in the base class's subscribe helper. A reply goes to onResult,
 * a failure's message, which may be null, goes to onError, and completion is ignored.
 */
package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnFlagCallback;
import rx.Subscriber;

/**
 * Fetches all drug rules and hands the ReturnModel unchanged to the attached ReturnFlagCallback.
 */
public class ReturnPresenter extends BasePresenter<ReturnFlagCallback> {

    public ReturnPresenter(ReturnFlagCallback returnFlagCallback) {
        this.attachView(returnFlagCallback);
    }

    public void loadDrugsRules(){
        subscribe(apiService.findAllDrugsRule(), new Subscriber<ReturnModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
            }

            // The parameter is named list but holds a single ReturnModel, which is passed on
            // without being read.
            @Override
            public void onNext(ReturnModel list) {
                view.onResult(list);
            }
        });
    }
}
