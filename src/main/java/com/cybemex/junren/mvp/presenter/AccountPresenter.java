/*
 * Sends two doctor account requests, a check of whether a phone number exists under a hospital
 * flag and a login by verification code. Each reply or error message is forwarded to the one
 * ReturnStringCallback attached when the presenter is built.
 */
package com.cybemex.junren.mvp.presenter;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnStringCallback;
import rx.Subscriber;

/**
 * The two requests use separate callbacks: checkDoctorExists reports through onResult and
 * onMessage, loginWithCode through the "second" pair.
 */
public class AccountPresenter extends BasePresenter<ReturnStringCallback>{
    public AccountPresenter(ReturnStringCallback view){
        attachView(view);
    }
    /**
     * phoneNumber and hospitalFlag go to doctorIfExistence in that order, with no validation here.
     */
    public void checkDoctorExists(String phoneNumber,String hospitalFlag){
        subscribe(apiService.doctorIfExistence(phoneNumber,hospitalFlag), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel value) {
                view.onResult(value);

            }

            @Override
            public void onError(Throwable e) {
                // Throwable.getMessage can return null, so onMessage must accept a null text.
                view.onMessage(e.getMessage());
            }

            // Nothing happens on completion, so a successful check reports only through onNext.
            @Override
            public void onCompleted() {

            }
        });
    }
    public void loginWithCode(String sessionId ,String phoneNumber,String code){
        // The fixed final argument "2" is sent with every code login; callers cannot set it.
        subscribe(apiService.doctorMessageLogin(sessionId ,phoneNumber,code,"2"), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel value) {
                view.onSecondResult(value);

            }

            @Override
            public void onError(Throwable e) {
                // Any failure of the login request, including a null message, reaches the view
                // only here.
                view.onSecondMessage(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
