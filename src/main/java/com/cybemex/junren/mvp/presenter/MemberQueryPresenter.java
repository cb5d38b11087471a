package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnStatusCallback;

import rx.Subscriber;

/**
 * Sets up a doctor's settings by doctor id, a flag and a status.
 */
public class MemberQueryPresenter extends BasePresenter<ReturnStatusCallback> {

    public MemberQueryPresenter(ReturnStatusCallback view) {
        attachView(view);
    }

    /**
     * The arguments are forwarded in this order. The ReturnModel goes to onResult and a failure's
     * message goes to onSetupQueryError.
     */
    public void setupDoctor(String doctorId,String flag,String status){
        subscribe(apiService.setupDoctorInfo(doctorId,flag,status), new Subscriber<ReturnModel>() {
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
