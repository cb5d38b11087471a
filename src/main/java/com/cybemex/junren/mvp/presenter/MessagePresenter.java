/*
 * Queries the recipe modes a doctor has at one hospital and reports the outcome to the
 * ReturnSubmitCallback attached at construction. onNext casts the response to ReturnModel and
 * passes it through onSuccess to onResult. onError sends the exception message to onError and then
 * logs it.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.ReturnSubmitCallback;
import rx.Subscriber;

/**
 * Fetches a doctor's recipe modes at a hospital for a ReturnSubmitCallback.
 */
public class MessagePresenter extends BasePresenter<ReturnSubmitCallback> {
    public MessagePresenter(ReturnSubmitCallback view) {
        attachView(view);
    }

    /**
     * doctorId comes first and hospitalId second in the call to apiService.findRecipeModeByDoctorId.
     */
    public void fetchRecipeModes( String doctorId,String hospitalId) {
        subscribe(apiService.findRecipeModeByDoctorId(doctorId,hospitalId), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
                // String.valueOf turns a null message into the text null, so Log never receives
                // null.
                Log.d("ydy", String.valueOf(e.getMessage()));
            }

            @Override
            public void onCompleted() {
            }

            public void onSuccess(ReturnModel result) {
             view.onResult(result);
            }

            @Override
            public void onNext(Object o) {
                onSuccess((ReturnModel) o);
            }
        });
    }
}
