package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.DLoginModel;
import com.cybemex.junren.mvp.View.callback.LoginErrorCallback;

import rx.Subscriber;

/**
 * Logs in with the given credentials and passes the DLoginModel to onLoginLoaded.
 */
public class LoginPresenter extends BasePresenter<LoginErrorCallback> {

    public LoginPresenter(LoginErrorCallback view) {
        attachView(view);
    }

    /**
     * All four values are strings, isTelPhone included, and are forwarded unchanged. Failures are
     * not logged here.
     */
    public void loginWithCredentials(String username, String password, String memberType, String isTelPhone){
        subscribe(apiService.queryDoctorById(username,password,memberType,isTelPhone), new Subscriber<DLoginModel>() {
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
