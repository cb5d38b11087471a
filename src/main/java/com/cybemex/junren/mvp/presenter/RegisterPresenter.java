/*
 * Registers a doctor with name, phone, verification code, session id and hospital id. The
 * ReturnModel or the failure message goes to a ReturnCancelCallback.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnCancelCallback;
import rx.Subscriber;

public class RegisterPresenter extends BasePresenter<ReturnCancelCallback>{
    public RegisterPresenter(ReturnCancelCallback view){
        attachView(view);
    }
    /**
     * None of the five arguments is checked here. All go to apiService in this order.
     */
    public void registerUser(String name,String phone,String code,String sessionId,String hospitalId){
        subscribe(apiService.saveDoctorRegister(name,phone,code,sessionId,hospitalId), new Subscriber<ReturnModel>() {
            @Override
            public void onNext(ReturnModel value) {
                // The reply reaches onRegisterResult as received. Whether it signals success is
                // left to the view.
                view.onRegisterResult(value);
            }

            @Override
            public void onError(Throwable e) {
                // The log comes first. A null message prints as " onError e = null".
                Log.e("WzRegisterPresenter"," onError e = "+e.getMessage());
                // onRegisterFailed receives the raw message, which may be null.
                view.onRegisterFailed(e.getMessage());
            }

            // Completion is ignored.
            @Override
            public void onCompleted() {

            }
        });
    }
}
