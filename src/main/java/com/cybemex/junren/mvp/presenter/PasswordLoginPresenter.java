/*
 * Logs a doctor in with a user id and password and passes the DLoginModel, or the failure message,
 * to a LoginStatusCallback.
 */
package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.DLoginModel;
import com.cybemex.junren.mvp.View.callback.LoginStatusCallback;
import rx.Subscriber;

public class PasswordLoginPresenter extends BasePresenter<LoginStatusCallback>{
    public PasswordLoginPresenter(LoginStatusCallback view){
        attachView(view);
    }
    public void loginWithPassword(String userId,String password){
        // The third argument is fixed at "2", so every password login sends the same value and
        // callers cannot change it.
        subscribe(apiService.doctorPwdLogin(userId,password,"2"), new Subscriber<DLoginModel>() {
            @Override
            public void onNext(DLoginModel value) {

                // The model is forwarded as received.
                view.onLoginLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                // The failure is forwarded without logging, and the message may be null.
                view.onLoginError(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
