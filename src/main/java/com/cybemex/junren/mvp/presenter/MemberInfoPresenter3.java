/*
 * Sends doctor account requests through the base class's subscribe helper: a password update, a
 * doctor existence check and a bank phone lookup. Each reply ReturnModel is passed straight on,
 * and every failure is logged under the MemberInfoPresenter tag before it reaches the view. Two
 * methods share onSecondResult and onWarning, so a view that starts a password update and a bank
 * phone check together cannot tell which reply is which.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnPairCallback;
import rx.Subscriber;

/**
 * Three doctor requests share one callback. The password update and the bank phone check report
 * through onSecondResult and onWarning, and the doctor check reports through onFirstResult and
 * onError.
 */
public class MemberInfoPresenter3 extends BasePresenter<ReturnPairCallback> {

    public MemberInfoPresenter3(ReturnPairCallback returnPairCallback) {
        this.attachView(returnPairCallback);
    }

    /**
     * Arguments reach the API in this order: phoneNumber, code, sessionId, doctorId, password.
     */
    public void updatePassword(String phoneNumber, String code, String sessionId, String doctorId, String password) {
        // Swapping arguments here changes which value the API receives for each one. All five are
        // strings, so the compiler will not catch a wrong order.
        subscribe(apiService.updateDoctorPassword(phoneNumber, code, sessionId, doctorId, password), new Subscriber<ReturnModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                view.onWarning(e.getMessage());
            }

            @Override
            public void onNext(ReturnModel bool) {
                view.onSecondResult(bool);
            }
        });
    }

    /**
     * hospitalFlag is passed through unchecked. This is the only method here whose results go to
     * onFirstResult and onError.
     */
    public void checkDoctorExists(String phoneNumber, String hospitalFlag){
        subscribe(apiService.doctorIfExistence(phoneNumber, hospitalFlag), new Subscriber<ReturnModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                view.onError(e.getMessage());
            }

            @Override
            public void onNext(ReturnModel bool) {
                view.onFirstResult(bool);
            }
        });
    }

    /**
     * Reports exactly as updatePassword does, so the view must rely on its own state to know which
     * request a result answers.
     */
    public void checkBankPhone(String phoneNumber){
        subscribe(apiService.queryBankPhoneNumber(phoneNumber), new Subscriber<ReturnModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("MemberInfoPresenter", " onError e = " + e.getMessage());
                view.onWarning(e.getMessage());
            }

            @Override
            public void onNext(ReturnModel bool) {
                view.onSecondResult(bool);
            }
        });
    }
}
