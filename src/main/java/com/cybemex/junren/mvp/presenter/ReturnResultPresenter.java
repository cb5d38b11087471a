package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnTextCallback;

import rx.Subscriber;

/**
 * Queries a result by one string parameter and hands the ReturnModel to the attached view.
 */
public class ReturnResultPresenter extends BasePresenter<ReturnTextCallback> {

    public ReturnResultPresenter(ReturnTextCallback view) {
        attachView(view);
    }

    public void queryReturnResult(String param){
        subscribe(apiService.findInvitationCode(param), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel res) {
                view.onResult(res);
            }

            @Override
            public void onCompleted() {
            }

            // The view gets only the throwable's message, which can be null, not the throwable
            // itself.
            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
                Log.d("ydy",String.valueOf(e.getMessage()));
            }
        });
    }
}
