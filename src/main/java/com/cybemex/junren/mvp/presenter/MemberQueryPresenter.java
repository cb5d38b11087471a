package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnStatusCallback;

import rx.Subscriber;

/**
 * Queries member information by doctor id, a match type and a parameter.
 */
public class MemberQueryPresenter extends BasePresenter<ReturnStatusCallback> {

    public MemberQueryPresenter(ReturnStatusCallback view) {
        attachView(view);
    }

    /**
     * The arguments are forwarded in this order. The ReturnModel goes to onResult and a failure's
     * message goes to onSetupQueryError.
     */
    public void queryMemberInfo(String doctId,String matchType,String param){
        subscribe(apiService.setupDoctorInfo(doctId,matchType,param), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel result) {
                view.onResult(result);
            }
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                view.onSetupQueryError(e.getMessage());
            }
        });
    }
}
