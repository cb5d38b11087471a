/*
 * Runs one recipe query per loadRecipes call and forwards the single result or error to the view
 * attached at construction. onNext casts the emitted object to ReturnModel and passes it through
 * onSuccess to onResult. onError hands the exception message to onError and then logs it.
 */
package com.cybemex.junren.mvp.presenter;

import android.util.Log;

import com.cybemex.junren.base.BasePresenter;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.View.callback.TextReturnCallback;
import rx.Subscriber;

/**
 * Loads a doctor's recipes through apiService.queryRecipeInfoByDoctorId and passes the outcome to a TextReturnCallback.
 */
public class FormPresenter extends BasePresenter<TextReturnCallback> {
    public FormPresenter(TextReturnCallback view) {
        attachView(view);
    }

    /**
     * All four strings go to apiService.queryRecipeInfoByDoctorId unchanged and in this order.
     */
    public void loadRecipes(String doctorId, String begin, String end, String payStatus) {
        subscribe(apiService.queryRecipeInfoByDoctorId(doctorId, begin, end, payStatus), new Subscriber() {
            @Override
            public void onError(Throwable e) {
                view.onError(e.getMessage());
                // String.valueOf makes a null message log as the text null rather than passing
                // null to Log.
                Log.d("ydy",String.valueOf(e.getMessage()));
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
