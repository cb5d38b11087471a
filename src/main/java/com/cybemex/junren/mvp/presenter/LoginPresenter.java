package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.DLoginModel;
import com.cybemex.junren.mvp.View.callback.LoginErrorCallback;

import rx.Subscriber;

/**
 * Loads the doctor, sending the phone's model and versions, and passes the DLoginModel to
 * onLoginLoaded.
 */
public class LoginPresenter extends BasePresenter<LoginErrorCallback> {

    public LoginPresenter(LoginErrorCallback view) {
        attachView(view);
    }

    /**
     * All four values are strings and are forwarded unchanged. Failures are
     * not logged here.
     */
    public void loadDoctor(String doctorId, String phoneModel, String phoneVersion, String systemVersion){
        subscribe(apiService.queryDoctorById(doctorId,phoneModel,phoneVersion,systemVersion), new Subscriber<DLoginModel>() {
            @Override
            public void onNext(DLoginModel dLoginModel) {
                view.onLoginLoaded(dLoginModel);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.onDoctorDetailFail(e.getMessage());
            }
        });
    }
}
